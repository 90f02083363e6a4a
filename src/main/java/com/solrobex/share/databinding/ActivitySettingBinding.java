/*
 * Gives R.layout.activity_setting typed construction: the inflate overloads route through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding's bind with that
 * layout id, casting the result to this type. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), so they and the deprecated component-taking forms end in
 * the same call.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.R;
import com.solrobex.share.pages.setting.ViewModel;

/**
 * Binding base for R.layout.activity_setting. It exposes one bindable view model, and the subclass
 * decides how setting it refreshes the views.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @Bindable
  protected ViewModel mViewModel;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ViewModel viewModel);

  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attach: the returned root is not in any hierarchy until the caller adds it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(View view, Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
