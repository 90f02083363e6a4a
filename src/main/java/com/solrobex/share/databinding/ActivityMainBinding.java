/*
 * Gives the main screen layout a typed entry point: every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_main, while the subclass
 * supplies the view lookups and setViewModel. The overloads without a component pass
 * DataBindingUtil's default component, so callers normally need only the inflater, or the view to
 * wrap.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solrobex.share.R;
import com.solrobex.share.pages.main.ViewModel;

/**
 * Binding base for R.layout.activity_main. imageView and viewPager are public to callers.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected ViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the main subclass
   * passes 0 and hands in the two views it located by id.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.viewPager = viewPager;
  }

  public ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ViewModel viewModel);

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(View view, Object component) {
    // The base bind call wraps a view already inflated from activity_main, and the result is cast
    // to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
