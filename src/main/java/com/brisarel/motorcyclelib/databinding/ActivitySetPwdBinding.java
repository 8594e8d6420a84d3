/*
 * Binds the activity_set_pwd layout, whose root is a ConstraintLayout, to eight typed child
 * references: a RoundButton, two CheckBoxes, two EditTexts and three TextViews. inflate creates
 * the view tree without attaching it through the inflater, optionally adds it to parent, and hands
 * it to bind. bind resolves every child by id in a fixed order and throws on the first one it
 * cannot find. Callers read the public fields afterwards; none of the child fields is null,
 * because the constructor runs only after all eight lookups succeed.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;
import com.jalnenor.common_round.RoundButton;

public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnSetWifiSubmit;

  @NonNull
  public final CheckBox cbLoginPwd;

  @NonNull
  public final CheckBox cbLoginPwd2;

  @NonNull
  public final EditText etSetWifi1;

  @NonNull
  public final EditText etSetWifi2;

  @NonNull
  public final TextView tvSetWifiTitle;

  @NonNull
  public final TextView tvSetWifiTitle2;

  @NonNull
  public final TextView tvSetWifiTitle4;

  /**
   * Reachable only from bind; the fields are final, so the bound references cannot be swapped
   * later.
   */
  private ActivitySetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnSetWifiSubmit, @NonNull CheckBox cbLoginPwd,
      @NonNull CheckBox cbLoginPwd2, @NonNull EditText etSetWifi1, @NonNull EditText etSetWifi2,
      @NonNull TextView tvSetWifiTitle, @NonNull TextView tvSetWifiTitle2,
      @NonNull TextView tvSetWifiTitle4) {
    this.rootView = rootView;
    this.btnSetWifiSubmit = btnSetWifiSubmit;
    this.cbLoginPwd = cbLoginPwd;
    this.cbLoginPwd2 = cbLoginPwd2;
    this.etSetWifi1 = etSetWifi1;
    this.etSetWifi2 = etSetWifi2;
    this.tvSetWifiTitle = tvSetWifiTitle;
    this.tvSetWifiTitle2 = tvSetWifiTitle2;
    this.tvSetWifiTitle4 = tvSetWifiTitle4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent instead of the new root; attaching,
    // when asked, happens through addView below.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: button, check boxes, edit texts, then titles. The first
    // null ends the block, so later views are not searched, and the error reports only that first
    // missing id.
    missingId: {
      id = R.id.btn_set_wifi_submit;
      RoundButton btnSetWifiSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWifiSubmit == null) {
        break missingId;
      }

      id = R.id.cb_login_pwd;
      CheckBox cbLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPwd == null) {
        break missingId;
      }

      id = R.id.cb_login_pwd2;
      CheckBox cbLoginPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPwd2 == null) {
        break missingId;
      }

      id = R.id.et_set_wifi1;
      EditText etSetWifi1 = ViewBindings.findChildViewById(rootView, id);
      if (etSetWifi1 == null) {
        break missingId;
      }

      id = R.id.et_set_wifi2;
      EditText etSetWifi2 = ViewBindings.findChildViewById(rootView, id);
      if (etSetWifi2 == null) {
        break missingId;
      }

      id = R.id.tv_set_wifi_title;
      TextView tvSetWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWifiTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_wifi_title2;
      TextView tvSetWifiTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWifiTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_set_wifi_title4;
      TextView tvSetWifiTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWifiTitle4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException even when all eight children exist.
      return new ActivitySetPwdBinding((ConstraintLayout) rootView, btnSetWifiSubmit, cbLoginPwd,
          cbLoginPwd2, etSetWifi1, etSetWifi2, tvSetWifiTitle, tvSetWifiTitle2, tvSetWifiTitle4);
    }
    // Reached only through a break; id still holds the id that failed, and getResourceName turns
    // it into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
