/*
 * Holds references to the dialog_share layout's cancel WeightTextView, its FrameLayout content
 * area and five LinearLayout item buttons, all under a LinearLayout root. The inflate overloads
 * create the view tree and pass it to bind, which looks up all seven children by id in a fixed
 * order. The binding is built only when every lookup succeeds; otherwise a NullPointerException
 * names the first absent id.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrobex.share.R;
import com.solrobex.share.widget.WeightTextView;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeightTextView cancelBtn;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout item1Btn;

  @NonNull
  public final LinearLayout item2Btn;

  @NonNull
  public final LinearLayout item3Btn;

  @NonNull
  public final LinearLayout item4Btn;

  @NonNull
  public final LinearLayout item5Btn;

  /**
   * Reachable only from bind, so the eight arguments are always the root and its seven checked
   * children.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull WeightTextView cancelBtn,
      @NonNull FrameLayout contentView, @NonNull LinearLayout item1Btn,
      @NonNull LinearLayout item2Btn, @NonNull LinearLayout item3Btn,
      @NonNull LinearLayout item4Btn, @NonNull LinearLayout item5Btn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentView = contentView;
    this.item1Btn = item1Btn;
    this.item2Btn = item2Btn;
    this.item3Btn = item3Btn;
    this.item4Btn = item4Btn;
    this.item5Btn = item5Btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this call does not attach, the inflater returns the layout's root instead of the
    // parent, and bind needs that root to cast to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After cancel_btn and content_view, the items are checked from item1_btn through item5_btn.
    // For a layout with only four item buttons, the first six finds succeed, id is set to
    // R.id.item5_btn, that find returns null, and the break lands on the error path.
    missingId: {
      id = R.id.cancel_btn;
      WeightTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.item1_btn;
      LinearLayout item1Btn = ViewBindings.findChildViewById(rootView, id);
      if (item1Btn == null) {
        break missingId;
      }

      id = R.id.item2_btn;
      LinearLayout item2Btn = ViewBindings.findChildViewById(rootView, id);
      if (item2Btn == null) {
        break missingId;
      }

      id = R.id.item3_btn;
      LinearLayout item3Btn = ViewBindings.findChildViewById(rootView, id);
      if (item3Btn == null) {
        break missingId;
      }

      id = R.id.item4_btn;
      LinearLayout item4Btn = ViewBindings.findChildViewById(rootView, id);
      if (item4Btn == null) {
        break missingId;
      }

      id = R.id.item5_btn;
      LinearLayout item5Btn = ViewBindings.findChildViewById(rootView, id);
      if (item5Btn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException after all the finds pass.
      return new DialogShareBinding((LinearLayout) rootView, cancelBtn, contentView, item1Btn,
          item2Btn, item3Btn, item4Btn, item5Btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
