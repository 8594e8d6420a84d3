/*
 * Binds the item_mstar_setting_interactive layout, a RelativeLayout root with two TextViews and a
 * View under it, to final fields. The root appears both as rootView and as settingLayout. bind,
 * reached from either inflate overload, resolves the children in order and returns a complete
 * instance or throws naming the first id it could not find.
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

public final class ItemMstarSettingInteractiveBinding implements ViewBinding {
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

  private ItemMstarSettingInteractiveBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMstarSettingInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and its XML layout attributes have no parent to build
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMstarSettingInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mstar_setting_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMstarSettingInteractiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Taken by casting the root, because the lookup only searches below it; the cast sits
      // between lookups, so a non-RelativeLayout root throws ClassCastException after both
      // TextViews were found but before view is checked.
      RelativeLayout settingLayout = (RelativeLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemMstarSettingInteractiveBinding((RelativeLayout) rootView, itemNameText,
          itemValueText, settingLayout, view);
    }
    // id holds whichever lookup broke out; e.g. if both TextViews exist but view is missing, it is
    // R.id.view and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
