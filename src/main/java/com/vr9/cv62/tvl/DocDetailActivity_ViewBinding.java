/*
 * Wires DocDetailActivity's title, text, editor and two panels, and routes six controls to its
 * single onViewClicked(View) handler, which tells them apart by the view passed in. All six share
 * one listener instance. The views are held in an array so that unbind can detach each of them.
 * Any id missing from the layout makes the constructor throw rather than leave a null field.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocDetailActivity_ViewBinding implements Unbinder {
  public DocDetailActivity target;
  /**
   * Holds the six clickable views in lookup order; unbind walks the same array.
   */
  public View[] clicks;

  @UiThread
  public DocDetailActivity_ViewBinding(final DocDetailActivity target, View source) {
    this.target = target;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.et_editor = Utils.findRequiredViewAsType(source, R.id.et_editor, "field 'et_editor'", EditText.class);
    target.csl_ocr_edit = Utils.findRequiredViewAsType(source, R.id.csl_ocr_edit, "field 'csl_ocr_edit'", ConstraintLayout.class);
    target.csl_ocr_save = Utils.findRequiredViewAsType(source, R.id.csl_ocr_save, "field 'csl_ocr_save'", ConstraintLayout.class);
    clicks = new View[]{
        Utils.findRequiredView(source, R.id.ivPageBack, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.fl_export, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.flRegulate, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_edit_complete, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.iv_close_edit, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.flCopyContent, "method 'onViewClicked'")};
    // One listener instance serves every control and forwards the clicked view, so the handler can
    // switch on its id.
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
    DocDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvPageTitle = null;
    target.tv_content = null;
    target.et_editor = null;
    target.csl_ocr_edit = null;
    target.csl_ocr_save = null;
    // Listeners are removed before the array is dropped, so the views no longer call into the
    // unbound activity.
    for (View view : clicks) view.setOnClickListener(null);
    clicks = null;
  }
}
