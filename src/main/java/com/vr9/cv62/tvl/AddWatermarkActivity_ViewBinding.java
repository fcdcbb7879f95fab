package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddWatermarkActivity_ViewBinding implements Unbinder {
  public AddWatermarkActivity target;
  public View startClick;

  public AddWatermarkActivity_ViewBinding(final AddWatermarkActivity target, View source) {
    this.target = target;
    target.tv_watermark_name = Utils.findRequiredViewAsType(source, R.id.tv_watermark_name, "field 'tv_watermark_name'", TextView.class);
    target.tv_watermark_page = Utils.findRequiredViewAsType(source, R.id.tv_watermark_page, "field 'tv_watermark_page'", TextView.class);
    target.et_watermark = Utils.findRequiredViewAsType(source, R.id.et_watermark, "field 'et_watermark'", EditText.class);
    startClick = Utils.findRequiredView(source, R.id.btn_watermark_start, "method 'onViewClicked'");
    startClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddWatermarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_watermark_name = null;
    target.tv_watermark_page = null;
    target.et_watermark = null;
    startClick.setOnClickListener(null);
    startClick = null;
  }
}
