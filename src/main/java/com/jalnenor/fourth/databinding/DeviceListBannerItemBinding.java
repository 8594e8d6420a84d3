/*
 * Binds the device_list_banner_item layout: inflate builds the tree and bind finds the single
 * Banner under the ConstraintLayout root. If no view carries item_banner, bind throws a
 * NullPointerException naming that id instead of returning a binding.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;
import com.youth.banner.Banner;

public final class DeviceListBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner itemBanner;

  private DeviceListBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner itemBanner) {
    this.rootView = rootView;
    this.itemBanner = itemBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only shapes layout params; attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_list_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_banner;
      // A view under item_banner that is not a Banner throws ClassCastException here, not the
      // missing-id exception.
      Banner itemBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new DeviceListBannerItemBinding((ConstraintLayout) rootView, itemBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
