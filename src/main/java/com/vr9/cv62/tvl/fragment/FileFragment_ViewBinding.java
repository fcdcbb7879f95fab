/*
 * Binds FileFragment's file list by id when the fragment's view is created, and clears it on
 * unbind. Item clicks are set by the fragment itself.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class FileFragment_ViewBinding implements Unbinder {
  public FileFragment target;

  public FileFragment_ViewBinding(FileFragment target, View source) {
    this.target = target;
    target.lv_file = Utils.findRequiredViewAsType(source, R.id.lv_file, "field 'lv_file'", ListView.class);
  }

  @Override
  public void unbind() {
    FileFragment target = this.target;
    // Throws if unbind runs twice, since the first run nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lv_file = null;
  }
}
