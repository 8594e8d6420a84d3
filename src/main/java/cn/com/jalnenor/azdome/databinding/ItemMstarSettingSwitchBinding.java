/*
 * Binds the item_mstar_setting_switch layout: a RelativeLayout root, also held as settingLayout,
 * with a TextView, an appcompat SwitchCompat and a View below it. Either inflate overload passes
 * the inflated tree to bind, which resolves the three children by id and either returns a full
 * binding or throws for the first one absent.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ItemMstarSettingSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final SwitchCompat itemValueSwitch;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final View view;

  private ItemMstarSettingSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemNameText, @NonNull SwitchCompat itemValueSwitch,
      @NonNull RelativeLayout settingLayout, @NonNull View view) {
    this.rootView = rootView;
    this.itemNameText = itemNameText;
    this.itemValueSwitch = itemValueSwitch;
    this.settingLayout = settingLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMstarSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached tree and must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMstarSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mstar_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMstarSettingSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_name_text;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      // A view with this id that is not a SwitchCompat fails the typed assignment with
      // ClassCastException rather than reaching the missing-view error.
      id = R.id.item_value_switch;
      SwitchCompat itemValueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemValueSwitch == null) {
        break missingId;
      }

      // The root needs no lookup because findChildViewById only searches below it; this cast is
      // where a root of another type fails.
      RelativeLayout settingLayout = (RelativeLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemMstarSettingSwitchBinding((RelativeLayout) rootView, itemNameText,
          itemValueSwitch, settingLayout, view);
    }
    // Only reachable through a break, so id always names the failed lookup; e.g. a layout lacking
    // item_value_switch yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
