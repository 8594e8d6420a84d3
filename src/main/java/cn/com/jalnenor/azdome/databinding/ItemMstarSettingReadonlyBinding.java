/*
 * Binds the item_mstar_setting_readonly layout, a RelativeLayout root with two TextViews and a
 * View beneath it, to public final fields. bind is shared by both inflate overloads and checks
 * each required child, so construction happens only when the tree is complete; otherwise a
 * NullPointerException names the missing view.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ItemMstarSettingReadonlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView itemValueText;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final View view;

  private ItemMstarSettingReadonlyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemNameText, @NonNull TextView itemValueText,
      @NonNull RelativeLayout settingLayout, @NonNull View view) {
    this.rootView = rootView;
    this.itemNameText = itemNameText;
    this.itemValueText = itemValueText;
    this.settingLayout = settingLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMstarSettingReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMstarSettingReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mstar_setting_readonly, parent, false);
    // This addView runs before bind, so if bind throws, the inflated tree has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMstarSettingReadonlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_name_text;
      // Each typed assignment casts the found view; a view with this id of another class throws
      // ClassCastException instead of breaking to the missing-view path.
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.item_value_text;
      TextView itemValueText = ViewBindings.findChildViewById(rootView, id);
      if (itemValueText == null) {
        break missingId;
      }

      RelativeLayout settingLayout = (RelativeLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView and settingLayout receive the same RelativeLayout, so getRoot and settingLayout
      // always refer to one view.
      return new ItemMstarSettingReadonlyBinding((RelativeLayout) rootView, itemNameText,
          itemValueText, settingLayout, view);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
