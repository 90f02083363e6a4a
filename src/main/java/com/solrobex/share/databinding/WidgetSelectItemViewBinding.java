/*
 * Gives typed access to the views of the widget_select_item_view layout: a right-arrow ImageView,
 * three WeightTextViews (right, star, title) and a divider View under a FrameLayout root. inflate
 * builds the layout and passes it to bind. bind looks up all five children by id in a fixed order
 * and throws with the resource name of the first one it cannot find.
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
import com.solrobex.share.widget.WeightTextView;

public final class WidgetSelectItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final WeightTextView textRight;

  @NonNull
  public final WeightTextView textStar;

  @NonNull
  public final WeightTextView textTitle;

  /**
   * Typed as plain View, so any kind of view with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private WidgetSelectItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgRightArrow, @NonNull WeightTextView textRight,
      @NonNull WeightTextView textStar, @NonNull WeightTextView textTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgRightArrow = imgRightArrow;
    this.textRight = textRight;
    this.textStar = textStar;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root ends up without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params during inflation; the view is attached separately only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_select_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSelectItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // The lookups run img_right_arrow, text_right, text_star, text_title, view_line. The first
    // null breaks out of the block, so a layout missing both text_star and view_line fails naming
    // text_star.
    missingId: {
      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.text_right;
      WeightTextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_star;
      WeightTextView textStar = ViewBindings.findChildViewById(rootView, id);
      if (textStar == null) {
        break missingId;
      }

      id = R.id.text_title;
      WeightTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // A view with this id of any type passes this check, because the declared type is View; the
      // WeightTextView and ImageView lookups above are typed more narrowly.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new WidgetSelectItemViewBinding((FrameLayout) rootView, imgRightArrow, textRight,
          textStar, textTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
