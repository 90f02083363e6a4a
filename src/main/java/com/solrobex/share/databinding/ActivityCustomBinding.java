/*
 * Abstract binding for R.layout.activity_custom that exposes its RecyclerView as a public field
 * and holds the bindable ViewModel from the custom settings page. Static factories inflate the
 * layout or wrap an existing view, with the short forms passing DataBindingUtil's default
 * component to the deprecated overloads. The subclass fills the RecyclerView from the view model's
 * items and item binding.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrobex.share.R;
import com.solrobex.share.pages.setting.custom.ViewModel;

public abstract class ActivityCustomBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass from index 1 of the mapped views; its adapter is set again on every
   * rebind that touches the items or the view model.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel; while null, the subclass binds no items and shows the empty-state
   * container.
   */
  @Bindable
  protected ViewModel mViewModel;

  protected ActivityCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ViewModel viewModel);

  public static ActivityCustomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The fixed layout id decides what is inflated; root and attachToRoot pass through unchanged.
    return ViewDataBinding.<ActivityCustomBinding>inflateInternal(inflater, R.layout.activity_custom, root, attachToRoot, component);
  }

  public static ActivityCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomBinding inflate(LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false returns the layout unattached.
    return ViewDataBinding.<ActivityCustomBinding>inflateInternal(inflater, R.layout.activity_custom, null, false, component);
  }

  public static ActivityCustomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomBinding bind(View view, Object component) {
    // Uses the inherited ViewDataBinding bind helper, not this static overload, and casts the
    // result.
    return (ActivityCustomBinding)bind(component, view, R.layout.activity_custom);
  }
}
