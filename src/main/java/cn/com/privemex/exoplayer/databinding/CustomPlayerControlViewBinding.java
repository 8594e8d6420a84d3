/*
 * View binding for the custom_player_control_view layout, holding twenty-three required child
 * views along with the root ConstraintLayout. These include the play and pause buttons, the
 * position and duration texts, the progress bar, the screenshot and speed buttons, the gesture
 * indicator and a vertical progress layout. inflate builds the tree and calls bind, which looks up
 * each view by ID in a fixed order and stops at the first one absent with a NullPointerException
 * naming it. The constructor is private, so bind is the only way to get an instance, and every
 * exposed field refers to a view that was found.
 */
package cn.com.privemex.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.privemex.exoplayer.R;
import cn.com.privemex.exoplayer.view.VerticalProgressLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.internal.BaselineLayout;

public final class CustomPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID bottom_line must be a BaselineLayout from the Material library's internal
   * package; a different class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BaselineLayout bottomLine;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final TextView btnScreenshotByFfmpeg;

  @NonNull
  public final TextView btnScreenshotByGlide;

  @NonNull
  public final TextView btnScreenshotByMedia;

  @NonNull
  public final ImageView btnSet;

  @NonNull
  public final ImageView btnVideoReturn;

  @NonNull
  public final ImageView btnVideoSpeed;

  @NonNull
  public final ConstraintLayout clGestureType;

  @NonNull
  public final ConstraintLayout clVideoBottom;

  /**
   * clVideoSet is a LinearLayout, unlike the ConstraintLayout fields that share the cl prefix; the
   * declared type, not the name, decides the cast in bind.
   */
  @NonNull
  public final LinearLayout clVideoSet;

  @NonNull
  public final ConstraintLayout clVideoTop;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * exoProgress is the library's DefaultTimeBar, looked up by the ID that ExoPlayer's UI module
   * declares rather than one from this app's resources.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView imgGestureType;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * vpLayout is this project's VerticalProgressLayout; the binding only holds the reference and
   * does not configure it.
   */
  @NonNull
  public final VerticalProgressLayout vpLayout;

  /**
   * Private so that only bind can create instances, after every lookup has returned a non-null
   * view.
   */
  private CustomPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaselineLayout bottomLine, @NonNull ImageView btnFullscreen,
      @NonNull TextView btnScreenshotByFfmpeg, @NonNull TextView btnScreenshotByGlide,
      @NonNull TextView btnScreenshotByMedia, @NonNull ImageView btnSet,
      @NonNull ImageView btnVideoReturn, @NonNull ImageView btnVideoSpeed,
      @NonNull ConstraintLayout clGestureType, @NonNull ConstraintLayout clVideoBottom,
      @NonNull LinearLayout clVideoSet, @NonNull ConstraintLayout clVideoTop,
      @NonNull TextView exoDuration, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull FrameLayout flPlayer, @NonNull ImageView imgGestureType, @NonNull TextView tvMsg1,
      @NonNull TextView tvMsg2, @NonNull TextView tvVideoTitle,
      @NonNull VerticalProgressLayout vpLayout) {
    // Fields are assigned once here and are final, so a binding never points at different views
    // later.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnFullscreen = btnFullscreen;
    this.btnScreenshotByFfmpeg = btnScreenshotByFfmpeg;
    this.btnScreenshotByGlide = btnScreenshotByGlide;
    this.btnScreenshotByMedia = btnScreenshotByMedia;
    this.btnSet = btnSet;
    this.btnVideoReturn = btnVideoReturn;
    this.btnVideoSpeed = btnVideoSpeed;
    this.clGestureType = clGestureType;
    this.clVideoBottom = clVideoBottom;
    this.clVideoSet = clVideoSet;
    this.clVideoTop = clVideoTop;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.flPlayer = flPlayer;
    this.imgGestureType = imgGestureType;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvVideoTitle = tvVideoTitle;
    this.vpLayout = vpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached so bind can check it first; a true attachToParent
    // then adds the root by hand and needs a non-null parent, and the result is returned either
    // way.
    View root = inflater.inflate(R.layout.custom_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlayerControlViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: every step sets id before searching, so any break
    // leaves id naming the view that was not found.
    missingId: {
      // Lookups run in the field order of the class; if several views are missing, only the first
      // in this order is reported.
      id = R.id.bottom_line;
      BaselineLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_fullscreen;
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_screenshot_by_ffmpeg;
      TextView btnScreenshotByFfmpeg = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshotByFfmpeg == null) {
        break missingId;
      }

      id = R.id.btn_screenshot_by_glide;
      TextView btnScreenshotByGlide = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshotByGlide == null) {
        break missingId;
      }

      id = R.id.btn_screenshot_by_media;
      TextView btnScreenshotByMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshotByMedia == null) {
        break missingId;
      }

      id = R.id.btn_set;
      ImageView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_video_return;
      ImageView btnVideoReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoReturn == null) {
        break missingId;
      }

      id = R.id.btn_video_speed;
      ImageView btnVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSpeed == null) {
        break missingId;
      }

      id = R.id.cl_gesture_type;
      ConstraintLayout clGestureType = ViewBindings.findChildViewById(rootView, id);
      if (clGestureType == null) {
        break missingId;
      }

      // cl_video_bottom and cl_video_top are separate lookups, and each must be present somewhere
      // under the root.
      id = R.id.cl_video_bottom;
      ConstraintLayout clVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (clVideoBottom == null) {
        break missingId;
      }

      id = R.id.cl_video_set;
      LinearLayout clVideoSet = ViewBindings.findChildViewById(rootView, id);
      if (clVideoSet == null) {
        break missingId;
      }

      id = R.id.cl_video_top;
      ConstraintLayout clVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (clVideoTop == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      // exo_pause is checked before exo_play, so when both are absent the message names exo_pause.
      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      // Unlike the other IDs, this one comes from com.google.android.exoplayer2.ui.R, so the
      // layout must give the time bar ExoPlayer's own exo_progress ID.
      id = com.google.android.exoplayer2.ui.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.img_gesture_type;
      ImageView imgGestureType = ViewBindings.findChildViewById(rootView, id);
      if (imgGestureType == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-three views were found.
      id = R.id.vp_layout;
      VerticalProgressLayout vpLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new CustomPlayerControlViewBinding((ConstraintLayout) rootView, bottomLine,
          btnFullscreen, btnScreenshotByFfmpeg, btnScreenshotByGlide, btnScreenshotByMedia, btnSet,
          btnVideoReturn, btnVideoSpeed, clGestureType, clVideoBottom, clVideoSet, clVideoTop,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, flPlayer, imgGestureType, tvMsg1,
          tvMsg2, tvVideoTitle, vpLayout);
    }
    // Only reached by break; getResourceName converts id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
