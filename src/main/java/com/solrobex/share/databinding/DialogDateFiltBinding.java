/*
 * Binds the date filter dialog layout, a LinearLayout root with a cancel button, a date text, a
 * date container, a lock icon and a ViewPager2, to public final fields. inflate always inflates
 * detached, then either returns the root as it is or adds it to the given parent before passing it
 * to bind, which needs all five children present.
 */
package com.solrobex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solrobex.share.R;
import com.solrobex.share.widget.WeightTextView;

public final class DialogDateFiltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeightTextView cancelBtn;

  @NonNull
  public final WeightTextView dateText;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogDateFiltBinding(@NonNull LinearLayout rootView, @NonNull WeightTextView cancelBtn,
      @NonNull WeightTextView dateText, @NonNull LinearLayout dateView, @NonNull ImageView lockIcon,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dateText = dateText;
    this.dateView = dateView;
    this.lockIcon = lockIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateFiltBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. With a null parent the
    // inflater builds no layout parameters for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateFiltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind always receives the inflated
    // root itself and never the parent.
    View root = inflater.inflate(R.layout.dialog_date_filt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateFiltBinding bind(@NonNull View rootView) {
    int id;
    // Looks up cancel_btn, date_text, date_view, lock_icon and view_pager in that order among the
    // root's children. The first miss breaks out with id still holding that view's id.
    missingId: {
      id = R.id.cancel_btn;
      WeightTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached with all five views non-null, matching the @NonNull fields; the root cast
      // requires a LinearLayout.
      return new DialogDateFiltBinding((LinearLayout) rootView, cancelBtn, dateText, dateView,
          lockIcon, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
