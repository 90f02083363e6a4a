/*
 * Gives typed access to the views of the widget_media_grid_item layout: delete and play
 * ImageViews, a main ImageView and a RoundView mask under a FrameLayout root. inflate creates the
 * layout and passes it to bind. bind requires all four children and throws with the resource name
 * of the first one it cannot find.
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
import com.solrobex.share.widget.RoundView;

public final class WidgetMediaGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundView viewMask;

  private WidgetMediaGridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDel,
      @NonNull ImageView btnPlay, @NonNull ImageView imageView, @NonNull RoundView viewMask) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnPlay = btnPlay;
    this.imageView = imageView;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMediaGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMediaGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens afterwards by addView and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_media_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMediaGridItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Lookups run btn_del, btn_play, image_view, view_mask. If several are absent only the first
    // is reported, so a layout missing both btn_play and view_mask fails naming btn_play.
    missingId: {
      id = R.id.btn_del;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view_mask;
      RoundView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException before any binding
      // is returned.
      return new WidgetMediaGridItemBinding((FrameLayout) rootView, btnDel, btnPlay, imageView,
          viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
