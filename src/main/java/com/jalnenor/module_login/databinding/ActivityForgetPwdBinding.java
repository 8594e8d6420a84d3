/*
 * Holds typed references to the views of the forgot-password layout, so a screen needs no lookups
 * of its own. inflate builds the layout and passes the new root to bind. bind looks up nine
 * children by id in a fixed order and either returns a binding holding all of them or throws,
 * naming the first one it could not find. The root must be a LinearLayout, because bind casts it.
 */
package com.jalnenor.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.module_login.R;

import com.jalnenor.common_round.RoundButton;

/**
 * Binds R.layout.activity_forget_pwd: account, verification code and new password, with the region row.
 */
public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * The top view the layout was inflated to. getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvNoCode;

  /**
   * Private, so bind is the only way to get an instance and every field is non-null once it
   * exists.
   */
  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnSubmit,
      @NonNull EditText etPhone,
      @NonNull EditText etPwd,
      @NonNull EditText etVerificationCode,
      @NonNull ImageView ivEye,
      @NonNull LinearLayout llArea,
      @NonNull TextView tvArea,
      @NonNull TextView tvGetVerificationCode,
      @NonNull TextView tvNoCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVerificationCode = etVerificationCode;
    this.ivEye = ivEye;
    this.llArea = llArea;
    this.tvArea = tvArea;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvNoCode = tvNoCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes layout params from parent. Adding the view by
    // hand keeps the return value the layout's own top view; with true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The lookup searches the views below rootView, not rootView itself.
      RoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      TextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_no_code;
      TextView tvNoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCode == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is of another type.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, btnSubmit, etPhone, etPwd, etVerificationCode, ivEye, llArea, tvArea, tvGetVerificationCode, tvNoCode);
    }
    // id still holds the last id tried, which is the missing one. When several views are missing,
    // only the first in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
