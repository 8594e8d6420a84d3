/*
 * Wraps the activity_motorcycle layout, a LinearLayout root holding a Button and a TextView that
 * are found by id. inflate creates the tree and delegates to bind. bind looks up
 * btn_connect_wifi_device and then tv_current_ssid, and returns a holder only when both exist.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;

public final class ActivityMotorcycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnectWifiDevice;

  @NonNull
  public final TextView tvCurrentSsid;

  private ActivityMotorcycleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnectWifiDevice, @NonNull TextView tvCurrentSsid) {
    this.rootView = rootView;
    this.btnConnectWifiDevice = btnConnectWifiDevice;
    this.tvCurrentSsid = tvCurrentSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotorcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotorcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. parent only supplies layout params, and the later addView needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_motorcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotorcycleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_connect_wifi_device;
      Button btnConnectWifiDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectWifiDevice == null) {
        break missingId;
      }

      // This runs only if the button was found, so when both ids are missing the exception names
      // btn_connect_wifi_device, whose lookup comes first.
      id = R.id.tv_current_ssid;
      TextView tvCurrentSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSsid == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups succeed; a different root type throws
      // ClassCastException here.
      return new ActivityMotorcycleBinding((LinearLayout) rootView, btnConnectWifiDevice,
          tvCurrentSsid);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the package:id/name text
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
