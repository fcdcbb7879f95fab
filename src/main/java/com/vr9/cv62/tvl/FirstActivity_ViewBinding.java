/*
 * Binds FirstActivity's two panels as fields and also makes both of them clickable, forwarding
 * each tap to onViewClicked(View).
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstActivity_ViewBinding implements Unbinder {
  public FirstActivity target;
  public View[] clicks;

  @UiThread
  public FirstActivity_ViewBinding(final FirstActivity target, View source) {
    this.target = target;
    target.rl_wifi_discorrect = Utils.findRequiredViewAsType(source, R.id.rl_wifi_discorrect, "field 'rl_wifi_discorrect'", RelativeLayout.class);
    // The first panel is typed as RelativeLayout and this one as ConstraintLayout. The layout must
    // use those classes, or findRequiredViewAsType throws.
    target.rl_wifi_correct = Utils.findRequiredViewAsType(source, R.id.rl_wifi_correct, "field 'rl_wifi_correct'", ConstraintLayout.class);
    // The two views bound as fields above are looked up again here as click sources, so each id is
    // resolved twice.
    clicks = new View[]{
        Utils.findRequiredView(source, R.id.rl_wifi_correct, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_wifi_discorrect, "method 'onViewClicked'")};
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    for (View view : clicks) view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rl_wifi_discorrect = null;
    target.rl_wifi_correct = null;
    // Both panels lose their listener before the array is dropped.
    for (View view : clicks) view.setOnClickListener(null);
    clicks = null;
  }
}
