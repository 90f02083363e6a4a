/*
 * Holds direct references to the twelve id-bearing child views of the fragment_item layout, which
 * has a FrameLayout root, so callers read them as fields instead of searching by id. inflate
 * creates the layout and passes it to bind. bind looks up each required id in a fixed order and
 * builds the holder only when all twelve are present. At the first absent id it throws a
 * NullPointerException naming that resource, so a layout that drops or renames one of these ids
 * fails at binding time.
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
import com.solrobex.share.widget.RoundView;
import com.solrobex.share.widget.WeightTextView;

public final class FragmentItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the inflated layout itself, not one of the
   * looked-up children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView dateImage;

  @NonNull
  public final WeightTextView dateText;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final RoundView menuView1;

  @NonNull
  public final RoundView menuView2;

  @NonNull
  public final RoundView menuView3;

  @NonNull
  public final RoundView menuView4;

  @NonNull
  public final WeightTextView textView1;

  @NonNull
  public final WeightTextView textView2;

  @NonNull
  public final WeightTextView textView3;

  @NonNull
  public final WeightTextView textView4;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView,
      @NonNull ImageView dateImage, @NonNull WeightTextView dateText,
      @NonNull LinearLayout dateView, @NonNull RoundView menuView1, @NonNull RoundView menuView2,
      @NonNull RoundView menuView3, @NonNull RoundView menuView4, @NonNull WeightTextView textView1,
      @NonNull WeightTextView textView2, @NonNull WeightTextView textView3,
      @NonNull WeightTextView textView4) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dateImage = dateImage;
    this.dateText = dateText;
    this.dateView = dateView;
    this.menuView1 = menuView1;
    this.menuView2 = menuView2;
    this.menuView3 = menuView3;
    this.menuView4 = menuView4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then attaches by hand, so the view returned is
    // the new root rather than parent; parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing id;
    // only a pass where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.date_image;
      ImageView dateImage = ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      WeightTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_view;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.menu_view1;
      RoundView menuView1 = ViewBindings.findChildViewById(rootView, id);
      if (menuView1 == null) {
        break missingId;
      }

      id = R.id.menu_view2;
      RoundView menuView2 = ViewBindings.findChildViewById(rootView, id);
      if (menuView2 == null) {
        break missingId;
      }

      id = R.id.menu_view3;
      RoundView menuView3 = ViewBindings.findChildViewById(rootView, id);
      if (menuView3 == null) {
        break missingId;
      }

      id = R.id.menu_view4;
      RoundView menuView4 = ViewBindings.findChildViewById(rootView, id);
      if (menuView4 == null) {
        break missingId;
      }

      id = R.id.text_view1;
      WeightTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      WeightTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      WeightTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      WeightTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new FragmentItemBinding((FrameLayout) rootView, contentView, dateImage, dateText,
          dateView, menuView1, menuView2, menuView3, menuView4, textView1, textView2, textView3,
          textView4);
    }
    // Example: if date_text is absent, the block exits after content_view and date_image succeed,
    // and the message names the date_text resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
