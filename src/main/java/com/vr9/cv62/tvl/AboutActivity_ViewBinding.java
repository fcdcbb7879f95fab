/*
 * Connects AboutActivity's two text fields and its back control to the inflated view tree, and
 * undoes that in unbind. The constructor looks up each view by id and throws at once if one is
 * missing. Unbind clears the fields and the listener and may run only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  public View backClick;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.tv_about_name = Utils.findRequiredViewAsType(source, R.id.tv_about_name, "field 'tv_about_name'", TextView.class);
    target.tv_about_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
    backClick = Utils.findRequiredView(source, R.id.tv_about_back, "method 'onViewClicked'");
    // Butter Knife's debouncing listener ignores repeat clicks that come in quick succession, so a
    // double tap does not call the handler twice.
    backClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_about_name = null;
    target.tv_about_version = null;

    backClick.setOnClickListener(null);
    backClick = null;
  }
}
