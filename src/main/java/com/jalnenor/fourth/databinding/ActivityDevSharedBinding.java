/*
 * Gathers the views of the activity_dev_shared layout into one object of final, typed references.
 * The inflate overloads parse the layout and give its root to bind, which looks up twenty-four
 * children by id in a fixed order. It throws a NullPointerException naming the first one it cannot
 * find. Unlike the other fields, activityMainTest is not looked up: it is the root itself, so it
 * and getRoot return the same object. Only bind calls the private constructor, after every lookup
 * succeeds.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.common_round.RoundLinearLayout;
import com.jalnenor.fourth.R;

public final class ActivityDevSharedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMainTest;

  /**
   * Typed RoundConstraintLayout, like clQrCodeBg, so the views at those ids must be of that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout clBindProcess;

  @NonNull
  public final RoundConstraintLayout clQrCodeBg;

  @NonNull
  public final ConstraintLayout clSharedInfo;

  @NonNull
  public final ConstraintLayout clSharedTitle;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSharedBack;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final RoundLinearLayout llSave;

  /**
   * A plain LinearLayout, while llSave is a RoundLinearLayout; changing either view's class in the
   * layout to an incompatible one makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llUpdate;

  /**
   * Typed as ImageView, so the view at id photoView must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView tvBindOne;

  @NonNull
  public final TextView tvBindSetupOne;

  @NonNull
  public final TextView tvBindSetupThree;

  @NonNull
  public final TextView tvBindSetupTwo;

  @NonNull
  public final TextView tvIndate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetupOne;

  @NonNull
  public final TextView tvSetupThree;

  @NonNull
  public final TextView tvSetupTwo;

  @NonNull
  public final TextView tvSharedTitle;

  @NonNull
  public final TextView tvTipsThree;

  @NonNull
  public final TextView tvTitleCarNo;

  /**
   * Receives the root twice, as rootView and activityMainTest; argument order must match the call
   * in bind, where many parameters share a type and a swap would still compile.
   */
  private ActivityDevSharedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMainTest,
      @NonNull RoundConstraintLayout clBindProcess,
      @NonNull RoundConstraintLayout clQrCodeBg,
      @NonNull ConstraintLayout clSharedInfo,
      @NonNull ConstraintLayout clSharedTitle,
      @NonNull ImageView ivBgTop,
      @NonNull ImageView ivQrCode,
      @NonNull ImageView ivSave,
      @NonNull ImageView ivSharedBack,
      @NonNull ImageView ivUpdate,
      @NonNull RoundLinearLayout llSave,
      @NonNull LinearLayout llUpdate,
      @NonNull ImageView photoView,
      @NonNull TextView tvBindOne,
      @NonNull TextView tvBindSetupOne,
      @NonNull TextView tvBindSetupThree,
      @NonNull TextView tvBindSetupTwo,
      @NonNull TextView tvIndate,
      @NonNull TextView tvSave,
      @NonNull TextView tvSetupOne,
      @NonNull TextView tvSetupThree,
      @NonNull TextView tvSetupTwo,
      @NonNull TextView tvSharedTitle,
      @NonNull TextView tvTipsThree,
      @NonNull TextView tvTitleCarNo) {
    this.rootView = rootView;
    this.activityMainTest = activityMainTest;
    this.clBindProcess = clBindProcess;
    this.clQrCodeBg = clQrCodeBg;
    this.clSharedInfo = clSharedInfo;
    this.clSharedTitle = clSharedTitle;
    this.ivBgTop = ivBgTop;
    this.ivQrCode = ivQrCode;
    this.ivSave = ivSave;
    this.ivSharedBack = ivSharedBack;
    this.ivUpdate = ivUpdate;
    this.llSave = llSave;
    this.llUpdate = llUpdate;
    this.photoView = photoView;
    this.tvBindOne = tvBindOne;
    this.tvBindSetupOne = tvBindSetupOne;
    this.tvBindSetupThree = tvBindSetupThree;
    this.tvBindSetupTwo = tvBindSetupTwo;
    this.tvIndate = tvIndate;
    this.tvSave = tvSave;
    this.tvSetupOne = tvSetupOne;
    this.tvSetupThree = tvSetupThree;
    this.tvSetupTwo = tvSetupTwo;
    this.tvSharedTitle = tvSharedTitle;
    this.tvTipsThree = tvTipsThree;
    this.tvTitleCarNo = tvTitleCarNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevSharedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_ attributes get no
    // container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the root itself comes back; the addView below does any attaching and
    // needs a non-null parent, and it happens before bind, so a bind failure leaves the view
    // attached.
    View root = inflater.inflate(R.layout.activity_dev_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSharedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the failed lookup and reaches the error path
    // below; e.g. a missing tv_indate yields a message ending in id/tv_indate.
    missingId: {
      // Cast first, before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present.
      ConstraintLayout activityMainTest = (ConstraintLayout) rootView;

      id = R.id.cl_bind_process;
      // findChildViewById yields null only when no descendant has this id; a view of the wrong
      // class throws ClassCastException at this assignment instead.
      RoundConstraintLayout clBindProcess = ViewBindings.findChildViewById(rootView, id);
      if (clBindProcess == null) {
        break missingId;
      }

      id = R.id.cl_qr_code_bg;
      RoundConstraintLayout clQrCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodeBg == null) {
        break missingId;
      }

      id = R.id.cl_shared_info;
      ConstraintLayout clSharedInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSharedInfo == null) {
        break missingId;
      }

      id = R.id.cl_shared_title;
      ConstraintLayout clSharedTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSharedTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_shared_back;
      ImageView ivSharedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedBack == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.ll_save;
      RoundLinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_bind_one;
      TextView tvBindOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBindOne == null) {
        break missingId;
      }

      id = R.id.tv_bind_setup_one;
      TextView tvBindSetupOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSetupOne == null) {
        break missingId;
      }

      id = R.id.tv_bind_setup_three;
      TextView tvBindSetupThree = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSetupThree == null) {
        break missingId;
      }

      id = R.id.tv_bind_setup_two;
      TextView tvBindSetupTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSetupTwo == null) {
        break missingId;
      }

      id = R.id.tv_indate;
      TextView tvIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_setup_one;
      TextView tvSetupOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupOne == null) {
        break missingId;
      }

      id = R.id.tv_setup_three;
      TextView tvSetupThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupThree == null) {
        break missingId;
      }

      id = R.id.tv_setup_two;
      TextView tvSetupTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTwo == null) {
        break missingId;
      }

      // When several views are absent, only the earliest in this sequence is reported, so
      // reordering lookups changes which id the error names.
      id = R.id.tv_shared_title;
      TextView tvSharedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_three;
      TextView tvTipsThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsThree == null) {
        break missingId;
      }

      id = R.id.tv_title_car_no;
      TextView tvTitleCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCarNo == null) {
        break missingId;
      }

      // Reached after all twenty-four lookups succeed; rootView is cast again here and passed
      // alongside activityMainTest, the earlier cast of the same object.
      return new ActivityDevSharedBinding((ConstraintLayout) rootView, activityMainTest,
          clBindProcess, clQrCodeBg, clSharedInfo, clSharedTitle, ivBgTop, ivQrCode, ivSave,
          ivSharedBack, ivUpdate, llSave, llUpdate, photoView, tvBindOne, tvBindSetupOne,
          tvBindSetupThree, tvBindSetupTwo, tvIndate, tvSave, tvSetupOne, tvSetupThree, tvSetupTwo,
          tvSharedTitle, tvTipsThree, tvTitleCarNo);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the same message text as the other bindings in this
    // package use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
