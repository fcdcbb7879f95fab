/*
 * Adds the watermark text box to the bindings that PdfDetailActivity_ViewBinding already makes for
 * the shared name, page count and start button.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

public class AddWatermarkActivity_ViewBinding extends PdfDetailActivity_ViewBinding {
  public AddWatermarkActivity target;

  public AddWatermarkActivity_ViewBinding(AddWatermarkActivity target, View source) {
    // The parent binds the inherited views and the start click first, so they are set before this
    // subclass's field.
    super(target, source);
    this.target = target;
    target.et_watermark = Utils.findRequiredViewAsType(source, R.id.et_watermark, "field 'et_watermark'", EditText.class);
  }

  @Override
  public void unbind() {
    AddWatermarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.et_watermark = null;
    // The parent's cleanup runs last, after this class has dropped its own field and its target.
    super.unbind();
  }
}
