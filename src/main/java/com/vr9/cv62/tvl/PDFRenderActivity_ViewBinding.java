/*
 * Binds PDFRenderActivity's title text and page list by id, throwing at once if either is missing,
 * and clears both on unbind. The page list gets its adapter from the activity, not here.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PDFRenderActivity_ViewBinding implements Unbinder {
  public PDFRenderActivity target;

  public PDFRenderActivity_ViewBinding(PDFRenderActivity target, View source) {
    this.target = target;
    target.tv_render_name = Utils.findRequiredViewAsType(source, R.id.tv_render_name, "field 'tv_render_name'", TextView.class);
    target.lv_render_page = Utils.findRequiredViewAsType(source, R.id.lv_render_page, "field 'lv_render_page'", ListView.class);
  }

  @Override
  public void unbind() {
    PDFRenderActivity target = this.target;
    // A second call throws because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_render_name = null;
    target.lv_render_page = null;
  }
}
