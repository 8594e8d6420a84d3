/*
 * Ties the activity_feed_back layout to typed references for its root LinearLayout and nineteen
 * views that carry ids, so callers reach each widget as a field instead of looking it up. Callers
 * either inflate the layout through one of the two inflate overloads or hand an existing view tree
 * to bind. Both routes end in bind, which resolves every id in a fixed order and only then calls
 * the private constructor. A binding therefore exists only when every listed view was found; a
 * missing one stops construction with a NullPointerException naming that id. All fields are final
 * and set once, so a new view tree needs a new binding.
 */
package com.jalnenor.logmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.logmanager.R;
import com.jalnenor.logmanager.view.RoundConstraintLayout;
import com.jalnenor.logmanager.view.RoundTextView;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the view it receives, so
   * the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedbackPhone;

  @NonNull
  public final EditText etFeedbackText;

  @NonNull
  public final LinearLayout lAppLog;

  @NonNull
  public final LinearLayout lDeviceLog;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final RoundConstraintLayout layoutAddFeedback;

  @NonNull
  public final LinearLayout layoutFeedbackTips;

  @NonNull
  public final ConstraintLayout layoutSubmit;

  @NonNull
  public final LinearLayout llAppLogQuestion;

  @NonNull
  public final LinearLayout llDeviceLogQuestion;

  @NonNull
  public final RecyclerView photoFeedRecyclerView;

  @NonNull
  public final TextView tvAppLog;

  @NonNull
  public final TextView tvDeviceLog;

  @NonNull
  public final TextView tvDeviceLogInfo;

  @NonNull
  public final RoundTextView tvFeedbackSubmit1;

  @NonNull
  public final RoundTextView tvFeedbackSubmit2;

  @NonNull
  public final TextView tvGetDeviceLog;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final SwitchCompat vAppLogSwitch;

  /**
   * Private so instances come only from bind, after every argument was checked non-null; it stores
   * each view as given.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedbackPhone,
      @NonNull EditText etFeedbackText, @NonNull LinearLayout lAppLog,
      @NonNull LinearLayout lDeviceLog, @NonNull LinearLayout layoutAdd,
      @NonNull RoundConstraintLayout layoutAddFeedback, @NonNull LinearLayout layoutFeedbackTips,
      @NonNull ConstraintLayout layoutSubmit, @NonNull LinearLayout llAppLogQuestion,
      @NonNull LinearLayout llDeviceLogQuestion, @NonNull RecyclerView photoFeedRecyclerView,
      @NonNull TextView tvAppLog, @NonNull TextView tvDeviceLog, @NonNull TextView tvDeviceLogInfo,
      @NonNull RoundTextView tvFeedbackSubmit1, @NonNull RoundTextView tvFeedbackSubmit2,
      @NonNull TextView tvGetDeviceLog, @NonNull TextView tvInputNum,
      @NonNull SwitchCompat vAppLogSwitch) {
    this.rootView = rootView;
    this.etFeedbackPhone = etFeedbackPhone;
    this.etFeedbackText = etFeedbackText;
    this.lAppLog = lAppLog;
    this.lDeviceLog = lDeviceLog;
    this.layoutAdd = layoutAdd;
    this.layoutAddFeedback = layoutAddFeedback;
    this.layoutFeedbackTips = layoutFeedbackTips;
    this.layoutSubmit = layoutSubmit;
    this.llAppLogQuestion = llAppLogQuestion;
    this.llDeviceLogQuestion = llDeviceLogQuestion;
    this.photoFeedRecyclerView = photoFeedRecyclerView;
    this.tvAppLog = tvAppLog;
    this.tvDeviceLog = tvDeviceLog;
    this.tvDeviceLogInfo = tvDeviceLogInfo;
    this.tvFeedbackSubmit1 = tvFeedbackSubmit1;
    this.tvFeedbackSubmit2 = tvFeedbackSubmit2;
    this.tvGetDeviceLog = tvGetDeviceLog;
    this.tvInputNum = tvInputNum;
    this.vAppLogSwitch = vAppLogSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must attach it.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater then returns the
    // inflated view itself rather than the parent, which bind needs; the parent still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too. Lookups follow the field order, so when several views
   * are missing only the first is reported: with both et_feedback_text and tv_input_num absent,
   * the message cites et_feedback_text.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_feedback_phone;
      // findChildViewById returns null rather than throwing when the id is absent, which every
      // check below relies on.
      EditText etFeedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackPhone == null) {
        break missingId;
      }

      id = R.id.et_feedback_text;
      EditText etFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackText == null) {
        break missingId;
      }

      id = R.id.l_app_log;
      LinearLayout lAppLog = ViewBindings.findChildViewById(rootView, id);
      if (lAppLog == null) {
        break missingId;
      }

      id = R.id.l_device_log;
      LinearLayout lDeviceLog = ViewBindings.findChildViewById(rootView, id);
      if (lDeviceLog == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_add_feedback;
      RoundConstraintLayout layoutAddFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFeedback == null) {
        break missingId;
      }

      id = R.id.layout_feedback_tips;
      LinearLayout layoutFeedbackTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackTips == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      ConstraintLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.ll_app_log_question;
      LinearLayout llAppLogQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llAppLogQuestion == null) {
        break missingId;
      }

      id = R.id.ll_device_log_question;
      LinearLayout llDeviceLogQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceLogQuestion == null) {
        break missingId;
      }

      id = R.id.photo_feed_recycler_view;
      RecyclerView photoFeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoFeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_app_log;
      TextView tvAppLog = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLog == null) {
        break missingId;
      }

      id = R.id.tv_device_log;
      TextView tvDeviceLog = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLog == null) {
        break missingId;
      }

      id = R.id.tv_device_log_info;
      TextView tvDeviceLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLogInfo == null) {
        break missingId;
      }

      id = R.id.tv_feedback_submit1;
      RoundTextView tvFeedbackSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubmit1 == null) {
        break missingId;
      }

      id = R.id.tv_feedback_submit2;
      RoundTextView tvFeedbackSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubmit2 == null) {
        break missingId;
      }

      id = R.id.tv_get_device_log;
      TextView tvGetDeviceLog = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDeviceLog == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.v_app_log_switch;
      SwitchCompat vAppLogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vAppLogSwitch == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityFeedBackBinding((LinearLayout) rootView, etFeedbackPhone, etFeedbackText,
          lAppLog, lDeviceLog, layoutAdd, layoutAddFeedback, layoutFeedbackTips, layoutSubmit,
          llAppLogQuestion, llDeviceLogQuestion, photoFeedRecyclerView, tvAppLog, tvDeviceLog,
          tvDeviceLogInfo, tvFeedbackSubmit1, tvFeedbackSubmit2, tvGetDeviceLog, tvInputNum,
          vAppLogSwitch);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
