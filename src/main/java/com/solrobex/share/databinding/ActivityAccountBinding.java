/*
 * Abstract binding for the R.layout.activity_account layout that holds a bindable reference to the
 * account page's ViewModel. Its static factories either inflate that layout or wrap a view that is
 * already inflated. Each factory without a component argument passes DataBindingUtil's default
 * component to the deprecated overload, which hands the layout id to ViewDataBinding's
 * inflateInternal or bind helpers. The concrete subclass supplies setViewModel and the view
 * wiring.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.R;
import com.solrobex.share.pages.setting.account.ViewModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  /**
   * Read here only through getViewModel; the subclass writes it in setViewModel, so it stays null
   * until that is called.
   */
  @Bindable
  protected ViewModel mViewModel;

  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ViewModel viewModel);

  public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The fixed layout id decides what is inflated; root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  public static ActivityAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding inflate(LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false inflates the layout without attaching it to any parent.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(View view, Object component) {
    // Calls the inherited ViewDataBinding bind helper, not this static overload, and casts its
    // result to this type.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
