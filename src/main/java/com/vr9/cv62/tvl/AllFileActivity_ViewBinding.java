/*
 * Binds AllFileActivity's file list by id and releases it on unbind. There are no click bindings
 * here, since the activity sets the list's item clicks in code.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllFileActivity_ViewBinding implements Unbinder {
  public AllFileActivity target;

  public AllFileActivity_ViewBinding(AllFileActivity target, View source) {
    this.target = target;
    target.lv_all_file = Utils.findRequiredViewAsType(source, R.id.lv_all_file, "field 'lv_all_file'", ListView.class);
  }

  @Override
  public void unbind() {
    AllFileActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lv_all_file = null;
  }
}
