/*
 * Binds the activity_set_wifi layout, a ConstraintLayout root with a RoundButton, one EditText and
 * three title TextViews, to final typed fields. inflate builds the tree without attaching it
 * through the inflater, adds it to parent when asked, and passes it to bind. bind finds each child
 * by id in a fixed order and either constructs the binding or throws an exception that names the
 * first id it could not find.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;
import com.jalnenor.common_round.RoundButton;

public final class ActivitySetWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnSetWifiSubmit;

  @NonNull
  public final EditText etSetWifi;

  @NonNull
  public final TextView tvSetWifiTitle;

  @NonNull
  public final TextView tvSetWifiTitle2;

  @NonNull
  public final TextView tvSetWifiTitle3;

  /**
   * Private, so an instance comes only from bind, after all five lookups have returned non-null
   * views.
   */
  private ActivitySetWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnSetWifiSubmit, @NonNull EditText etSetWifi,
      @NonNull TextView tvSetWifiTitle, @NonNull TextView tvSetWifiTitle2,
      @NonNull TextView tvSetWifiTitle3) {
    this.rootView = rootView;
    this.btnSetWifiSubmit = btnSetWifiSubmit;
    this.etSetWifi = etSetWifi;
    this.tvSetWifiTitle = tvSetWifiTitle;
    this.tvSetWifiTitle2 = tvSetWifiTitle2;
    this.tvSetWifiTitle3 = tvSetWifiTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated root; parent is used only for layout
    // params until addView runs.
    View root = inflater.inflate(R.layout.activity_set_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWifiBinding bind(@NonNull View rootView) {
    int id;
    // Example: if et_set_wifi is missing, the button lookup succeeds, id is then set to
    // R.id.et_set_wifi, that lookup returns null, and the break skips the three title lookups.
    missingId: {
      id = R.id.btn_set_wifi_submit;
      RoundButton btnSetWifiSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWifiSubmit == null) {
        break missingId;
      }

      id = R.id.et_set_wifi;
      EditText etSetWifi = ViewBindings.findChildViewById(rootView, id);
      if (etSetWifi == null) {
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

      id = R.id.tv_set_wifi_title3;
      TextView tvSetWifiTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWifiTitle3 == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; another root class throws ClassCastException
      // here.
      return new ActivitySetWifiBinding((ConstraintLayout) rootView, btnSetWifiSubmit, etSetWifi,
          tvSetWifiTitle, tvSetWifiTitle2, tvSetWifiTitle3);
    }
    // id still holds the failed id at this point, so the message names exactly the view that
    // stopped the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
