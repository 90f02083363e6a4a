/*
 * Gives typed access to the alert dialog layout: a LinearLayout root with two RoundView buttons, a
 * title, a content text and two button labels. The one-argument inflate passes a null parent and
 * no attach. The three-argument form inflates and may add the root to the parent. Both end in
 * bind, which resolves all six children and builds the binding only if every one is found.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrobex.share.R;
import com.solrobex.share.widget.RoundView;
import com.solrobex.share.widget.WeightTextView;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundView btnCancel;

  @NonNull
  public final RoundView btnOk;

  @NonNull
  public final WeightTextView contentText;

  @NonNull
  public final WeightTextView textCancel;

  @NonNull
  public final WeightTextView textOk;

  @NonNull
  public final WeightTextView titleText;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull RoundView btnCancel,
      @NonNull RoundView btnOk, @NonNull WeightTextView contentText,
      @NonNull WeightTextView textCancel, @NonNull WeightTextView textOk,
      @NonNull WeightTextView titleText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.contentText = contentText;
    this.textCancel = textCancel;
    this.textOk = textOk;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand after inflation, and
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order, btn_cancel first and title_text last. The first one
    // missing ends the block with id still set to it, so only that one is reported even if several
    // are absent.
    missingId: {
      id = R.id.btn_cancel;
      RoundView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      RoundView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content_text;
      WeightTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      WeightTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_ok;
      WeightTextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.title_text;
      WeightTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, which keeps the @NonNull fields true; the
      // cast needs the root to be a LinearLayout.
      return new DialogAlertBinding((LinearLayout) rootView, btnCancel, btnOk, contentText,
          textCancel, textOk, titleText);
    }
    // The id left by the failed lookup is turned into its full resource name, so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
