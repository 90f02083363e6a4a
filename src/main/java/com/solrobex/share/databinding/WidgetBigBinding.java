/*
 * Gives typed access to the views of the widget_big layout: an ImageView and a TextView found
 * under a FrameLayout root, plus contentView, which is the root itself. inflate builds the layout
 * and passes it to bind. bind looks up the two children by id and throws, naming the first one
 * missing, if either is absent.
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

public final class WidgetBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bigImageView;

  @NonNull
  public final TextView bigTitleText;

  @NonNull
  public final FrameLayout contentView;

  private WidgetBigBinding(@NonNull FrameLayout rootView, @NonNull ImageView bigImageView,
      @NonNull TextView bigTitleText, @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.bigImageView = bigImageView;
    this.bigTitleText = bigTitleText;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the view is added to parent separately only when attachToParent
    // is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.widget_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBigBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Breaking out of this block skips construction, and the code below reports whichever id was
    // set last.
    missingId: {
      id = R.id.big_image_view;
      ImageView bigImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageView == null) {
        break missingId;
      }

      id = R.id.big_title_text;
      TextView bigTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleText == null) {
        break missingId;
      }

      // contentView is the root cast to FrameLayout rather than a lookup, so it can never be the
      // missing view and always refers to the same object as rootView.
      FrameLayout contentView = (FrameLayout) rootView;

      return new WidgetBigBinding((FrameLayout) rootView, bigImageView, bigTitleText, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
