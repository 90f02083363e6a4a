/*
 * Wraps the dialog_text_picker layout and gives its LinkagePickerView and two WeightTextView
 * controls as fields. It has the same shape as DialogMonthPickerBinding, with a LinkagePickerView
 * in place of the DatePickerView. bind checks picker_view, text_cancel and text_ok in that order
 * and builds the wrapper only if all three exist.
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
import com.solrobex.share.widget.WeightTextView;
import com.zyyoona7.picker.LinkagePickerView;

public final class DialogTextPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkagePickerView pickerView;

  @NonNull
  public final WeightTextView textCancel;

  @NonNull
  public final WeightTextView textOk;

  private DialogTextPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinkagePickerView pickerView, @NonNull WeightTextView textCancel,
      @NonNull WeightTextView textOk) {
    this.rootView = rootView;
    this.pickerView = pickerView;
    this.textCancel = textCancel;
    this.textOk = textOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the inflated root itself. If attachToParent is true and parent
    // is null, the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_text_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each find, so after a break it still holds the id that failed, for
    // example R.id.text_cancel when the picker exists but the cancel text does not.
    missingId: {
      id = R.id.picker_view;
      LinkagePickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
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

      return new DialogTextPickerBinding((LinearLayout) rootView, pickerView, textCancel, textOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
