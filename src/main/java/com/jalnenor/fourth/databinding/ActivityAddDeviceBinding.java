/*
 * Holds typed references to the views of the add-device layout: a LinearLayout root, four
 * ImageViews and four RoundConstraintLayout containers. inflate builds the layout and hands it to
 * bind. bind looks up each child by ID and either returns a binding with every field set or throws
 * an exception naming the first ID it could not find, so callers never see a null field.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackCam;

  @NonNull
  public final ImageView ivFourGCam;

  @NonNull
  public final ImageView ivHaveScreen;

  @NonNull
  public final ImageView ivNoScreen;

  @NonNull
  public final LinearLayout layoutMainIndex;

  @NonNull
  public final RoundConstraintLayout rlBackCam;

  @NonNull
  public final RoundConstraintLayout rlFourGCam;

  @NonNull
  public final RoundConstraintLayout rlHaveScreenCam;

  @NonNull
  public final RoundConstraintLayout rlNoScreenCam;

  /**
   * Only bind calls this constructor, so an instance exists only after every lookup has succeeded.
   */
  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackCam,
      @NonNull ImageView ivFourGCam, @NonNull ImageView ivHaveScreen,
      @NonNull ImageView ivNoScreen, @NonNull LinearLayout layoutMainIndex,
      @NonNull RoundConstraintLayout rlBackCam, @NonNull RoundConstraintLayout rlFourGCam,
      @NonNull RoundConstraintLayout rlHaveScreenCam,
      @NonNull RoundConstraintLayout rlNoScreenCam) {
    this.rootView = rootView;
    this.ivBackCam = ivBackCam;
    this.ivFourGCam = ivFourGCam;
    this.ivHaveScreen = ivHaveScreen;
    this.ivNoScreen = ivNoScreen;
    this.layoutMainIndex = layoutMainIndex;
    this.rlBackCam = rlBackCam;
    this.rlFourGCam = rlFourGCam;
    this.rlHaveScreenCam = rlHaveScreenCam;
    this.rlNoScreenCam = rlNoScreenCam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root rather than the
    // parent, and the root is added by hand; when attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID it tried, so
    // the code after the block can report exactly which view is missing.
    missingId: {
      id = R.id.iv_back_cam;
      ImageView ivBackCam = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCam == null) {
        break missingId;
      }

      id = R.id.iv_four_g_cam;
      ImageView ivFourGCam = ViewBindings.findChildViewById(rootView, id);
      if (ivFourGCam == null) {
        break missingId;
      }

      id = R.id.iv_have_screen;
      ImageView ivHaveScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveScreen == null) {
        break missingId;
      }

      id = R.id.iv_no_screen;
      ImageView ivNoScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivNoScreen == null) {
        break missingId;
      }

      // layoutMainIndex is the root view itself, cast rather than looked up, so it is the same
      // object that getRoot returns.
      LinearLayout layoutMainIndex = (LinearLayout) rootView;

      id = R.id.rl_back_cam;
      RoundConstraintLayout rlBackCam = ViewBindings.findChildViewById(rootView, id);
      if (rlBackCam == null) {
        break missingId;
      }

      id = R.id.rl_four_g_cam;
      RoundConstraintLayout rlFourGCam = ViewBindings.findChildViewById(rootView, id);
      if (rlFourGCam == null) {
        break missingId;
      }

      id = R.id.rl_have_screen_cam;
      RoundConstraintLayout rlHaveScreenCam = ViewBindings.findChildViewById(rootView, id);
      if (rlHaveScreenCam == null) {
        break missingId;
      }

      id = R.id.rl_no_screen_cam;
      RoundConstraintLayout rlNoScreenCam = ViewBindings.findChildViewById(rootView, id);
      if (rlNoScreenCam == null) {
        break missingId;
      }

      // Success returns from inside the block, so the throw below is reached only through a break.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, ivBackCam, ivFourGCam,
          ivHaveScreen, ivNoScreen, layoutMainIndex, rlBackCam, rlFourGCam, rlHaveScreenCam,
          rlNoScreenCam);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
