/*
 * Holds direct references to the views of the activity_dev_home_page layout so callers can reach
 * them without repeated findViewById calls. The inflate methods build the view tree from the
 * layout resource and hand it to bind. bind looks up every required child by resource ID and
 * passes them all to the private constructor, which stores them in public final fields. The root
 * view must be a FrameLayout. If any listed ID is absent, bind throws before a binding exists, so
 * removing or renaming one of these IDs in the layout fails here rather than later in the screen's
 * code.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnenor.common_round.BottomSheetLayout;
import com.jalnenor.common_round.RoundButton;
import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.common_round.RoundImageView;
import com.jalnenor.common_round.RoundLinearLayout;
import com.jalnenor.fourth.R;

/**
 * Each public field matches one ID looked up in bind, and none can be null once an instance
 * exists. The only way to get an instance is through bind, directly or by way of inflate.
 */
public final class ActivityDevHomePageBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It stays private and is reached through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomSheetLayout;

  @NonNull
  public final RoundButton btnDevStatus;

  @NonNull
  public final FrameLayout flLastView;

  @NonNull
  public final ImageView ivAddrIcon;

  @NonNull
  public final ImageView ivCaptureProgress;

  @NonNull
  public final ImageView ivCarIcon;

  @NonNull
  public final ImageView ivClickLocation;

  @NonNull
  public final ImageView ivDurationIcon;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final RoundImageView ivIndicate;

  @NonNull
  public final RoundImageView ivIndicateTwo;

  @NonNull
  public final ImageView ivLastLive;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivLiveIconSmall;

  @NonNull
  public final ImageView ivLiveIconState;

  @NonNull
  public final ImageView ivResultCapture;

  @NonNull
  public final ImageView ivSimInvalid;

  @NonNull
  public final ImageView ivSpeedIcon;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RoundButton rbIntoCapture;

  @NonNull
  public final RelativeLayout rlMapParent;

  @NonNull
  public final RoundConstraintLayout rlcCaptureTips;

  @NonNull
  public final RoundConstraintLayout rlcResultCapture;

  @NonNull
  public final RoundConstraintLayout rllIndicateContainer;

  @NonNull
  public final RoundLinearLayout rllLineTips;

  @NonNull
  public final RoundLinearLayout rllTips;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvCaptureTips;

  @NonNull
  public final TextView tvCarNo;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLastLiveBg;

  @NonNull
  public final ViewPager2 vpFunction;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null. The argument order must match the call in bind exactly, because many parameters
   * share a type and the compiler cannot catch a swap among them.
   */
  private ActivityDevHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetLayout bottomSheetLayout, @NonNull RoundButton btnDevStatus,
      @NonNull FrameLayout flLastView, @NonNull ImageView ivAddrIcon,
      @NonNull ImageView ivCaptureProgress, @NonNull ImageView ivCarIcon,
      @NonNull ImageView ivClickLocation, @NonNull ImageView ivDurationIcon,
      @NonNull ImageView ivGps, @NonNull RoundImageView ivIndicate,
      @NonNull RoundImageView ivIndicateTwo, @NonNull ImageView ivLastLive,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivLiveIconSmall,
      @NonNull ImageView ivLiveIconState, @NonNull ImageView ivResultCapture,
      @NonNull ImageView ivSimInvalid, @NonNull ImageView ivSpeedIcon,
      @NonNull ImageView ivTriangle, @NonNull RoundButton rbIntoCapture,
      @NonNull RelativeLayout rlMapParent, @NonNull RoundConstraintLayout rlcCaptureTips,
      @NonNull RoundConstraintLayout rlcResultCapture,
      @NonNull RoundConstraintLayout rllIndicateContainer, @NonNull RoundLinearLayout rllLineTips,
      @NonNull RoundLinearLayout rllTips, @NonNull TextView tvAddr,
      @NonNull TextView tvCaptureTips, @NonNull TextView tvCarNo, @NonNull TextView tvSpeed,
      @NonNull TextView tvTime, @NonNull View viewLastLiveBg, @NonNull ViewPager2 vpFunction) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnDevStatus = btnDevStatus;
    this.flLastView = flLastView;
    this.ivAddrIcon = ivAddrIcon;
    this.ivCaptureProgress = ivCaptureProgress;
    this.ivCarIcon = ivCarIcon;
    this.ivClickLocation = ivClickLocation;
    this.ivDurationIcon = ivDurationIcon;
    this.ivGps = ivGps;
    this.ivIndicate = ivIndicate;
    this.ivIndicateTwo = ivIndicateTwo;
    this.ivLastLive = ivLastLive;
    this.ivLeftArrow = ivLeftArrow;
    this.ivLiveIconSmall = ivLiveIconSmall;
    this.ivLiveIconState = ivLiveIconState;
    this.ivResultCapture = ivResultCapture;
    this.ivSimInvalid = ivSimInvalid;
    this.ivSpeedIcon = ivSpeedIcon;
    this.ivTriangle = ivTriangle;
    this.rbIntoCapture = rbIntoCapture;
    this.rlMapParent = rlMapParent;
    this.rlcCaptureTips = rlcCaptureTips;
    this.rlcResultCapture = rlcResultCapture;
    this.rllIndicateContainer = rllIndicateContainer;
    this.rllLineTips = rllLineTips;
    this.rllTips = rllTips;
    this.tvAddr = tvAddr;
    this.tvCaptureTips = tvCaptureTips;
    this.tvCarNo = tvCarNo;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.viewLastLiveBg = viewLastLiveBg;
    this.vpFunction = vpFunction;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, typed more narrowly than the interface's
   * View return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for callers with no parent. Because parent is null, the inflater has no container to
   * build layout params from, so the root's layout_* attributes are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static ActivityDevHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is called on
   * it unchecked.
   */
  @NonNull
  public static ActivityDevHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. With attach
    // set, LayoutInflater returns the parent instead of the inflated root, and bind needs the
    // root. Passing the parent still lets layout params be generated for it.
    View root = inflater.inflate(R.layout.activity_dev_home_page, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the root is already in the parent when bind runs.
      // The lookups only search below the root, so this does not change what they find.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, for example one produced by a RecyclerView adapter or an
   * include, as well as on the result of inflate.
   */
  @NonNull
  public static ActivityDevHomePageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: any break jumps past the return to the error path below. At that point id
    // still holds the ID whose lookup just returned null.
    missingId: {
      // Lookups run in this fixed order, and the first miss stops the search. If both
      // btn_dev_status and tv_time were missing, only btn_dev_status would be reported.
      id = R.id.bottomSheetLayout;
      // The result type is inferred from the variable, so a view whose ID matches but whose class
      // does not fit gets a ClassCastException here, not the missing-view error.
      BottomSheetLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.btn_dev_status;
      RoundButton btnDevStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDevStatus == null) {
        break missingId;
      }

      id = R.id.fl_last_view;
      FrameLayout flLastView = ViewBindings.findChildViewById(rootView, id);
      if (flLastView == null) {
        break missingId;
      }

      id = R.id.iv_addr_icon;
      ImageView ivAddrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddrIcon == null) {
        break missingId;
      }

      id = R.id.iv_capture_progress;
      ImageView ivCaptureProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureProgress == null) {
        break missingId;
      }

      id = R.id.iv_car_icon;
      ImageView ivCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCarIcon == null) {
        break missingId;
      }

      id = R.id.iv_click_location;
      ImageView ivClickLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivClickLocation == null) {
        break missingId;
      }

      id = R.id.iv_duration_icon;
      ImageView ivDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDurationIcon == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = ViewBindings.findChildViewById(rootView, id);
      if (ivGps == null) {
        break missingId;
      }

      // RoundImageView, like the other Round* types, comes from the common_round library. The view
      // in the layout must be that class or a subclass of it.
      id = R.id.iv_indicate;
      RoundImageView ivIndicate = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicate == null) {
        break missingId;
      }

      id = R.id.iv_indicate_two;
      RoundImageView ivIndicateTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicateTwo == null) {
        break missingId;
      }

      id = R.id.iv_last_live;
      ImageView ivLastLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLastLive == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_live_icon_small;
      ImageView ivLiveIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIconSmall == null) {
        break missingId;
      }

      id = R.id.iv_live_icon_state;
      ImageView ivLiveIconState = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIconState == null) {
        break missingId;
      }

      id = R.id.iv_result_capture;
      ImageView ivResultCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivResultCapture == null) {
        break missingId;
      }

      id = R.id.iv_sim_invalid;
      ImageView ivSimInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivSimInvalid == null) {
        break missingId;
      }

      id = R.id.iv_speed_icon;
      ImageView ivSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedIcon == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.rb_into_capture;
      RoundButton rbIntoCapture = ViewBindings.findChildViewById(rootView, id);
      if (rbIntoCapture == null) {
        break missingId;
      }

      // A RelativeLayout is required here, so turning this container into a different layout type
      // in the XML fails at this assignment.
      id = R.id.rl_map_parent;
      RelativeLayout rlMapParent = ViewBindings.findChildViewById(rootView, id);
      if (rlMapParent == null) {
        break missingId;
      }

      id = R.id.rlc_capture_tips;
      RoundConstraintLayout rlcCaptureTips = ViewBindings.findChildViewById(rootView, id);
      if (rlcCaptureTips == null) {
        break missingId;
      }

      id = R.id.rlc_result_capture;
      RoundConstraintLayout rlcResultCapture = ViewBindings.findChildViewById(rootView, id);
      if (rlcResultCapture == null) {
        break missingId;
      }

      id = R.id.rll_indicate_container;
      RoundConstraintLayout rllIndicateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rllIndicateContainer == null) {
        break missingId;
      }

      id = R.id.rll_line_tips;
      RoundLinearLayout rllLineTips = ViewBindings.findChildViewById(rootView, id);
      if (rllLineTips == null) {
        break missingId;
      }

      id = R.id.rll_tips;
      RoundLinearLayout rllTips = ViewBindings.findChildViewById(rootView, id);
      if (rllTips == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_capture_tips;
      TextView tvCaptureTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureTips == null) {
        break missingId;
      }

      id = R.id.tv_car_no;
      TextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNo == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with this ID passes. Only a missing ID can stop the
      // binding at this step.
      id = R.id.view_last_live_bg;
      View viewLastLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLastLiveBg == null) {
        break missingId;
      }

      id = R.id.vp_function;
      // Last lookup. Reaching the return means all thirty-three children were found.
      ViewPager2 vpFunction = ViewBindings.findChildViewById(rootView, id);
      if (vpFunction == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have already succeeded.
      return new ActivityDevHomePageBinding((FrameLayout) rootView, bottomSheetLayout, btnDevStatus,
          flLastView, ivAddrIcon, ivCaptureProgress, ivCarIcon, ivClickLocation, ivDurationIcon,
          ivGps, ivIndicate, ivIndicateTwo, ivLastLive, ivLeftArrow, ivLiveIconSmall,
          ivLiveIconState, ivResultCapture, ivSimInvalid, ivSpeedIcon, ivTriangle, rbIntoCapture,
          rlMapParent, rlcCaptureTips, rlcResultCapture, rllIndicateContainer, rllLineTips, rllTips,
          tvAddr, tvCaptureTips, tvCarNo, tvSpeed, tvTime, viewLastLiveBg, vpFunction);
    }
    // Converts the numeric ID into its resource name, in package:type/entry form, so the message
    // shows the XML name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers see it at
    // bind time, with the missing ID named, instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
