/*
 * Holds typed references to the eleven child views of the activity_speed_alarm_set layout: an
 * EditText, an ImageView, an ImageButton, four TextViews, a RoundTextView and three containers.
 * inflate creates the layout and passes its root to bind. bind locates each child by id in a fixed
 * order and calls the private constructor only after all are found. The first missing id ends
 * binding with a NullPointerException naming it, so a partly filled binding never exists.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.common_round.RoundTextView;
import com.jalnenor.fourth.R;

public final class ActivitySpeedAlarmSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSpeed;

  @NonNull
  public final ImageView ivSpeedClear;

  /**
   * Typed as a plain ConstraintLayout, while rclSpeedOnOff and rclSpeedUnit are
   * RoundConstraintLayout. bind assigns each lookup to its field's type.
   */
  @NonNull
  public final ConstraintLayout rclSpeedEdit;

  @NonNull
  public final RoundConstraintLayout rclSpeedOnOff;

  @NonNull
  public final RoundConstraintLayout rclSpeedUnit;

  @NonNull
  public final RoundTextView rtvSave;

  /**
   * An ImageButton, not a checkable widget, so it holds no checked state of its own.
   */
  @NonNull
  public final ImageButton switchSet;

  @NonNull
  public final TextView tvEditTips;

  @NonNull
  public final TextView tvOnOffTips;

  @NonNull
  public final TextView tvSharedTitle;

  @NonNull
  public final TextView tvSpeedUnit;

  private ActivitySpeedAlarmSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSpeed, @NonNull ImageView ivSpeedClear,
      @NonNull ConstraintLayout rclSpeedEdit, @NonNull RoundConstraintLayout rclSpeedOnOff,
      @NonNull RoundConstraintLayout rclSpeedUnit, @NonNull RoundTextView rtvSave,
      @NonNull ImageButton switchSet, @NonNull TextView tvEditTips, @NonNull TextView tvOnOffTips,
      @NonNull TextView tvSharedTitle, @NonNull TextView tvSpeedUnit) {
    this.rootView = rootView;
    this.etSpeed = etSpeed;
    this.ivSpeedClear = ivSpeedClear;
    this.rclSpeedEdit = rclSpeedEdit;
    this.rclSpeedOnOff = rclSpeedOnOff;
    this.rclSpeedUnit = rclSpeedUnit;
    this.rtvSave = rtvSave;
    this.switchSet = switchSet;
    this.tvEditTips = tvEditTips;
    this.tvOnOffTips = tvOnOffTips;
    this.tvSharedTitle = tvSharedTitle;
    this.tvSpeedUnit = tvSpeedUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast to ConstraintLayout during bind.
    return rootView;
  }

  @NonNull
  public static ActivitySpeedAlarmSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedAlarmSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root view is what gets returned. parent,
    // when present, supplies layout params, and a true attachToParent adds the root to it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_speed_alarm_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedAlarmSetBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being sought, and a null result breaks out of this
    // labeled block. So the error path below always knows which of the eleven views was missing
    // first.
    missingId: {
      id = R.id.et_speed;
      // The generic return type lets each lookup assign straight to its field type; a view of
      // another class under this id throws ClassCastException here.
      EditText etSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etSpeed == null) {
        break missingId;
      }

      id = R.id.iv_speed_clear;
      ImageView ivSpeedClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedClear == null) {
        break missingId;
      }

      id = R.id.rcl_speed_edit;
      ConstraintLayout rclSpeedEdit = ViewBindings.findChildViewById(rootView, id);
      if (rclSpeedEdit == null) {
        break missingId;
      }

      id = R.id.rcl_speed_on_off;
      RoundConstraintLayout rclSpeedOnOff = ViewBindings.findChildViewById(rootView, id);
      if (rclSpeedOnOff == null) {
        break missingId;
      }

      id = R.id.rcl_speed_unit;
      RoundConstraintLayout rclSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (rclSpeedUnit == null) {
        break missingId;
      }

      id = R.id.rtv_save;
      RoundTextView rtvSave = ViewBindings.findChildViewById(rootView, id);
      if (rtvSave == null) {
        break missingId;
      }

      id = R.id.switch_set;
      ImageButton switchSet = ViewBindings.findChildViewById(rootView, id);
      if (switchSet == null) {
        break missingId;
      }

      id = R.id.tv_edit_tips;
      TextView tvEditTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTips == null) {
        break missingId;
      }

      id = R.id.tv_on_off_tips;
      TextView tvOnOffTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOffTips == null) {
        break missingId;
      }

      id = R.id.tv_shared_title;
      TextView tvSharedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      // Runs only when all eleven lookups have succeeded; the root must be a ConstraintLayout for
      // the cast to pass.
      return new ActivitySpeedAlarmSetBinding((ConstraintLayout) rootView, etSpeed, ivSpeedClear,
          rclSpeedEdit, rclSpeedOnOff, rclSpeedUnit, rtvSave, switchSet, tvEditTips, tvOnOffTips,
          tvSharedTitle, tvSpeedUnit);
    }
    // Example: if et_speed and iv_speed_clear exist but rcl_speed_edit does not, id is
    // R.id.rcl_speed_edit here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
