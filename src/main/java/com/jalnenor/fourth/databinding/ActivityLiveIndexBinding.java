/*
 * Holds typed references to the views of the activity_live_index layout so callers need no further
 * id lookups. inflate builds the view tree from that layout and hands its root to bind. bind finds
 * each required child by id and passes them all to the private constructor, which stores them in
 * final public fields; getRoot returns the root. bind is all-or-nothing: if any child is absent it
 * throws rather than returning a partly filled object. Instances share no state, and each refers
 * only to the tree it was built from.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.baselib.view.RoundLinearLayout;
import cn.com.jalnenor.baselib.view.RoundTextView;

import com.jalnenor.fourth.R;
import com.dueeeke.videoplayer.player.IjkVideoView;

public final class ActivityLiveIndexBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind stores the same object in clTotal.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPermissionCancel;

  @NonNull
  public final Button btnPermissionSetting;

  /**
   * Not found by id: bind casts the root itself into this field, so it always equals rootView and
   * never refers to a descendant.
   */
  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final FrameLayout flIjkDeviceLive;

  /**
   * Video view class from the imported player library; bind requires the view with id
   * ijk_devices_live to be an instance of it.
   */
  @NonNull
  public final IjkVideoView ijkDevicesLive;

  @NonNull
  public final LinearLayout iv4gVoice;

  @NonNull
  public final ImageView ivLiveCapture;

  @NonNull
  public final ImageView ivLiveFullscreen;

  @NonNull
  public final ImageView ivLiveRecord;

  @NonNull
  public final ImageView ivLiveSonance;

  @NonNull
  public final ImageView ivLiveSwitch;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceDance11;

  @NonNull
  public final ImageView ivVoiceDance22;

  @NonNull
  public final ImageView ivVoiceDance33;

  @NonNull
  public final ImageView lastZhen;

  /**
   * Typed with the baselib RoundLinearLayout, while rlCountDown uses the common_round class of the
   * same simple name; bind requires each view to be an instance of its own declared class.
   */
  @NonNull
  public final RoundLinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutLive;

  @NonNull
  public final LinearLayout layoutVideoBtn;

  @NonNull
  public final ConstraintLayout layoutVoice;

  @NonNull
  public final LinearLayout layoutVoiceButton;

  @NonNull
  public final ConstraintLayout layoutVoicePermission;

  /**
   * Fully qualified because the simple name RoundLinearLayout is already taken by the baselib
   * import.
   */
  @NonNull
  public final com.jalnenor.common_round.RoundLinearLayout rlCountDown;

  @NonNull
  public final RelativeLayout rlLiveMapParent;

  @NonNull
  public final RoundTextView rtvDot;

  @NonNull
  public final ProgressBar switchPb;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvFlow;

  /**
   * Fully qualified for the same reason as rlCountDown, since RoundTextView is imported from
   * baselib for rtvDot.
   */
  @NonNull
  public final com.jalnenor.common_round.RoundTextView tvFr;

  @NonNull
  public final TextView tvLiveSetup;

  @NonNull
  public final TextView tvPermissionMsg;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceText;

  /**
   * Typed as plain View, so any view class placed under v_live satisfies bind.
   */
  @NonNull
  public final View vLive;

  @NonNull
  public final View vXDialogLine;

  /**
   * Private, so bind is the only way to build an instance. It receives views that bind has already
   * checked for null and stores each once in a final field.
   */
  private ActivityLiveIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPermissionCancel, @NonNull Button btnPermissionSetting,
      @NonNull ConstraintLayout clTotal, @NonNull FrameLayout flIjkDeviceLive,
      @NonNull IjkVideoView ijkDevicesLive, @NonNull LinearLayout iv4gVoice,
      @NonNull ImageView ivLiveCapture, @NonNull ImageView ivLiveFullscreen,
      @NonNull ImageView ivLiveRecord, @NonNull ImageView ivLiveSonance,
      @NonNull ImageView ivLiveSwitch, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceDance11, @NonNull ImageView ivVoiceDance22,
      @NonNull ImageView ivVoiceDance33, @NonNull ImageView lastZhen,
      @NonNull RoundLinearLayout layoutBottom, @NonNull ConstraintLayout layoutLive,
      @NonNull LinearLayout layoutVideoBtn, @NonNull ConstraintLayout layoutVoice,
      @NonNull LinearLayout layoutVoiceButton, @NonNull ConstraintLayout layoutVoicePermission,
      @NonNull com.jalnenor.common_round.RoundLinearLayout rlCountDown,
      @NonNull RelativeLayout rlLiveMapParent,
      @NonNull RoundTextView rtvDot, @NonNull ProgressBar switchPb, @NonNull TextView tvAddr,
      @NonNull TextView tvCountDown, @NonNull TextView tvFlow,
      @NonNull com.jalnenor.common_round.RoundTextView tvFr,
      @NonNull TextView tvLiveSetup, @NonNull TextView tvPermissionMsg,
      @NonNull TextView tvPermissionTitle, @NonNull TextView tvSpeed, @NonNull TextView tvTime,
      @NonNull TextView tvVoiceText, @NonNull View vLive, @NonNull View vXDialogLine) {
    this.rootView = rootView;
    this.btnPermissionCancel = btnPermissionCancel;
    this.btnPermissionSetting = btnPermissionSetting;
    this.clTotal = clTotal;
    this.flIjkDeviceLive = flIjkDeviceLive;
    this.ijkDevicesLive = ijkDevicesLive;
    this.iv4gVoice = iv4gVoice;
    this.ivLiveCapture = ivLiveCapture;
    this.ivLiveFullscreen = ivLiveFullscreen;
    this.ivLiveRecord = ivLiveRecord;
    this.ivLiveSonance = ivLiveSonance;
    this.ivLiveSwitch = ivLiveSwitch;
    this.ivVoice = ivVoice;
    this.ivVoiceDance11 = ivVoiceDance11;
    this.ivVoiceDance22 = ivVoiceDance22;
    this.ivVoiceDance33 = ivVoiceDance33;
    this.lastZhen = lastZhen;
    this.layoutBottom = layoutBottom;
    this.layoutLive = layoutLive;
    this.layoutVideoBtn = layoutVideoBtn;
    this.layoutVoice = layoutVoice;
    this.layoutVoiceButton = layoutVoiceButton;
    this.layoutVoicePermission = layoutVoicePermission;
    this.rlCountDown = rlCountDown;
    this.rlLiveMapParent = rlLiveMapParent;
    this.rtvDot = rtvDot;
    this.switchPb = switchPb;
    this.tvAddr = tvAddr;
    this.tvCountDown = tvCountDown;
    this.tvFlow = tvFlow;
    this.tvFr = tvFr;
    this.tvLiveSetup = tvLiveSetup;
    this.tvPermissionMsg = tvPermissionMsg;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvVoiceText = tvVoiceText;
    this.vLive = vLive;
    this.vXDialogLine = vXDialogLine;
  }

  /**
   * Declared to return ConstraintLayout rather than View, narrowing the ViewBinding contract so
   * callers can use the root as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root is
   * created detached and gets no layout params from any container.
   */
  @NonNull
  public static ActivityLiveIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. A non-null parent still supplies layout params for the root. Attaching, when
    // requested, is done by hand on the next lines, so bind always receives the root.
    View root = inflater.inflate(R.layout.activity_live_index, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView, so callers must
    // pass a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first writes its id into id, so a break leaves id holding the id that failed.
    // Lookups run in a fixed order and stop at the first miss: if tv_flow and tv_time were both
    // absent, only tv_flow would be reported.
    missingId: {
      id = R.id.btn_permission_cancel;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. The result is cast to the declared type, so a view of the wrong class under
      // the right id throws ClassCastException here instead of taking the break.
      Button btnPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionCancel == null) {
        break missingId;
      }

      id = R.id.btn_permission_setting;
      Button btnPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionSetting == null) {
        break missingId;
      }

      // The root fills clTotal without a search. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any later id is checked.
      ConstraintLayout clTotal = (ConstraintLayout) rootView;

      id = R.id.fl_ijk_device_live;
      FrameLayout flIjkDeviceLive = ViewBindings.findChildViewById(rootView, id);
      if (flIjkDeviceLive == null) {
        break missingId;
      }

      id = R.id.ijk_devices_live;
      IjkVideoView ijkDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (ijkDevicesLive == null) {
        break missingId;
      }

      id = R.id.iv_4g_voice;
      LinearLayout iv4gVoice = ViewBindings.findChildViewById(rootView, id);
      if (iv4gVoice == null) {
        break missingId;
      }

      id = R.id.iv_live_capture;
      ImageView ivLiveCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCapture == null) {
        break missingId;
      }

      id = R.id.iv_live_fullscreen;
      ImageView ivLiveFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_live_record;
      ImageView ivLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRecord == null) {
        break missingId;
      }

      id = R.id.iv_live_sonance;
      ImageView ivLiveSonance = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSonance == null) {
        break missingId;
      }

      id = R.id.iv_live_switch;
      ImageView ivLiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSwitch == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_dance11;
      ImageView ivVoiceDance11 = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDance11 == null) {
        break missingId;
      }

      id = R.id.iv_voice_dance22;
      ImageView ivVoiceDance22 = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDance22 == null) {
        break missingId;
      }

      id = R.id.iv_voice_dance33;
      ImageView ivVoiceDance33 = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDance33 == null) {
        break missingId;
      }

      id = R.id.last_zhen;
      ImageView lastZhen = ViewBindings.findChildViewById(rootView, id);
      if (lastZhen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RoundLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_live;
      ConstraintLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layout_video_btn;
      LinearLayout layoutVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBtn == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      ConstraintLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.layout_voice_button;
      LinearLayout layoutVoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceButton == null) {
        break missingId;
      }

      id = R.id.layout_voice_permission;
      ConstraintLayout layoutVoicePermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePermission == null) {
        break missingId;
      }

      id = R.id.rl_count_down;
      // The target type is the common_round class, not the baselib one imported at the top; the
      // view under rl_count_down must be an instance of it.
      com.jalnenor.common_round.RoundLinearLayout rlCountDown =
          ViewBindings.findChildViewById(rootView, id);
      if (rlCountDown == null) {
        break missingId;
      }

      id = R.id.rl_live_map_parent;
      RelativeLayout rlLiveMapParent = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveMapParent == null) {
        break missingId;
      }

      id = R.id.rtv_dot;
      RoundTextView rtvDot = ViewBindings.findChildViewById(rootView, id);
      if (rtvDot == null) {
        break missingId;
      }

      id = R.id.switch_pb;
      ProgressBar switchPb = ViewBindings.findChildViewById(rootView, id);
      if (switchPb == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_fr;
      // As with rlCountDown, the view under tv_fr must be an instance of the common_round
      // RoundTextView, not the imported baselib class.
      com.jalnenor.common_round.RoundTextView tvFr = ViewBindings.findChildViewById(rootView, id);
      if (tvFr == null) {
        break missingId;
      }

      id = R.id.tv_live_setup;
      TextView tvLiveSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSetup == null) {
        break missingId;
      }

      id = R.id.tv_permission_msg;
      TextView tvPermissionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMsg == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_text;
      TextView tvVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceText == null) {
        break missingId;
      }

      id = R.id.v_live;
      // Declared as View, so this check tests only that the id is present, not its class.
      View vLive = ViewBindings.findChildViewById(rootView, id);
      if (vLive == null) {
        break missingId;
      }

      id = R.id.v_x_dialog_line;
      // Last lookup; reaching the line after it means every required child was found.
      View vXDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (vXDialogLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, which gives the same object already passed as clTotal.
      return new ActivityLiveIndexBinding((ConstraintLayout) rootView, btnPermissionCancel,
          btnPermissionSetting, clTotal, flIjkDeviceLive, ijkDevicesLive, iv4gVoice, ivLiveCapture,
          ivLiveFullscreen, ivLiveRecord, ivLiveSonance, ivLiveSwitch, ivVoice, ivVoiceDance11,
          ivVoiceDance22, ivVoiceDance33, lastZhen, layoutBottom, layoutLive, layoutVideoBtn,
          layoutVoice, layoutVoiceButton, layoutVoicePermission, rlCountDown, rlLiveMapParent,
          rtvDot, switchPb, tvAddr, tvCountDown, tvFlow, tvFr, tvLiveSetup, tvPermissionMsg,
          tvPermissionTitle, tvSpeed, tvTime, tvVoiceText, vLive, vXDialogLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry; for example, a missing tv_speed yields a message ending in
    // :id/tv_speed. An id the resources do not know would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers see any
    // missing view as this exception type, with the id name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
