/*
 * Binds the item_mstar_setting_option layout: a RelativeLayout root, exposed also as
 * settingLayout, with two TextViews, an ImageView and a View found below it. inflate produces the
 * tree and bind maps it onto the final fields, checking each required id in turn so that a
 * returned instance never has a null field.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ItemMstarSettingOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView itemValueText;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final View view;

  private ItemMstarSettingOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemNameText, @NonNull TextView itemValueText,
      @NonNull ImageView rightImg, @NonNull RelativeLayout settingLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.itemNameText = itemNameText;
    this.itemValueText = itemValueText;
    this.rightImg = rightImg;
    this.settingLayout = settingLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMstarSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMstarSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false regardless of attachToParent so that bind's lookups run on the inflated root
    // itself; with attach true the inflater would return the parent instead. The manual addView
    // then needs parent non-null.
    View root = inflater.inflate(R.layout.item_mstar_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMstarSettingOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four lookups run in field order and the first null ends them; e.g. with item_name_text and
      // item_value_text present but right_img absent, id stays R.id.right_img and view is never
      // looked up.
      id = R.id.item_name_text;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.item_value_text;
      TextView itemValueText = ViewBindings.findChildViewById(rootView, id);
      if (itemValueText == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      // settingLayout is the root itself, so it needs no id check and cannot trigger the
      // missing-view error.
      RelativeLayout settingLayout = (RelativeLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemMstarSettingOptionBinding((RelativeLayout) rootView, itemNameText,
          itemValueText, rightImg, settingLayout, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
