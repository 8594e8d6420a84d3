/*
 * Binds the device_manage_list_item layout: inflate builds the tree and bind looks up an icon, two
 * TextViews and a RoundButton under the LinearLayout root. It stops at the first id not found and
 * throws a NullPointerException naming it. The ids tv_item_car_number, tv_item_device_type and
 * tv_item_online_state are also used by DeviceListItemBinding. Lookups search only beneath the
 * given root, so the two bindings do not collide.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundButton;
import com.jalnenor.fourth.R;

public final class DeviceManageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevIconSmall;

  @NonNull
  public final TextView tvItemCarNumber;

  @NonNull
  public final TextView tvItemDeviceType;

  /**
   * Typed RoundButton, so the view under tv_item_online_state must be that class or a subclass; a
   * plain TextView there fails with ClassCastException during bind.
   */
  @NonNull
  public final RoundButton tvItemOnlineState;

  /**
   * Private, so instances only come from bind after all four views are found.
   */
  private DeviceManageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDevIconSmall, @NonNull TextView tvItemCarNumber,
      @NonNull TextView tvItemDeviceType, @NonNull RoundButton tvItemOnlineState) {
    this.rootView = rootView;
    this.ivDevIconSmall = ivDevIconSmall;
    this.tvItemCarNumber = tvItemCarNumber;
    this.tvItemDeviceType = tvItemDeviceType;
    this.tvItemOnlineState = tvItemOnlineState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceManageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceManageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_manage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceManageListItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception after a break names the missing view.
    int id;
    missingId: {
      id = R.id.iv_dev_icon_small;
      ImageView ivDevIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivDevIconSmall == null) {
        break missingId;
      }

      id = R.id.tv_item_car_number;
      TextView tvItemCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_device_type;
      TextView tvItemDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_item_online_state;
      RoundButton tvItemOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOnlineState == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DeviceManageListItemBinding((LinearLayout) rootView, ivDevIconSmall,
          tvItemCarNumber, tvItemDeviceType, tvItemOnlineState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
