/*
 * Binds a LinearLayout-rooted layout that holds two TextViews and an ImageView, reachable as final
 * fields. inflate passes through to bind, which searches the root's children for each id in turn
 * and throws on the first one missing. LayoutMobileDataBinding binds the same three ids.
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
 * Binding for R.layout.layout_location_guide.
 */
public final class LayoutLocationGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPowerGo1;

  @NonNull
  public final TextView btnPowerGo2;

  @NonNull
  public final ImageView ivPowerImg;

  private LayoutLocationGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPowerGo1, @NonNull TextView btnPowerGo2, @NonNull ImageView ivPowerImg) {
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
  public static LayoutLocationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_location_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationGuideBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root, not the root itself, so an id set on the root
    // counts as missing. Lookups stop at the first miss, so only that id is reported even if
    // several are absent.
    int id;
    missingId: {
      id = R.id.btn_power_go1;
      // The assignment casts the found view, so a view with this id that is not a TextView throws
      // ClassCastException here.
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

      return new LayoutLocationGuideBinding((LinearLayout) rootView, btnPowerGo1, btnPowerGo2, ivPowerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
