/*
 * Binds layout_bottom_wifi_view: a LinearLayout root holding a done Button, an AppCompatEditText
 * for the password, and two TextViews for the length counter and the network name. ModifyWiFiPopup
 * names the same layout in getImplLayoutId but finds these ids with findViewById instead of using
 * this class. The inflate overloads inflate the layout unattached and delegate to bind. bind
 * resolves btn_done, et_pwd, tv_wifi_length and tv_wifi_name in that order, and throws on the
 * first one that is missing.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_xpopup.R;

public final class LayoutBottomWifiViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final TextView tvWifiLength;

  @NonNull
  public final TextView tvWifiName;

  private LayoutBottomWifiViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull AppCompatEditText etPwd, @NonNull TextView tvWifiLength,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etPwd = etPwd;
    this.tvWifiLength = tvWifiLength;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomWifiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomWifiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching happens below only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_wifi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomWifiViewBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so that a break leaves the missing view's id behind for
    // the message.
    int id;
    // Every null lookup breaks out here; only when all four views resolve does the constructor
    // run.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_wifi_length;
      TextView tvWifiLength = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiLength == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so changing the layout's root element type makes this
      // throw ClassCastException.
      return new LayoutBottomWifiViewBinding((LinearLayout) rootView, btnDone, etPwd, tvWifiLength,
          tvWifiName);
    }
    // For example, if et_pwd were absent, id would still be R.id.et_pwd and the exception would
    // name it, even though btn_done had been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
