/*
 * Binds HomeFragment's iv_home_vip image and top panel, and routes six controls to one
 * onViewClicked(View) handler. The handler tells them apart by the clicked view it receives.
 * Unbind detaches every listener and clears the fields, and it may run only once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;
  public View[] clicks;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;
    // iv_home_vip is both a bound field and, in the array below, a click source, so its id is
    // looked up twice.
    target.iv_home_vip = Utils.findRequiredViewAsType(source, R.id.iv_home_vip, "field 'iv_home_vip'", ImageView.class);
    target.ll_specification_top = Utils.findRequiredViewAsType(source, R.id.ll_specification_top, "field 'll_specification_top'", LinearLayout.class);
    clicks = new View[]{
        Utils.findRequiredView(source, R.id.csl_pdf_to_word, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.csl_pdf_compression, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.csl_pdf_watermaker, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.csl_text_extraction, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.iv_home_vip, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.iv_home_search, "method 'onViewClicked'")};
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    // Every control gets the same listener instance.
    for (View view : clicks) view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_home_vip = null;
    target.ll_specification_top = null;
    // Each of the six views loses its listener before the array is released.
    for (View view : clicks) view.setOnClickListener(null);
    clicks = null;
  }
}
