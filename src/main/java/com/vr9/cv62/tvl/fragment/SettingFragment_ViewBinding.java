/*
 * Binds SettingFragment's views from the inflated root. Five fields are filled from required
 * views, and six views share one click listener that forwards to target.onViewClicked. The
 * constructor must run before the fragment reads those fields. unbind nulls the fields and
 * detaches the listeners, and it can run only once. csl_setting_pro and rly_moreapp are both
 * fields and click targets.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;
  public View[] clicks;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.ll_specification_top = Utils.findRequiredViewAsType(source, R.id.ll_specification_top, "field 'll_specification_top'", LinearLayout.class);
    target.banner_more = Utils.findRequiredViewAsType(source, R.id.banner_more, "field 'banner_more'", Banner.class);
    target.rly_moreapp = Utils.findRequiredViewAsType(source, R.id.rly_moreapp, "field 'rly_moreapp'", ConstraintLayout.class);
    target.csl_setting_pro = Utils.findRequiredViewAsType(source, R.id.csl_setting_pro, "field 'csl_setting_pro'", ConstraintLayout.class);
    // Each lookup throws if source lacks the id, so a layout without any of these six views fails
    // here rather than on the first click.
    clicks = new View[]{
        Utils.findRequiredView(source, R.id.rly_score, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rly_share, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rly_l_about, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rly_feedback, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.csl_setting_pro, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rly_moreapp, "method 'onViewClicked'")};
    // A single debouncing instance serves all six views, so a click that follows too closely on an
    // earlier one is dropped before onViewClicked runs.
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
    SettingFragment target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewTag = null;
    target.ll_specification_top = null;
    target.banner_more = null;
    target.rly_moreapp = null;
    target.csl_setting_pro = null;
    // clicks must still hold the views at this point; it is nulled only afterwards, because
    // setting it to null first would leave nothing to detach.
    for (View view : clicks) view.setOnClickListener(null);
    clicks = null;
  }
}
