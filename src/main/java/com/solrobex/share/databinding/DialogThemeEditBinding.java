/*
 * Binds the dialog_theme_edit layout, which exposes no child views, only its LinearLayout root.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrobex.share.R;

import java.util.Objects;

public final class DialogThemeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogThemeEditBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout root; the root is added to parent only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_theme_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeEditBinding bind(@NonNull View rootView) {
    // With no children to look up, bind only rejects a null root, throwing a NullPointerException
    // with the message rootView. It then casts the root, which fails if the root is not a
    // LinearLayout.
    Objects.requireNonNull(rootView, "rootView");
    return new DialogThemeEditBinding((LinearLayout) rootView);
  }
}
