/*
 * Gives typed access to the views of the widget_middle layout: an ImageView and a TextView under a
 * FrameLayout root, which is also exposed as contentView. inflate builds the layout and passes it
 * to bind. bind looks up the two children by id and reports by resource name the first one that is
 * missing.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrobex.share.R;

public final class WidgetMiddleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  private WidgetMiddleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView,
      @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent only when asked; attachToParent true requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.widget_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMiddleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    missingId: {
      // contentView is taken from the root before any lookup, so a root that is not a FrameLayout
      // fails here with ClassCastException rather than with the missing-view error.
      FrameLayout contentView = (FrameLayout) rootView;

      // Each lookup sets id before it runs, so a break from either check leaves the right id for
      // the error message.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetMiddleBinding((FrameLayout) rootView, contentView, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
