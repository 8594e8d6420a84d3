/*
 * Gives the login screen typed references to fourteen child views plus the root. inflate creates
 * the layout, optionally adds it to a parent, and calls bind. bind looks up each child by id in a
 * fixed order, stops at the first one missing, and throws with that id's resource name. Only a
 * complete set reaches the private constructor, so a binding never holds a null view. The root is
 * cast to LinearLayout.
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
 * Binds R.layout.activity_login: account and password fields, the server region row, the agreement check box and the log-in, register, forgot-password, help and skip controls.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, the layout's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from bind's lookup.
   */
  @NonNull
  public final RoundButton btnLoginModule;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivPhoneOrEmail;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvAgreePrivacy;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLoginHelp;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSkip;

  /**
   * Arguments follow the same order as the lookups in bind, so adding a view means changing the
   * field, this parameter list and the call in bind together.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnLoginModule,
      @NonNull CheckBox cb,
      @NonNull EditText etPhone,
      @NonNull EditText etPwd,
      @NonNull ImageView ivEye,
      @NonNull ImageView ivLoginBg,
      @NonNull ImageView ivPhoneOrEmail,
      @NonNull LinearLayout llArea,
      @NonNull TextView tvAgreePrivacy,
      @NonNull TextView tvArea,
      @NonNull TextView tvForgetPwd,
      @NonNull TextView tvLoginHelp,
      @NonNull TextView tvRegister,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnLoginModule = btnLoginModule;
    this.cb = cb;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.ivLoginBg = ivLoginBg;
    this.ivPhoneOrEmail = ivPhoneOrEmail;
    this.llArea = llArea;
    this.tvAgreePrivacy = tvAgreePrivacy;
    this.tvArea = tvArea;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLoginHelp = tvLoginHelp;
    this.tvRegister = tvRegister;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The manual addView below keeps the
    // returned root the layout's own view rather than the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The lookup searches below rootView, not rootView itself. The order only decides which
      // missing view is reported first.
      id = R.id.btn_login_module;
      RoundButton btnLoginModule = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginModule == null) {
        break missingId;
      }

      // Bound by the id R.id.cb, the same id the register layout's binding looks up.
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

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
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

      id = R.id.tv_agree_privacy;
      TextView tvAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_help;
      TextView tvLoginHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHelp == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLoginModule, cb, etPhone, etPwd, ivEye, ivLoginBg, ivPhoneOrEmail, llArea, tvAgreePrivacy, tvArea, tvForgetPwd, tvLoginHelp, tvRegister, tvSkip);
    }
    // id holds the id that failed, since each step sets it before looking up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
