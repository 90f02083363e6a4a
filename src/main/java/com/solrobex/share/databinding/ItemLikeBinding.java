/*
 * Typed binding for the item_like layout, exposing a LikeItem and an OnItemClickListener as
 * bindable variables, along with static factories that inflate the layout or bind an existing
 * view. Each variable is set through an abstract setter, so updates are scheduled by the subclass
 * that inflate and bind return.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.R;
import com.solrobex.share.entitys.LikeItem;
import com.solrobex.share.entitys.OnItemClickListener;

public abstract class ItemLikeBinding extends ViewDataBinding {
  @Bindable
  protected LikeItem mItem;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * ItemLikeBindingImpl passes 0 for _localFieldCount, since neither variable is an observable the
   * base class must watch.
   */
  protected ItemLikeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LikeItem item);

  @Nullable
  public LikeItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null when the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLikeBinding>inflateInternal(inflater, R.layout.item_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false builds a parentless view, which the caller must add to a
    // container.
    return ViewDataBinding.<ItemLikeBinding>inflateInternal(inflater, R.layout.item_like, null, false, component);
  }

  @NonNull
  public static ItemLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view came from item_like, because the base bind picks the
    // binding class by layout id.
    return (ItemLikeBinding)bind(component, view, R.layout.item_like);
  }
}
