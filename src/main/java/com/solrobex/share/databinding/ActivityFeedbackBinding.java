/*
 * Holds the feedback layout's text field, grid view and view model, and leaves setViewModel and
 * the binding work to a subclass. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_feedback, and the short forms supply DataBindingUtil's default component. The
 * mapper builds ActivityFeedbackBindingImpl after checking the root tag.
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
import com.solrobex.share.pages.setting.feedback.ViewModel;
import com.solrobex.share.widget.CustomeGridView;

/**
 * Binding base for R.layout.activity_feedback. contentText and gridView are public to callers.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentText;

  @NonNull
  public final CustomeGridView gridView;

  @Bindable
  protected ViewModel mViewModel;

  /**
   * The two views arrive already found by the subclass and stay fixed for the binding's life,
   * since both fields are final.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentText, CustomeGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.gridView = gridView;
  }

  public ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ViewModel viewModel);

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot decides whether the
    // inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent and attachToRoot set to false, the caller must attach the returned root.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(View view, Object component) {
    // Fails with an exception from the mapper when the view's root tag is not the one for this
    // layout.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
