/*
 * Wraps the fragment_personalreg layout, whose root is a ConstraintLayout, as seven typed, final
 * view fields. inflate builds the tree from R.layout.fragment_personalreg and passes the root to
 * bind. bind searches under that root for each id in turn and constructs the binding only when
 * every view is present. Otherwise it throws NullPointerException with the resource name of the
 * first absent id.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class FragmentPersonalregBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView cleanPassword;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivCleanPhone;

  @NonNull
  public final ImageView ivShowPwd;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentPersonalregBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout body,
      @NonNull Button btnLogin, @NonNull ImageView cleanPassword, @NonNull EditText etMobile,
      @NonNull EditText etPassword, @NonNull ImageView ivCleanPhone,
      @NonNull ImageView ivShowPwd) {
    this.rootView = rootView;
    this.body = body;
    this.btnLogin = btnLogin;
    this.cleanPassword = cleanPassword;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivCleanPhone = ivCleanPhone;
    this.ivShowPwd = ivShowPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalregBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalregBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done with addView so that root
    // stays the layout's top view rather than the parent that inflate returns when attaching.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_personalreg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalregBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id set to the missing view's id. With body and
    // iv_show_pwd both absent, body is reported, as it is looked up first.
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The ids btn_login, clean_password, et_mobile, et_password, iv_clean_phone and iv_show_pwd
      // are also looked up by FragmentPersonallogBinding. The search covers only views under
      // rootView, so each binding finds the views of its own tree.
      id = R.id.btn_login;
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPersonalregBinding((ConstraintLayout) rootView, body, btnLogin,
          cleanPassword, etMobile, etPassword, ivCleanPhone, ivShowPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
