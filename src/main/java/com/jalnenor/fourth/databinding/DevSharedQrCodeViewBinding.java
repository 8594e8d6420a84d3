/*
 * Binds the dev_shared_qr_code_view tree, whose root is a plain ConstraintLayout, to sixteen
 * public view fields. inflate builds the tree and hands its root to bind. bind then looks up every
 * field by id beneath that root. The lookups run in a fixed sequence and the first id not found
 * ends binding with a NullPointerException carrying that id's resource name. A view found under
 * the right id but of the wrong class fails instead with ClassCastException at its assignment.
 * Either way a caller never receives a binding with a null field.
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

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.R;

public final class DevSharedQrCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clBindProcess;

  @NonNull
  public final RoundConstraintLayout clQrCodeBg;

  @NonNull
  public final ConstraintLayout clSharedInfo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrIcon;

  @NonNull
  public final ImageView ivViewQrCode;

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
  public final TextView tvQrAccount;

  @NonNull
  public final TextView tvQrCarNo;

  @NonNull
  public final TextView tvSetupOne;

  @NonNull
  public final TextView tvSetupThree;

  @NonNull
  public final TextView tvSetupTwo;

  /**
   * Private constructor taking the root plus sixteen views, all already checked non-null by bind;
   * keep its parameter order in step with the return statement in bind when adding or removing a
   * view.
   */
  private DevSharedQrCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clBindProcess, @NonNull RoundConstraintLayout clQrCodeBg,
      @NonNull ConstraintLayout clSharedInfo, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivQrIcon, @NonNull ImageView ivViewQrCode, @NonNull TextView tvBindOne,
      @NonNull TextView tvBindSetupOne, @NonNull TextView tvBindSetupThree,
      @NonNull TextView tvBindSetupTwo, @NonNull TextView tvIndate, @NonNull TextView tvQrAccount,
      @NonNull TextView tvQrCarNo, @NonNull TextView tvSetupOne, @NonNull TextView tvSetupThree,
      @NonNull TextView tvSetupTwo) {
    this.rootView = rootView;
    this.clBindProcess = clBindProcess;
    this.clQrCodeBg = clQrCodeBg;
    this.clSharedInfo = clSharedInfo;
    this.ivQrCode = ivQrCode;
    this.ivQrIcon = ivQrIcon;
    this.ivViewQrCode = ivViewQrCode;
    this.tvBindOne = tvBindOne;
    this.tvBindSetupOne = tvBindSetupOne;
    this.tvBindSetupThree = tvBindSetupThree;
    this.tvBindSetupTwo = tvBindSetupTwo;
    this.tvIndate = tvIndate;
    this.tvQrAccount = tvQrAccount;
    this.tvQrCarNo = tvQrCarNo;
    this.tvSetupOne = tvSetupOne;
    this.tvSetupThree = tvSetupThree;
    this.tvSetupTwo = tvSetupTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevSharedQrCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSharedQrCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true; passing parent still gives
    // the root layout params from that parent, and the manual addView below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dev_shared_qr_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevSharedQrCodeViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read only after a break, so the error always reports
    // the lookup that just failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names, so tv_bind_setup_three is checked before
      // tv_bind_setup_two; when several views are missing, only the first in this order is
      // reported.
      id = R.id.cl_bind_process;
      // findChildViewById returns an inferred type, so a view of another class under
      // cl_bind_process throws ClassCastException here rather than falling through to the
      // missing-id path.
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

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_icon;
      ImageView ivQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQrIcon == null) {
        break missingId;
      }

      id = R.id.iv_view_qr_code;
      ImageView ivViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivViewQrCode == null) {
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

      // Example: if only tv_indate is absent, the ten lookups before it succeed, this check breaks
      // with id equal to R.id.tv_indate, and the five later lookups never run.
      id = R.id.tv_indate;
      TextView tvIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndate == null) {
        break missingId;
      }

      id = R.id.tv_qr_account;
      TextView tvQrAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvQrAccount == null) {
        break missingId;
      }

      id = R.id.tv_qr_car_no;
      TextView tvQrCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCarNo == null) {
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

      // The root cast needs the layout root to be a ConstraintLayout; the sixteen found views
      // follow in the same order as the constructor's parameters.
      return new DevSharedQrCodeViewBinding((ConstraintLayout) rootView, clBindProcess, clQrCodeBg,
          clSharedInfo, ivQrCode, ivQrIcon, ivViewQrCode, tvBindOne, tvBindSetupOne,
          tvBindSetupThree, tvBindSetupTwo, tvIndate, tvQrAccount, tvQrCarNo, tvSetupOne,
          tvSetupThree, tvSetupTwo);
    }
    // getResourceName gives a package:id/entry string, so the message names the layout id as
    // written rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
