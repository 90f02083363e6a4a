/*
 * Gives typed access to the views of the template_small_2 layout: a FrameLayout root with an
 * ImageView and a VerticalText title. inflate creates the layout and hands it to bind. bind
 * requires both children and reports by resource name the first one it cannot find.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrobex.share.R;
import com.solrobex.share.widget.VerticalText;

public final class TemplateSmall2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VerticalText titleText;

  private TemplateSmall2Binding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull VerticalText titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSmall2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSmall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; if attachToParent is true, the
    // view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.template_small_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSmall2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Lookups run image_view first, then title_text; the first null result breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      VerticalText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new TemplateSmall2Binding((FrameLayout) rootView, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
