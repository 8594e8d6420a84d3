/*
 * Turns the activity_bi_live layout into an object holding typed references to thirty-three of its
 * views plus the ConstraintLayout root. Callers either use inflate, which builds the view tree and
 * then hands it to bind, or call bind directly on a tree they already have. bind looks up each id
 * in a fixed order. It either builds the instance through the private constructor or throws,
 * naming the first id it could not find, so every field of a returned object is non-null. The
 * instance keeps no other state: its fields are final and callers read them directly.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.brisarel.motorcyclelib.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityBiLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field from here down is assigned once in the constructor from a lookup in
   * bind that succeeded, so none can be null on a built instance.
   */
  @NonNull
  public final ConstraintLayout clCapDevicesLive;

  @NonNull
  public final ConstraintLayout clControlVDevicesLive;

  @NonNull
  public final ConstraintLayout clFunctionDevicesLive;

  @NonNull
  public final ConstraintLayout clTitleDevicesLive;

  @NonNull
  public final CardView cvAlbumDevicesLive;

  @NonNull
  public final CardView cvCamDevicesLive;

  @NonNull
  public final CardView cvMicDevicesLive;

  @NonNull
  public final CardView cvModeDevicesLive;

  @NonNull
  public final CardView cvPlayDevicesLive;

  @NonNull
  public final CardView cvResolutionDevicesLive;

  /**
   * The FrameLayout and the IjkVideoView below are looked up by their own separate ids, so bind
   * succeeds only if the layout contains both.
   */
  @NonNull
  public final FrameLayout flIjkDeviceLive;

  @NonNull
  public final GifImageView gifDevicesLive;

  /**
   * bind assigns its lookup result to IjkVideoView, so the layout element with this id must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final IjkVideoView ijkDevicesLive;

  @NonNull
  public final ImageView ivCamFrDevicesLive;

  @NonNull
  public final ImageView ivModeDevicesLive;

  @NonNull
  public final ImageView ivProgressDevicesLive;

  @NonNull
  public final LinearLayout llBackDevicesLive;

  @NonNull
  public final LinearLayout llControlVDevicesLive;

  @NonNull
  public final LinearLayout llFullBack;

  @NonNull
  public final LinearLayout llFullDevicesLive;

  @NonNull
  public final LinearLayout llSetDevicesLive;

  @NonNull
  public final TextImageView tivAlbumDevicesLive;

  @NonNull
  public final TextImageView tivCamDevicesLive;

  @NonNull
  public final TextImageView tivCaptrue;

  @NonNull
  public final TextImageView tivMicVDevicesLive;

  @NonNull
  public final TextImageView tivModeDevicesLive;

  @NonNull
  public final TextImageView tivPlayDevicesLive;

  @NonNull
  public final TextImageView tivResDevicesLive;

  @NonNull
  public final TextImageView tivSdDevicesLive;

  /**
   * Despite the tv prefix it shares with the TextView fields, this field is a TextImageView.
   * Changing that layout element to a plain TextView would make the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextImageView tvDevicesNameLive;

  @NonNull
  public final TextView tvResolutionDevicesLive;

  @NonNull
  public final TextView tvTimeDevicesLive;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The parameters follow the same order as the field declarations, and bind passes them
   * positionally.
   */
  private ActivityBiLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCapDevicesLive, @NonNull ConstraintLayout clControlVDevicesLive,
      @NonNull ConstraintLayout clFunctionDevicesLive,
      @NonNull ConstraintLayout clTitleDevicesLive, @NonNull CardView cvAlbumDevicesLive,
      @NonNull CardView cvCamDevicesLive, @NonNull CardView cvMicDevicesLive,
      @NonNull CardView cvModeDevicesLive, @NonNull CardView cvPlayDevicesLive,
      @NonNull CardView cvResolutionDevicesLive, @NonNull FrameLayout flIjkDeviceLive,
      @NonNull GifImageView gifDevicesLive, @NonNull IjkVideoView ijkDevicesLive,
      @NonNull ImageView ivCamFrDevicesLive, @NonNull ImageView ivModeDevicesLive,
      @NonNull ImageView ivProgressDevicesLive, @NonNull LinearLayout llBackDevicesLive,
      @NonNull LinearLayout llControlVDevicesLive, @NonNull LinearLayout llFullBack,
      @NonNull LinearLayout llFullDevicesLive, @NonNull LinearLayout llSetDevicesLive,
      @NonNull TextImageView tivAlbumDevicesLive, @NonNull TextImageView tivCamDevicesLive,
      @NonNull TextImageView tivCaptrue, @NonNull TextImageView tivMicVDevicesLive,
      @NonNull TextImageView tivModeDevicesLive, @NonNull TextImageView tivPlayDevicesLive,
      @NonNull TextImageView tivResDevicesLive, @NonNull TextImageView tivSdDevicesLive,
      @NonNull TextImageView tvDevicesNameLive, @NonNull TextView tvResolutionDevicesLive,
      @NonNull TextView tvTimeDevicesLive, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clCapDevicesLive = clCapDevicesLive;
    this.clControlVDevicesLive = clControlVDevicesLive;
    this.clFunctionDevicesLive = clFunctionDevicesLive;
    this.clTitleDevicesLive = clTitleDevicesLive;
    this.cvAlbumDevicesLive = cvAlbumDevicesLive;
    this.cvCamDevicesLive = cvCamDevicesLive;
    this.cvMicDevicesLive = cvMicDevicesLive;
    this.cvModeDevicesLive = cvModeDevicesLive;
    this.cvPlayDevicesLive = cvPlayDevicesLive;
    this.cvResolutionDevicesLive = cvResolutionDevicesLive;
    this.flIjkDeviceLive = flIjkDeviceLive;
    this.gifDevicesLive = gifDevicesLive;
    this.ijkDevicesLive = ijkDevicesLive;
    this.ivCamFrDevicesLive = ivCamFrDevicesLive;
    this.ivModeDevicesLive = ivModeDevicesLive;
    this.ivProgressDevicesLive = ivProgressDevicesLive;
    this.llBackDevicesLive = llBackDevicesLive;
    this.llControlVDevicesLive = llControlVDevicesLive;
    this.llFullBack = llFullBack;
    this.llFullDevicesLive = llFullDevicesLive;
    this.llSetDevicesLive = llSetDevicesLive;
    this.tivAlbumDevicesLive = tivAlbumDevicesLive;
    this.tivCamDevicesLive = tivCamDevicesLive;
    this.tivCaptrue = tivCaptrue;
    this.tivMicVDevicesLive = tivMicVDevicesLive;
    this.tivModeDevicesLive = tivModeDevicesLive;
    this.tivPlayDevicesLive = tivPlayDevicesLive;
    this.tivResDevicesLive = tivResDevicesLive;
    this.tivSdDevicesLive = tivSdDevicesLive;
    this.tvDevicesNameLive = tvDevicesNameLive;
    this.tvResolutionDevicesLive = tvResolutionDevicesLive;
    this.tvTimeDevicesLive = tvTimeDevicesLive;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same view that bind received, now typed as ConstraintLayout, as the top of the
   * bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params generated from a
   * parent; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityBiLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attachToRoot false. parent is passed only so the root gets layout
   * params suited to it, and attaching is done separately by addView.
   */
  @NonNull
  public static ActivityBiLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bi_live, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout with every required id below it. The cast to
   * ConstraintLayout happens only after all lookups succeed, so a wrong root type surfaces as
   * ClassCastException, not as the missing-view message.
   */
  @NonNull
  public static ActivityBiLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The block ends in a return,
    // so control reaches the code after it only through a break.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if tv_time_devices_live is absent, R.id.tv_time_devices_live is the last value
      // assigned, and the message names it.
      id = R.id.cl_cap_devices_live;
      // findChildViewById searches the views under rootView rather than matching rootView itself,
      // and returns null when the id is not found.
      ConstraintLayout clCapDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (clCapDevicesLive == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss. If several ids are absent, only the
      // earliest one in the sequence is reported.
      id = R.id.cl_control_v_devices_live;
      ConstraintLayout clControlVDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (clControlVDevicesLive == null) {
        break missingId;
      }

      id = R.id.cl_function_devices_live;
      ConstraintLayout clFunctionDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (clFunctionDevicesLive == null) {
        break missingId;
      }

      id = R.id.cl_title_devices_live;
      ConstraintLayout clTitleDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (clTitleDevicesLive == null) {
        break missingId;
      }

      id = R.id.cv_album_devices_live;
      CardView cvAlbumDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumDevicesLive == null) {
        break missingId;
      }

      id = R.id.cv_cam_devices_live;
      CardView cvCamDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (cvCamDevicesLive == null) {
        break missingId;
      }

      id = R.id.cv_mic_devices_live;
      CardView cvMicDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (cvMicDevicesLive == null) {
        break missingId;
      }

      id = R.id.cv_mode_devices_live;
      CardView cvModeDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (cvModeDevicesLive == null) {
        break missingId;
      }

      id = R.id.cv_play_devices_live;
      CardView cvPlayDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayDevicesLive == null) {
        break missingId;
      }

      id = R.id.cv_resolution_devices_live;
      CardView cvResolutionDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (cvResolutionDevicesLive == null) {
        break missingId;
      }

      id = R.id.fl_ijk_device_live;
      FrameLayout flIjkDeviceLive = ViewBindings.findChildViewById(rootView, id);
      if (flIjkDeviceLive == null) {
        break missingId;
      }

      id = R.id.gif_devices_live;
      GifImageView gifDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (gifDevicesLive == null) {
        break missingId;
      }

      // This id also appears in the activity_cycler_live binding; here it must resolve to an
      // IjkVideoView inside this layout's tree.
      id = R.id.ijk_devices_live;
      IjkVideoView ijkDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (ijkDevicesLive == null) {
        break missingId;
      }

      id = R.id.iv_cam_fr_devices_live;
      ImageView ivCamFrDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (ivCamFrDevicesLive == null) {
        break missingId;
      }

      id = R.id.iv_mode_devices_live;
      ImageView ivModeDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (ivModeDevicesLive == null) {
        break missingId;
      }

      id = R.id.iv_progress_devices_live;
      ImageView ivProgressDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressDevicesLive == null) {
        break missingId;
      }

      id = R.id.ll_back_devices_live;
      LinearLayout llBackDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (llBackDevicesLive == null) {
        break missingId;
      }

      id = R.id.ll_control_v_devices_live;
      LinearLayout llControlVDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (llControlVDevicesLive == null) {
        break missingId;
      }

      id = R.id.ll_full_back;
      LinearLayout llFullBack = ViewBindings.findChildViewById(rootView, id);
      if (llFullBack == null) {
        break missingId;
      }

      id = R.id.ll_full_devices_live;
      LinearLayout llFullDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (llFullDevicesLive == null) {
        break missingId;
      }

      id = R.id.ll_set_devices_live;
      LinearLayout llSetDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (llSetDevicesLive == null) {
        break missingId;
      }

      id = R.id.tiv_album_devices_live;
      TextImageView tivAlbumDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (tivAlbumDevicesLive == null) {
        break missingId;
      }

      id = R.id.tiv_cam_devices_live;
      TextImageView tivCamDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (tivCamDevicesLive == null) {
        break missingId;
      }

      // The lookup uses the id exactly as tiv_captrue, so the layout must keep that spelling for
      // the view to be found.
      id = R.id.tiv_captrue;
      TextImageView tivCaptrue = ViewBindings.findChildViewById(rootView, id);
      if (tivCaptrue == null) {
        break missingId;
      }

      id = R.id.tiv_mic_v_devices_live;
      TextImageView tivMicVDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (tivMicVDevicesLive == null) {
        break missingId;
      }

      id = R.id.tiv_mode_devices_live;
      TextImageView tivModeDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (tivModeDevicesLive == null) {
        break missingId;
      }

      id = R.id.tiv_play_devices_live;
      TextImageView tivPlayDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (tivPlayDevicesLive == null) {
        break missingId;
      }

      id = R.id.tiv_res_devices_live;
      TextImageView tivResDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (tivResDevicesLive == null) {
        break missingId;
      }

      id = R.id.tiv_sd_devices_live;
      TextImageView tivSdDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (tivSdDevicesLive == null) {
        break missingId;
      }

      // This is the step where the tv-named id is assigned to a TextImageView, as noted on the
      // field.
      id = R.id.tv_devices_name_live;
      TextImageView tvDevicesNameLive = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesNameLive == null) {
        break missingId;
      }

      id = R.id.tv_resolution_devices_live;
      TextView tvResolutionDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionDevicesLive == null) {
        break missingId;
      }

      id = R.id.tv_time_devices_live;
      TextView tvTimeDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDevicesLive == null) {
        break missingId;
      }

      // tv_tips is the last required id; once it is found, every local below is non-null and
      // construction can proceed.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast only here, and the found views are passed in the constructor's parameter
      // order.
      return new ActivityBiLiveBinding((ConstraintLayout) rootView, clCapDevicesLive,
          clControlVDevicesLive, clFunctionDevicesLive, clTitleDevicesLive, cvAlbumDevicesLive,
          cvCamDevicesLive, cvMicDevicesLive, cvModeDevicesLive, cvPlayDevicesLive,
          cvResolutionDevicesLive, flIjkDeviceLive, gifDevicesLive, ijkDevicesLive,
          ivCamFrDevicesLive, ivModeDevicesLive, ivProgressDevicesLive, llBackDevicesLive,
          llControlVDevicesLive, llFullBack, llFullDevicesLive, llSetDevicesLive,
          tivAlbumDevicesLive, tivCamDevicesLive, tivCaptrue, tivMicVDevicesLive,
          tivModeDevicesLive, tivPlayDevicesLive, tivResDevicesLive, tivSdDevicesLive,
          tvDevicesNameLive, tvResolutionDevicesLive, tvTimeDevicesLive, tvTips);
    }
    // getResourceName returns the package:type/entry form, so a failure on the first lookup reads
    // "Missing required view with ID: <package>:id/cl_cap_devices_live".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this exception, so it propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
