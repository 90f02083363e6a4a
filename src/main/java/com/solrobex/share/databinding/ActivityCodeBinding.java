/*
 * Abstract binding for R.layout.activity_code that exposes the codeView and sendBtn views as
 * public fields and holds the bindable code-page ViewModel. Its static factories inflate that
 * layout or wrap an inflated view; the short forms supply DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding's helpers. The subclass passes both views
 * into the constructor and implements setViewModel.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.R;
import com.solrobex.share.pages.code.ViewModel;
import com.solrobex.share.widget.RoundView;
import com.solrobex.share.widget.VerificationCodeView;

public abstract class ActivityCodeBinding extends ViewDataBinding {
  /**
   * The subclass supplies it from index 4 of the mapped views, where it is found through its
   * R.id.code_view id.
   */
  @NonNull
  public final VerificationCodeView codeView;

  /**
   * The subclass drives its click listener and its background and stroke colors.
   */
  @NonNull
  public final RoundView sendBtn;

  /**
   * Null until setViewModel is called; the subclass's bindings and click handlers then fall back
   * to empty values or ignore clicks.
   */
  @Bindable
  protected ViewModel mViewModel;

  protected ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerificationCodeView codeView, RoundView sendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.sendBtn = sendBtn;
  }

  public ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ViewModel viewModel);

  public static ActivityCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The fixed layout id decides what is inflated; root and attachToRoot pass through unchanged.
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, root, attachToRoot, component);
  }

  public static ActivityCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeBinding inflate(LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false returns the inflated layout unattached.
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, null, false, component);
  }

  public static ActivityCodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeBinding bind(View view, Object component) {
    // Uses the inherited ViewDataBinding bind helper, not this static overload, and casts the
    // result.
    return (ActivityCodeBinding)bind(component, view, R.layout.activity_code);
  }
}
