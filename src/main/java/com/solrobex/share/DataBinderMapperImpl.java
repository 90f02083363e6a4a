/*
 * Turns a layout resource id and the tag on its root view into the matching binding object for
 * sixteen layouts. It also maps tags and BR ids back to their ids and names. getDataBinder first
 * converts the R.layout id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then
 * switches on it, checks the root tag and constructs the BindingImpl. getLayoutId and
 * convertBrIdToString read two holder tables that mirror the layout list and the BR constants. All
 * tables are static, filled once during class initialization and only read afterwards, so every
 * entry must be kept in step across them.
 */
package com.solrobex.share;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solrobex.share.databinding.ActivityAccountBindingImpl;
import com.solrobex.share.databinding.ActivityCodeBindingImpl;
import com.solrobex.share.databinding.ActivityCustomBindingImpl;
import com.solrobex.share.databinding.ActivityFavoriteBindingImpl;
import com.solrobex.share.databinding.ActivityFeedbackBindingImpl;
import com.solrobex.share.databinding.ActivityLanguageSettingBindingImpl;
import com.solrobex.share.databinding.ActivityLoginBindingImpl;
import com.solrobex.share.databinding.ActivityMainBindingImpl;
import com.solrobex.share.databinding.ActivityPushSettingBindingImpl;
import com.solrobex.share.databinding.ActivitySettingBindingImpl;
import com.solrobex.share.databinding.DialogEditBindingImpl;
import com.solrobex.share.databinding.DialogVipBindingImpl;
import com.solrobex.share.databinding.ItemCustomBindingImpl;
import com.solrobex.share.databinding.ItemLikeBindingImpl;
import com.solrobex.share.databinding.ItemStyleBindingImpl;
import com.solrobex.share.databinding.ItemVipBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 16 and start at 1 for a reason: SparseIntArray.get returns
   * 0 for a missing key, so 0 can only mean the layout is not one of these. Each number must match
   * both a put below and a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYCODE = 2;

  private static final int LAYOUT_ACTIVITYCUSTOM = 3;

  private static final int LAYOUT_ACTIVITYFAVORITE = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTING = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPUSHSETTING = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_DIALOGEDIT = 11;

  private static final int LAYOUT_DIALOGVIP = 12;

  private static final int LAYOUT_ITEMCUSTOM = 13;

  private static final int LAYOUT_ITEMLIKE = 14;

  private static final int LAYOUT_ITEMSTYLE = 15;

  private static final int LAYOUT_ITEMVIP = 16;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity of
   * 16 equals the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once when the class loads. If a layout is left out here, getDataBinder returns null
    // for it even if its case and tag entry exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.activity_custom, LAYOUT_ACTIVITYCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.activity_language_setting, LAYOUT_ACTIVITYLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.activity_push_setting, LAYOUT_ACTIVITYPUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.item_custom, LAYOUT_ITEMCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.item_like, LAYOUT_ITEMLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.item_style, LAYOUT_ITEMSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrobex.share.R.layout.item_vip, LAYOUT_ITEMVIP);
  }

  /**
   * Builds the binding for a single root view. A layout id not in the table gives local number 0,
   * fails the > 0 test and returns null without touching the view. A known id requires the root's
   * tag to equal the exact string for that layout, or an exception is thrown. Example:
   * R.layout.item_like maps to 14, and a root tagged "layout/item_like_0" yields a new
   * ItemLikeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs only for known layouts, so an untagged view of an unrelated layout
      // still returns null rather than throwing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so control reaches the final null only for a local
      // number that has no case label.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // equals is called on the literal, so a tag of another type or text fails the match and
          // reaches the IllegalArgumentException, whose message names the layout and echoes the
          // received tag.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODE: {
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOM: {
          if ("layout/activity_custom_0".equals(tag)) {
            return new ActivityCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESETTING: {
          if ("layout/activity_language_setting_0".equals(tag)) {
            return new ActivityLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHSETTING: {
          if ("layout/activity_push_setting_0".equals(tag)) {
            return new ActivityPushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDIT: {
          if ("layout/dialog_edit_0".equals(tag)) {
            return new DialogEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOM: {
          if ("layout/item_custom_0".equals(tag)) {
            return new ItemCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKE: {
          if ("layout/item_like_0".equals(tag)) {
            return new ItemLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTYLE: {
          if ("layout/item_style_0".equals(tag)) {
            return new ItemStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Variant for layouts whose root is several views, keyed on the tag of views[0]. A null or empty
   * array returns null before any lookup, and a known layout with an untagged first view throws.
   * The switch below has no case labels, so every other path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a root tag string gives back its R.layout id, so
   * "layout/dialog_vip_0" gives R.layout.dialog_vip. A null tag, or a tag not in the table, gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a BR number in InnerBrLookup: 4 gives "viewModel", while a number outside 0 to 4
   * gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new empty list on each call. This mapper pulls in no other mappers, so the merged
   * mapper that registers it adds nothing further from here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Holder class whose table is built on the first use of convertBrIdToString, because Java
   * initializes a nested class only when it is first accessed. The five pairs repeat the constants
   * in BR and must change along with them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "listener");
      sKeys.put(3, "selected");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder class loaded on the first getLayoutId call. Its keys are the same tag strings that
   * getDataBinder compares against. Each key is paired with the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP uses as its key, so the two tables describe the same sixteen layouts
   * from opposite ends.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_account_0", com.solrobex.share.R.layout.activity_account);
      sKeys.put("layout/activity_code_0", com.solrobex.share.R.layout.activity_code);
      sKeys.put("layout/activity_custom_0", com.solrobex.share.R.layout.activity_custom);
      sKeys.put("layout/activity_favorite_0", com.solrobex.share.R.layout.activity_favorite);
      sKeys.put("layout/activity_feedback_0", com.solrobex.share.R.layout.activity_feedback);
      sKeys.put("layout/activity_language_setting_0", com.solrobex.share.R.layout.activity_language_setting);
      sKeys.put("layout/activity_login_0", com.solrobex.share.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.solrobex.share.R.layout.activity_main);
      sKeys.put("layout/activity_push_setting_0", com.solrobex.share.R.layout.activity_push_setting);
      sKeys.put("layout/activity_setting_0", com.solrobex.share.R.layout.activity_setting);
      sKeys.put("layout/dialog_edit_0", com.solrobex.share.R.layout.dialog_edit);
      sKeys.put("layout/dialog_vip_0", com.solrobex.share.R.layout.dialog_vip);
      sKeys.put("layout/item_custom_0", com.solrobex.share.R.layout.item_custom);
      sKeys.put("layout/item_like_0", com.solrobex.share.R.layout.item_like);
      sKeys.put("layout/item_style_0", com.solrobex.share.R.layout.item_style);
      sKeys.put("layout/item_vip_0", com.solrobex.share.R.layout.item_vip);
    }
  }
}
