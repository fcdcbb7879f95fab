/*
 * Binds SearchActivity's search box and result list by id. The text watcher and item clicks are
 * added by the activity itself, so unbind only clears the two fields.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.lv_search = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lv_search'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;
    target.et_search = null;
    target.lv_search = null;
  }
}
