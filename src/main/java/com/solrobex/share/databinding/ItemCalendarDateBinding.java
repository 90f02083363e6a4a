/*
 * Binds the item_calendar_date layout, a LinearLayout root holding a RoundView background and two
 * WeightTextView labels. inflate builds the view and bind checks bg_view, date_text and title_text
 * in that order before building the holder.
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

public final class ItemCalendarDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundView bgView;

  @NonNull
  public final WeightTextView dateText;

  @NonNull
  public final WeightTextView titleText;

  /**
   * Private, so instances come only through bind after each child has been found.
   */
  private ItemCalendarDateBinding(@NonNull LinearLayout rootView, @NonNull RoundView bgView,
      @NonNull WeightTextView dateText, @NonNull WeightTextView titleText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to parent happens separately after inflation, so a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_calendar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDateBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set, so the exception reports the first absent id in
    // the order bg_view, date_text, title_text.
    missingId: {
      id = R.id.bg_view;
      RoundView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.date_text;
      WeightTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.title_text;
      WeightTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemCalendarDateBinding((LinearLayout) rootView, bgView, dateText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
