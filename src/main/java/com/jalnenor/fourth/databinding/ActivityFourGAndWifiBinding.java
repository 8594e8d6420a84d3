/*
 * Binds the activity_four_g_and_wifi layout: a LinearLayout root and five children found by ID,
 * namely ivDevIconBig, llFourG, llWifi, tvModel and tvWifiTip. inflate builds the view tree and
 * hands it to bind. bind either returns a binding with every field filled or throws, naming the
 * first child it could not find.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenor.fourth.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityFourGAndWifiBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivDevIconBig;

  /**
   * Never looked up: bind passes the root view for this field, so it and getRoot return the same
   * LinearLayout object.
   */
  @NonNull
  public final android.widget.LinearLayout layoutMainIndexx;

  @NonNull
  public final android.widget.LinearLayout llFourG;

  @NonNull
  public final android.widget.LinearLayout llWifi;

  @NonNull
  public final android.widget.TextView tvModel;

  @NonNull
  public final android.widget.TextView tvWifiTip;

  private ActivityFourGAndWifiBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivDevIconBig, @NonNull android.widget.LinearLayout layoutMainIndexx, @NonNull android.widget.LinearLayout llFourG, @NonNull android.widget.LinearLayout llWifi, @NonNull android.widget.TextView tvModel, @NonNull android.widget.TextView tvWifiTip) {
    this.rootView = rootView;
    this.ivDevIconBig = ivDevIconBig;
    this.layoutMainIndexx = layoutMainIndexx;
    this.llFourG = llFourG;
    this.llWifi = llWifi;
    this.tvModel = tvModel;
    this.tvWifiTip = tvWifiTip;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFourGAndWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFourGAndWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView rather than by the inflater, so bind always receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_four_g_and_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFourGAndWifiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; any break skips the constructor and reaches the throw with id
    // set to the view that failed.
    missingId: {
      id = R.id.iv_dev_icon_big;
      android.widget.ImageView ivDevIconBig = ViewBindings.findChildViewById(rootView, id);
      if (ivDevIconBig == null) {
        break missingId;
      }

      id = R.id.ll_four_g;
      android.widget.LinearLayout llFourG = ViewBindings.findChildViewById(rootView, id);
      if (llFourG == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      android.widget.LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.tv_model;
      android.widget.TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tip;
      android.widget.TextView tvWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTip == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for layoutMainIndexx; a root that isn't
      // a LinearLayout fails here with ClassCastException.
      return new ActivityFourGAndWifiBinding((android.widget.LinearLayout) rootView, ivDevIconBig, (android.widget.LinearLayout) rootView, llFourG, llWifi, tvModel, tvWifiTip);
    }
    // Only reached through a break, so id is the resource that findChildViewById returned null
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
