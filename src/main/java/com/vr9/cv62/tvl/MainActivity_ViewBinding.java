/*
 * Wires MainActivity to its layout for ButterKnife. The constructor looks up eight views in source
 * and assigns them to the activity's fields. It then attaches debouncing click listeners to the
 * four tab containers, each forwarding to onViewClicked. The containers are kept so that unbind
 * can detach those listeners; unbind then clears the activity fields and this object's references,
 * and it can run only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  public MainActivity target;

  /**
   * Held only so unbind can remove the listeners it set.
   */
  public View homeClick;
  public View fileClick;
  public View knowledgeClick;
  public View settingClick;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when a view is missing or of the wrong type; the description
    // string names the field in that error.
    target.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
    target.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
    target.iv_main_knowledge = Utils.findRequiredViewAsType(source, R.id.iv_main_knowledge, "field 'iv_main_knowledge'", ImageView.class);
    target.rbt_main_knowledge = Utils.findRequiredViewAsType(source, R.id.rbt_main_knowledge, "field 'rbt_main_knowledge'", RadioButton.class);
    target.rbt_main_file = Utils.findRequiredViewAsType(source, R.id.rbt_main_file, "field 'rbt_main_file'", RadioButton.class);
    target.viewMask = Utils.findRequiredView(source, R.id.viewMask, "field 'viewMask'");
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_home, "method 'onViewClicked'");
    homeClick = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset posted after
    // the first one has run, so a rapid double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_file, "method 'onViewClicked'");
    fileClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_knowledge, "method 'onViewClicked'");
    knowledgeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.rbt_main_home = null;
    target.rbt_main_setting = null;
    target.iv_main_knowledge = null;
    target.rbt_main_knowledge = null;
    target.rbt_main_file = null;
    target.viewMask = null;
    target.viewTag = null;
    target.iv_new_update = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    homeClick.setOnClickListener(null);
    homeClick = null;
    fileClick.setOnClickListener(null);
    fileClick = null;
    knowledgeClick.setOnClickListener(null);
    knowledgeClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
  }
}
