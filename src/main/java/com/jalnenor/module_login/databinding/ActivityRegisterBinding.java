/*
 * Gives the register screen typed references to twelve child views plus the root. inflate creates
 * the layout, optionally adds it to a parent, and calls bind. bind looks up each child by id in a
 * fixed order and throws at the first one missing, naming it. Only a complete set reaches the
 * private constructor, so no field is ever null. The root is cast to LinearLayout.
 */
package com.jalnenor.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binds R.layout.activity_register: account, password and verification-code fields, the region row and the agreement check box.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * getRoot returns this top view as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnRegister;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivPhoneOrEmail;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvAgreePrivacyTwo;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvNoCode;

  /**
   * The parameter order matches the lookups and the constructor call in bind, so all three must
   * change together when a view is added.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnRegister,
      @NonNull CheckBox cb,
      @NonNull EditText etPhone,
      @NonNull EditText etPwd,
      @NonNull EditText etVerificationCode,
      @NonNull ImageView ivEye,
      @NonNull ImageView ivPhoneOrEmail,
      @NonNull LinearLayout llArea,
      @NonNull TextView tvAgreePrivacyTwo,
      @NonNull TextView tvArea,
      @NonNull TextView tvGetVerificationCode,
      @NonNull TextView tvNoCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cb = cb;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVerificationCode = etVerificationCode;
    this.ivEye = ivEye;
    this.ivPhoneOrEmail = ivPhoneOrEmail;
    this.llArea = llArea;
    this.tvAgreePrivacyTwo = tvAgreePrivacyTwo;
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root the layout's own view. A parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The lookup searches below rootView, not rootView itself. The order decides which missing
      // view is named when several are absent.
      id = R.id.btn_register;
      RoundButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // Looked up by R.id.cb, the same id the login binding uses.
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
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

      id = R.id.iv_phone_or_email;
      ImageView ivPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      // This id differs from the login layout's tv_agree_privacy, so the two bindings expose
      // different field names.
      id = R.id.tv_agree_privacy_two;
      TextView tvAgreePrivacyTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePrivacyTwo == null) {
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

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, cb, etPhone, etPwd, etVerificationCode, ivEye, ivPhoneOrEmail, llArea, tvAgreePrivacyTwo, tvArea, tvGetVerificationCode, tvNoCode);
    }
    // id holds the id that failed, and getResourceName turns it into package:type/name text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
