/*
 * Gives typed access to ten views of the fragment_personallog layout, which has a ConstraintLayout
 * root: three TextViews, three ImageViews, two EditTexts, a Button and a LinearLayout. inflate
 * turns R.layout.fragment_personallog into a view tree and hands its root to bind. bind resolves
 * each id in turn and either builds the holder or throws NullPointerException naming the first id
 * it could not find, so a binding never holds a null field.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class FragmentPersonallogBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the ConstraintLayout type
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView cleanPassword;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView ivCleanPhone;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final TextView personalText;

  @NonNull
  public final TextView regist;

  @NonNull
  public final LinearLayout relativeCenter;

  /**
   * Private so the only way to get an instance is bind, which has already checked all ten
   * arguments against null.
   */
  private FragmentPersonallogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView cleanPassword, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull TextView forgetPassword, @NonNull ImageView ivCleanPhone,
      @NonNull ImageView ivShowPwd, @NonNull TextView personalText, @NonNull TextView regist,
      @NonNull LinearLayout relativeCenter) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cleanPassword = cleanPassword;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.forgetPassword = forgetPassword;
    this.ivCleanPhone = ivCleanPhone;
    this.ivShowPwd = ivShowPwd;
    this.personalText = personalText;
    this.regist = regist;
    this.relativeCenter = relativeCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonallogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonallogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view. With true, inflate would
    // return the parent instead, and bind would search the wrong tree. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_personallog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonallogBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null breaks out of this block to the throw below.
    // If btn_login and relative_center were both missing, only btn_login would be named, since it
    // is checked first.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById is generic, so the result is cast to Button at this assignment. A view
      // of another type under btn_login throws ClassCastException rather than reaching the null
      // check.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.clean_password;
      ImageView cleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (cleanPassword == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.iv_clean_phone;
      ImageView ivCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPhone == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd;
      ImageView ivShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.personal_text;
      TextView personalText = ViewBindings.findChildViewById(rootView, id);
      if (personalText == null) {
        break missingId;
      }

      id = R.id.regist;
      TextView regist = ViewBindings.findChildViewById(rootView, id);
      if (regist == null) {
        break missingId;
      }

      id = R.id.relative_center;
      LinearLayout relativeCenter = ViewBindings.findChildViewById(rootView, id);
      if (relativeCenter == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentPersonallogBinding((ConstraintLayout) rootView, btnLogin, cleanPassword,
          etMobile, etPassword, forgetPassword, ivCleanPhone, ivShowPwd, personalText, regist,
          relativeCenter);
    }
    // getResourceName turns the int id into a readable name such as
    // "cn.com.jalnenor.azdome:id/btn_login", so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, with id holding the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
