/*
 * Typed binding for item_style with three bindable variables: a StyleItem, an OnItemClickListener,
 * and an ObservableField whose value marks which item is selected. Static factories inflate the
 * layout or bind a view made from it. The setters are abstract; the concrete class watches the
 * ObservableField, so a new value inside it, not only a new field object, updates the views.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.R;
import com.solrobex.share.entitys.OnItemClickListener;
import com.solrobex.share.entitys.StyleItem;

public abstract class ItemStyleBinding extends ViewDataBinding {
  @Bindable
  protected StyleItem mItem;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Raw ObservableField. The binding compares its current value with mItem by reference, so it
   * must hold the very same StyleItem instance to mark that item as selected.
   */
  @Bindable
  protected ObservableField mSelected;

  /**
   * ItemStyleBindingImpl passes 1 here, the one slot used to observe mSelected.
   */
  protected ItemStyleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable StyleItem item);

  @Nullable
  public StyleItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  public abstract void setSelected(@Nullable ObservableField selected);

  @Nullable
  public ObservableField getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStyleBinding>inflateInternal(inflater, R.layout.item_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a parentless view with no layout parameters from
    // a container.
    return ViewDataBinding.<ItemStyleBinding>inflateInternal(inflater, R.layout.item_style, null, false, component);
  }

  @NonNull
  public static ItemStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_style, because the base bind chooses the binding
    // class by layout id.
    return (ItemStyleBinding)bind(component, view, R.layout.item_style);
  }
}
