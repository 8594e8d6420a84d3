/*
 * Gives typed access to the views of the activity_dev_wifi_info layout, among them a RoundButton
 * from the common_round package. inflate builds the tree and hands its root to bind. bind finds
 * five required children in a fixed order and either wraps them with the root in a new binding or
 * throws for the first one absent.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundButton;
import com.jalnenor.fourth.R;

public final class ActivityDevWifiInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnUnbindDevice;

  @NonNull
  public final ConstraintLayout clCarNo;

  @NonNull
  public final TextView devName;

  @NonNull
  public final ConstraintLayout otaUpgrades;

  @NonNull
  public final TextView tvCarNo;

  private ActivityDevWifiInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnUnbindDevice, @NonNull ConstraintLayout clCarNo,
      @NonNull TextView devName, @NonNull ConstraintLayout otaUpgrades,
      @NonNull TextView tvCarNo) {
    this.rootView = rootView;
    this.btnUnbindDevice = btnUnbindDevice;
    this.clCarNo = clCarNo;
    this.devName = devName;
    this.otaUpgrades = otaUpgrades;
    this.tvCarNo = tvCarNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so layout params declared on the root in
    // the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the branch below adds it, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_dev_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevWifiInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are missing only the first, starting from
    // btn_unbind_device, is reported.
    missingId: {
      id = R.id.btn_unbind_device;
      RoundButton btnUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbindDevice == null) {
        break missingId;
      }

      id = R.id.cl_car_no;
      ConstraintLayout clCarNo = ViewBindings.findChildViewById(rootView, id);
      if (clCarNo == null) {
        break missingId;
      }

      id = R.id.dev_name;
      TextView devName = ViewBindings.findChildViewById(rootView, id);
      if (devName == null) {
        break missingId;
      }

      id = R.id.ota_Upgrades;
      ConstraintLayout otaUpgrades = ViewBindings.findChildViewById(rootView, id);
      if (otaUpgrades == null) {
        break missingId;
      }

      id = R.id.tv_car_no;
      TextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast makes a root that is not a
      // ConstraintLayout fail here.
      return new ActivityDevWifiInfoBinding((ConstraintLayout) rootView, btnUnbindDevice, clCarNo,
          devName, otaUpgrades, tvCarNo);
    }
    // Turns the last recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
