/*
 * Holds the favourites layout's search field and view model for a subclass that does the binding
 * work. Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.activity_favorite, and the shorter ones fill in DataBindingUtil's default component.
 * The mapper then checks the root tag and builds ActivityFavoriteBindingImpl.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.R;
import com.solrobex.share.pages.setting.favorite.ViewModel;

/**
 * Binding base for R.layout.activity_favorite. searchInput is public, and the view model is set
 * through setViewModel.
 */
public abstract class ActivityFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @Bindable
  protected ViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; ActivityFavoriteBindingImpl
   * passes 2.
   */
  protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
  }

  /**
   * Returns the last model given to setViewModel, or null before the first call.
   */
  public ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ViewModel viewModel);

  public static ActivityFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, root, attachToRoot, component);
  }

  public static ActivityFavoriteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot set to false, so the caller must add the returned
    // root to a container itself.
    return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, null, false, component);
  }

  public static ActivityFavoriteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteBinding bind(View view, Object component) {
    // Throws from the mapper if the view's root tag is not the one for this layout.
    return (ActivityFavoriteBinding)bind(component, view, R.layout.activity_favorite);
  }
}
