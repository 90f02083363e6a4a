/*
 * Gives typed access to the dialog_more layout: a cancel WeightTextView, a FrameLayout content
 * area and two LinearLayout items, the first of which also carries an ImageView and a
 * WeightTextView. Callers inflate through either inflate overload or hand an existing root to
 * bind. Both paths check all six ids before constructing, so a returned binding never holds a null
 * child.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrobex.share.R;
import com.solrobex.share.widget.WeightTextView;

public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeightTextView cancelBtn;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout item1Btn;

  @NonNull
  public final ImageView item1Img;

  @NonNull
  public final WeightTextView item1Text;

  @NonNull
  public final LinearLayout item2Btn;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check.
   */
  private DialogMoreBinding(@NonNull LinearLayout rootView, @NonNull WeightTextView cancelBtn,
      @NonNull FrameLayout contentView, @NonNull LinearLayout item1Btn,
      @NonNull ImageView item1Img, @NonNull WeightTextView item1Text,
      @NonNull LinearLayout item2Btn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentView = contentView;
    this.item1Btn = item1Btn;
    this.item1Img = item1Img;
    this.item1Text = item1Text;
    this.item2Btn = item2Btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, when present, is used only for layout params. Attachment is done
    // explicitly afterward, so the returned root stays the inflated LinearLayout.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in order, and id is updated before each one. Take a layout that lacks
    // item1_img: cancel_btn, content_view and item1_btn resolve, id becomes R.id.item1_img, that
    // find returns null, and the break jumps past the constructor.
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

      id = R.id.item1_img;
      ImageView item1Img = ViewBindings.findChildViewById(rootView, id);
      if (item1Img == null) {
        break missingId;
      }

      id = R.id.item1_text;
      WeightTextView item1Text = ViewBindings.findChildViewById(rootView, id);
      if (item1Text == null) {
        break missingId;
      }

      id = R.id.item2_btn;
      LinearLayout item2Btn = ViewBindings.findChildViewById(rootView, id);
      if (item2Btn == null) {
        break missingId;
      }

      return new DialogMoreBinding((LinearLayout) rootView, cancelBtn, contentView, item1Btn,
          item1Img, item1Text, item2Btn);
    }
    // getResourceName turns the integer id into a package:type/name string, and the
    // NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
