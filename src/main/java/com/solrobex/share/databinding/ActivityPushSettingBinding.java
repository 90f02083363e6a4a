/*
 * Types the push settings layout as a binding with one view model: every inflate and bind overload
 * forwards to ViewDataBinding with R.layout.activity_push_setting, and the short overloads fill in
 * DataBindingUtil's default component. The subclass owns the observable slots, passes their count
 * up through _localFieldCount, and implements setViewModel so that assigning a model marks the
 * views dirty.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.R;
import com.solrobex.share.pages.setting.push.ViewModel;

/**
 * Binding base for R.layout.activity_push_setting. It exposes one bindable view model.
 */
public abstract class ActivityPushSettingBinding extends ViewDataBinding {
  /**
   * Read by the subclass's bindings and click handling; getViewModel returns it unchanged, so it
   * is null until setViewModel runs.
   */
  @Bindable
  protected ViewModel mViewModel;

  protected ActivityPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ViewModel viewModel);

  public static ActivityPushSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPushSettingBinding>inflateInternal(inflater, R.layout.activity_push_setting, root, attachToRoot, component);
  }

  public static ActivityPushSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushSettingBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a root that is not yet in any hierarchy, for
    // the caller to place.
    return ViewDataBinding.<ActivityPushSettingBinding>inflateInternal(inflater, R.layout.activity_push_setting, null, false, component);
  }

  public static ActivityPushSettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushSettingBinding bind(View view, Object component) {
    return (ActivityPushSettingBinding)bind(component, view, R.layout.activity_push_setting);
  }
}
