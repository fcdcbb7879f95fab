/*
 * Binds PdfDetailActivity's name and page-count texts and sends taps on the start button to the
 * no-argument onViewClicked. Subclasses such as AddWatermarkActivity_ViewBinding call this
 * constructor first and this unbind last.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PdfDetailActivity_ViewBinding implements Unbinder {
  public PdfDetailActivity target;
  public View startClick;

  public PdfDetailActivity_ViewBinding(final PdfDetailActivity target, View source) {
    this.target = target;
    target.tv_pdf_name = Utils.findRequiredViewAsType(source, R.id.tv_pdf_name, "field 'tv_pdf_name'", TextView.class);
    target.tv_pdf_page = Utils.findRequiredViewAsType(source, R.id.tv_pdf_page, "field 'tv_pdf_page'", TextView.class);
    startClick = Utils.findRequiredView(source, R.id.btn_pdf_start, "method 'onViewClicked'");
    startClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no view, so the clicked view is dropped. A subclass override of
        // onViewClicked, as in the watermark screen, is what runs.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PdfDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_pdf_name = null;
    target.tv_pdf_page = null;
    // Detaching the listener stops the button from calling into the unbound activity.
    startClick.setOnClickListener(null);
    startClick = null;
  }
}
