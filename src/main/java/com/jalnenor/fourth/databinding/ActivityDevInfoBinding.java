/*
 * Gathers the views of the activity_dev_info layout into one object of final, typed references, so
 * code reaches each view through a field rather than by id. Either inflate overload parses the
 * layout and passes its root to bind. bind looks up each required child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The private constructor runs
 * only after all twenty-five lookups succeed, so no field is ever null. The layout root must be a
 * ConstraintLayout because bind casts it to one.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundButton;
import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.common_round.RoundLinearLayout;
import com.jalnenor.fourth.R;

public final class ActivityDevInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnUnbindDevice;

  @NonNull
  public final ConstraintLayout clBindTime;

  @NonNull
  public final ConstraintLayout clCarNo;

  @NonNull
  public final ConstraintLayout clDevShared;

  @NonNull
  public final ConstraintLayout clSpeedAlarm;

  /**
   * Declared as RoundConstraintLayout, so the view with id cl_unbind_tips must be of that class;
   * any other type fails with a ClassCastException in bind rather than with the missing-view
   * error.
   */
  @NonNull
  public final RoundConstraintLayout clUnbindTips;

  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final ImageView ivUnbindBg;

  @NonNull
  public final RoundLinearLayout llDevInfo;

  @NonNull
  public final RoundLinearLayout llDevSet;

  @NonNull
  public final TextView tvCarNo;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvDevInfoTitle;

  @NonNull
  public final TextView tvDevSetTitle;

  @NonNull
  public final TextView tvIccid;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvShared;

  @NonNull
  public final TextView tvSharedTitle;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnbindTips;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * Only bind calls this, passing views in parameter order; several parameters share a type, so
   * swapping two ConstraintLayout arguments there would still compile but wire fields to the wrong
   * views.
   */
  private ActivityDevInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnUnbindDevice, @NonNull ConstraintLayout clBindTime,
      @NonNull ConstraintLayout clCarNo, @NonNull ConstraintLayout clDevShared,
      @NonNull ConstraintLayout clSpeedAlarm, @NonNull RoundConstraintLayout clUnbindTips,
      @NonNull ConstraintLayout clVersion, @NonNull ImageView ivUnbindBg,
      @NonNull RoundLinearLayout llDevInfo, @NonNull RoundLinearLayout llDevSet,
      @NonNull TextView tvCarNo, @NonNull TextView tvCarTitle, @NonNull TextView tvCarType,
      @NonNull TextView tvDevInfoTitle, @NonNull TextView tvDevSetTitle, @NonNull TextView tvIccid,
      @NonNull TextView tvImei, @NonNull TextView tvShared, @NonNull TextView tvSharedTitle,
      @NonNull TextView tvSn, @NonNull TextView tvSpeedTitle, @NonNull TextView tvTime,
      @NonNull TextView tvUnbindTips, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionTitle) {
    this.rootView = rootView;
    this.btnUnbindDevice = btnUnbindDevice;
    this.clBindTime = clBindTime;
    this.clCarNo = clCarNo;
    this.clDevShared = clDevShared;
    this.clSpeedAlarm = clSpeedAlarm;
    this.clUnbindTips = clUnbindTips;
    this.clVersion = clVersion;
    this.ivUnbindBg = ivUnbindBg;
    this.llDevInfo = llDevInfo;
    this.llDevSet = llDevSet;
    this.tvCarNo = tvCarNo;
    this.tvCarTitle = tvCarTitle;
    this.tvCarType = tvCarType;
    this.tvDevInfoTitle = tvDevInfoTitle;
    this.tvDevSetTitle = tvDevSetTitle;
    this.tvIccid = tvIccid;
    this.tvImei = tvImei;
    this.tvShared = tvShared;
    this.tvSharedTitle = tvSharedTitle;
    this.tvSn = tvSn;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTime = tvTime;
    this.tvUnbindTips = tvUnbindTips;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; each public field is a view that bind found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the returned View is the layout root itself rather than
    // parent; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_dev_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; with null this
      // call throws. The view is added before bind runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls to the error path with id still
    // set to the lookup that failed; for example, if cl_car_no is absent, the message ends with
    // its resource name, id/cl_car_no.
    missingId: {
      id = R.id.btn_unbind_device;
      // findChildViewById returns null when no descendant has the id; if a view exists but is not
      // a RoundButton, the assignment throws ClassCastException instead of taking the missing
      // path.
      RoundButton btnUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbindDevice == null) {
        break missingId;
      }

      // The order of these lookups only decides which id is reported when several are absent: the
      // earliest in this sequence wins.
      id = R.id.cl_bind_time;
      ConstraintLayout clBindTime = ViewBindings.findChildViewById(rootView, id);
      if (clBindTime == null) {
        break missingId;
      }

      id = R.id.cl_car_no;
      ConstraintLayout clCarNo = ViewBindings.findChildViewById(rootView, id);
      if (clCarNo == null) {
        break missingId;
      }

      id = R.id.cl_dev_shared;
      ConstraintLayout clDevShared = ViewBindings.findChildViewById(rootView, id);
      if (clDevShared == null) {
        break missingId;
      }

      id = R.id.cl_speed_alarm;
      ConstraintLayout clSpeedAlarm = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedAlarm == null) {
        break missingId;
      }

      id = R.id.cl_unbind_tips;
      RoundConstraintLayout clUnbindTips = ViewBindings.findChildViewById(rootView, id);
      if (clUnbindTips == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.iv_unbind_bg;
      ImageView ivUnbindBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbindBg == null) {
        break missingId;
      }

      id = R.id.ll_dev_info;
      RoundLinearLayout llDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevInfo == null) {
        break missingId;
      }

      id = R.id.ll_dev_set;
      RoundLinearLayout llDevSet = ViewBindings.findChildViewById(rootView, id);
      if (llDevSet == null) {
        break missingId;
      }

      id = R.id.tv_car_no;
      TextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNo == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_dev_info_title;
      TextView tvDevInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_set_title;
      TextView tvDevSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevSetTitle == null) {
        break missingId;
      }

      id = R.id.tv_iccid;
      TextView tvIccid = ViewBindings.findChildViewById(rootView, id);
      if (tvIccid == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_shared;
      TextView tvShared = ViewBindings.findChildViewById(rootView, id);
      if (tvShared == null) {
        break missingId;
      }

      id = R.id.tv_shared_title;
      TextView tvSharedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedTitle == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unbind_tips;
      TextView tvUnbindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindTips == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // Runs only after all twenty-five lookups returned views; the cast throws ClassCastException
      // if the root is not a ConstraintLayout, so a wrong root type surfaces only once every child
      // was found.
      return new ActivityDevInfoBinding((ConstraintLayout) rootView, btnUnbindDevice, clBindTime,
          clCarNo, clDevShared, clSpeedAlarm, clUnbindTips, clVersion, ivUnbindBg, llDevInfo,
          llDevSet, tvCarNo, tvCarTitle, tvCarType, tvDevInfoTitle, tvDevSetTitle, tvIccid, tvImei,
          tvShared, tvSharedTitle, tvSn, tvSpeedTitle, tvTime, tvUnbindTips, tvVersion,
          tvVersionTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry string, giving a readable
    // name in the message rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
