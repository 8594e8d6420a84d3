/*
 * Binds the activity_camera_ap layout, whose root is a LinearLayout, to seven typed child views: a
 * Button, two ClearEditText fields, a RelativeLayout, two TextViews and a Toolbar. Callers either
 * use one of the two inflate overloads or call bind on a view tree they already have; both paths
 * end in bind. bind checks the children one at a time in field order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.test.ClearEditText;

public final class ActivityCameraApBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginCommit;

  @NonNull
  public final ClearEditText etLoginPassword;

  @NonNull
  public final ClearEditText etLoginWifi;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final TextView ijkPathName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoginForget;

  /**
   * Reachable only from bind, which passes the root and all seven children once each lookup has
   * returned non-null.
   */
  private ActivityCameraApBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginCommit,
      @NonNull ClearEditText etLoginPassword, @NonNull ClearEditText etLoginWifi,
      @NonNull RelativeLayout ijkBack, @NonNull TextView ijkPathName, @NonNull Toolbar toolbar,
      @NonNull TextView tvLoginForget) {
    this.rootView = rootView;
    this.btnLoginCommit = btnLoginCommit;
    this.etLoginPassword = etLoginPassword;
    this.etLoginWifi = etLoginWifi;
    this.ijkBack = ijkBack;
    this.ijkPathName = ijkPathName;
    this.toolbar = toolbar;
    this.tvLoginForget = tvLoginForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps LayoutInflater from attaching; a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_camera_ap, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; the short overload
    // always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraApBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order of these checks decides which id is reported: if both the password and wifi fields
    // were absent, the message names et_login_password because it is checked first.
    missingId: {
      id = R.id.btn_login_commit;
      Button btnLoginCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCommit == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      ClearEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_wifi;
      ClearEditText etLoginWifi = ViewBindings.findChildViewById(rootView, id);
      if (etLoginWifi == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.ijk_path_name;
      TextView ijkPathName = ViewBindings.findChildViewById(rootView, id);
      if (ijkPathName == null) {
        break missingId;
      }

      // If the view under this id is not an androidx.appcompat Toolbar, the assignment fails with
      // ClassCastException rather than reaching the null check.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_login_forget;
      TextView tvLoginForget = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForget == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one.
      return new ActivityCameraApBinding((LinearLayout) rootView, btnLoginCommit, etLoginPassword,
          etLoginWifi, ijkBack, ijkPathName, toolbar, tvLoginForget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
