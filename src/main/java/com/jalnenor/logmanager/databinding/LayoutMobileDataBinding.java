/*
 * Wraps the views of layout_mobile_data: a LinearLayout root holding two TextViews and an
 * ImageView. Callers either inflate, optionally into a parent, or bind an already inflated view.
 * Both paths end in bind, which succeeds only when all three ids are present below the root. Its
 * ids match those of LayoutLocationGuideBinding.
 */
package com.jalnenor.logmanager.databinding;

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

import com.jalnenor.logmanager.R;

/**
 * Binding for R.layout.layout_mobile_data.
 */
public final class LayoutMobileDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPowerGo1;

  @NonNull
  public final TextView btnPowerGo2;

  @NonNull
  public final ImageView ivPowerImg;

  private LayoutMobileDataBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPowerGo1, @NonNull TextView btnPowerGo2, @NonNull ImageView ivPowerImg) {
    this.rootView = rootView;
    this.btnPowerGo1 = btnPowerGo1;
    this.btnPowerGo2 = btnPowerGo2;
    this.ivPowerImg = ivPowerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mobile_data, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMobileDataBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets the reported id: with iv_power_img absent but both buttons
    // present, the third lookup fails and the message names iv_power_img.
    missingId: {
      id = R.id.btn_power_go1;
      TextView btnPowerGo1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerGo1 == null) {
        break missingId;
      }

      id = R.id.btn_power_go2;
      TextView btnPowerGo2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerGo2 == null) {
        break missingId;
      }

      id = R.id.iv_power_img;
      ImageView ivPowerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException only here, after all children
      // were found.
      return new LayoutMobileDataBinding((LinearLayout) rootView, btnPowerGo1, btnPowerGo2, ivPowerImg);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
