/*
 * Wraps the view tree inflated from layout activity_ijk_video, exposing its ConstraintLayout root
 * and thirty-two required descendants as final typed fields. The descendants include an
 * IjkVideoView, a GifImageView, a GLSurfaceView, a SurfaceView, a Chronometer and a ProgressBar
 * next to plain layouts and images. Both inflate overloads end in bind, which looks up every id in
 * a fixed order and only then calls the private constructor. The first missing view aborts the
 * whole lookup, so a caller gets either a complete instance or an exception, never a partly filled
 * one. After construction the fields are final, and they refer to views that live in the inflated
 * hierarchy.
 */
package cn.com.jalnenor.azdome.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.android.material.appbar.AppBarLayout;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityIjkVideoBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout gifimg1;

  /**
   * GifImageView comes from pl.droidsonroids.gif. The view with id giv_demo must be that class or
   * a subclass, or the lookup's cast fails with ClassCastException.
   */
  @NonNull
  public final GifImageView givDemo;

  @NonNull
  public final ImageView icSnapshotImg;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final LinearLayout ijkControl;

  @NonNull
  public final RelativeLayout ijkGallery;

  @NonNull
  public final ImageView ijkHorizontal;

  @NonNull
  public final RelativeLayout ijkImgCapture;

  @NonNull
  public final RelativeLayout ijkImgCaptureH;

  @NonNull
  public final RelativeLayout ijkImgSd;

  @NonNull
  public final ImageView ijkRecord;

  @NonNull
  public final RelativeLayout ijkRelRecord;

  @NonNull
  public final RelativeLayout ijkSettings;

  @NonNull
  public final ImageView ijkSnapImgStart;

  @NonNull
  public final ImageView ijkSnapImgStop;

  @NonNull
  public final RelativeLayout ijkSnapShot;

  @NonNull
  public final LinearLayout ijkSwitch;

  /**
   * IjkVideoView comes from com.dueeeke.videoplayer.player; the view with id ijk_video must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final IjkVideoView ijkVideo;

  @NonNull
  public final RelativeLayout ijkView;

  /**
   * Typed as plain View, so any view class with id ijk_view_top satisfies the lookup; view2 below
   * is bound the same way.
   */
  @NonNull
  public final View ijkViewTop;

  @NonNull
  public final ImageView imgIjkMode;

  @NonNull
  public final ImageView imgIjkSwitch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlMode;

  /**
   * Bound as Chronometer, so the view with id timer_ijk_video must be one.
   */
  @NonNull
  public final Chronometer timerIjkVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final View view2;

  /**
   * The layout needs both a GLSurfaceView with id vlc_surface and a SurfaceView with id vlc_video.
   * Each is required, so if either is absent, bind throws.
   */
  @NonNull
  public final GLSurfaceView vlcSurface;

  @NonNull
  public final SurfaceView vlcVideo;

  /**
   * The parameters are positional and many share a type, for example thirteen RelativeLayouts.
   * Swapping two same-typed arguments in the call from bind still compiles but stores the wrong
   * view in a field, so this order and the call's order must change together.
   */
  private ActivityIjkVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout gifimg1, @NonNull GifImageView givDemo,
      @NonNull ImageView icSnapshotImg, @NonNull RelativeLayout ijkBack,
      @NonNull LinearLayout ijkControl, @NonNull RelativeLayout ijkGallery,
      @NonNull ImageView ijkHorizontal, @NonNull RelativeLayout ijkImgCapture,
      @NonNull RelativeLayout ijkImgCaptureH, @NonNull RelativeLayout ijkImgSd,
      @NonNull ImageView ijkRecord, @NonNull RelativeLayout ijkRelRecord,
      @NonNull RelativeLayout ijkSettings, @NonNull ImageView ijkSnapImgStart,
      @NonNull ImageView ijkSnapImgStop, @NonNull RelativeLayout ijkSnapShot,
      @NonNull LinearLayout ijkSwitch, @NonNull IjkVideoView ijkVideo,
      @NonNull RelativeLayout ijkView, @NonNull View ijkViewTop, @NonNull ImageView imgIjkMode,
      @NonNull ImageView imgIjkSwitch, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlMode, @NonNull Chronometer timerIjkVideo,
      @NonNull Toolbar toolbar, @NonNull TextView tvResolution, @NonNull View view2,
      @NonNull GLSurfaceView vlcSurface, @NonNull SurfaceView vlcVideo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.gifimg1 = gifimg1;
    this.givDemo = givDemo;
    this.icSnapshotImg = icSnapshotImg;
    this.ijkBack = ijkBack;
    this.ijkControl = ijkControl;
    this.ijkGallery = ijkGallery;
    this.ijkHorizontal = ijkHorizontal;
    this.ijkImgCapture = ijkImgCapture;
    this.ijkImgCaptureH = ijkImgCaptureH;
    this.ijkImgSd = ijkImgSd;
    this.ijkRecord = ijkRecord;
    this.ijkRelRecord = ijkRelRecord;
    this.ijkSettings = ijkSettings;
    this.ijkSnapImgStart = ijkSnapImgStart;
    this.ijkSnapImgStop = ijkSnapImgStop;
    this.ijkSnapShot = ijkSnapShot;
    this.ijkSwitch = ijkSwitch;
    this.ijkVideo = ijkVideo;
    this.ijkView = ijkView;
    this.ijkViewTop = ijkViewTop;
    this.imgIjkMode = imgIjkMode;
    this.imgIjkSwitch = imgIjkSwitch;
    this.progress = progress;
    this.rlMode = rlMode;
    this.timerIjkVideo = timerIjkVideo;
    this.toolbar = toolbar;
    this.tvResolution = tvResolution;
    this.view2 = view2;
    this.vlcSurface = vlcSurface;
    this.vlcVideo = vlcVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIjkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIjkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, even when a parent is given. Attaching
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ijk_video, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIjkVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one ends in an exception.
    int id;
    missingId: {
      // This is the first of thirty-two lookups. A missing app_bar throws at once, without
      // searching any of the others.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The resource id frameLayout is already in camelCase, so the field has the same name.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The resource id gifimg_1 backs the field gifimg1.
      id = R.id.gifimg_1;
      LinearLayout gifimg1 = ViewBindings.findChildViewById(rootView, id);
      if (gifimg1 == null) {
        break missingId;
      }

      id = R.id.giv_demo;
      GifImageView givDemo = ViewBindings.findChildViewById(rootView, id);
      if (givDemo == null) {
        break missingId;
      }

      id = R.id.ic_snapshot_img;
      ImageView icSnapshotImg = ViewBindings.findChildViewById(rootView, id);
      if (icSnapshotImg == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.ijk_control;
      LinearLayout ijkControl = ViewBindings.findChildViewById(rootView, id);
      if (ijkControl == null) {
        break missingId;
      }

      id = R.id.ijk_gallery;
      RelativeLayout ijkGallery = ViewBindings.findChildViewById(rootView, id);
      if (ijkGallery == null) {
        break missingId;
      }

      id = R.id.ijk_horizontal;
      ImageView ijkHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ijkHorizontal == null) {
        break missingId;
      }

      id = R.id.ijk_img_capture;
      RelativeLayout ijkImgCapture = ViewBindings.findChildViewById(rootView, id);
      if (ijkImgCapture == null) {
        break missingId;
      }

      id = R.id.ijk_img_capture_h;
      RelativeLayout ijkImgCaptureH = ViewBindings.findChildViewById(rootView, id);
      if (ijkImgCaptureH == null) {
        break missingId;
      }

      id = R.id.ijk_img_sd;
      RelativeLayout ijkImgSd = ViewBindings.findChildViewById(rootView, id);
      if (ijkImgSd == null) {
        break missingId;
      }

      id = R.id.ijk_record;
      ImageView ijkRecord = ViewBindings.findChildViewById(rootView, id);
      if (ijkRecord == null) {
        break missingId;
      }

      id = R.id.ijk_rel_record;
      RelativeLayout ijkRelRecord = ViewBindings.findChildViewById(rootView, id);
      if (ijkRelRecord == null) {
        break missingId;
      }

      id = R.id.ijk_settings;
      RelativeLayout ijkSettings = ViewBindings.findChildViewById(rootView, id);
      if (ijkSettings == null) {
        break missingId;
      }

      id = R.id.ijk_snap_img_start;
      ImageView ijkSnapImgStart = ViewBindings.findChildViewById(rootView, id);
      if (ijkSnapImgStart == null) {
        break missingId;
      }

      id = R.id.ijk_snap_img_stop;
      ImageView ijkSnapImgStop = ViewBindings.findChildViewById(rootView, id);
      if (ijkSnapImgStop == null) {
        break missingId;
      }

      id = R.id.ijk_snap_shot;
      RelativeLayout ijkSnapShot = ViewBindings.findChildViewById(rootView, id);
      if (ijkSnapShot == null) {
        break missingId;
      }

      id = R.id.ijk_switch;
      LinearLayout ijkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ijkSwitch == null) {
        break missingId;
      }

      id = R.id.ijk_video;
      // The generic lookup returns whatever view carries ijk_video, and the assignment casts it to
      // IjkVideoView. A view of another class here throws ClassCastException, not the missing-view
      // exception.
      IjkVideoView ijkVideo = ViewBindings.findChildViewById(rootView, id);
      if (ijkVideo == null) {
        break missingId;
      }

      id = R.id.ijk_view;
      RelativeLayout ijkView = ViewBindings.findChildViewById(rootView, id);
      if (ijkView == null) {
        break missingId;
      }

      id = R.id.ijk_view_top;
      View ijkViewTop = ViewBindings.findChildViewById(rootView, id);
      if (ijkViewTop == null) {
        break missingId;
      }

      id = R.id.img_ijk_mode;
      ImageView imgIjkMode = ViewBindings.findChildViewById(rootView, id);
      if (imgIjkMode == null) {
        break missingId;
      }

      id = R.id.img_ijk_switch;
      ImageView imgIjkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgIjkSwitch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_mode;
      RelativeLayout rlMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMode == null) {
        break missingId;
      }

      id = R.id.timer_ijk_video;
      Chronometer timerIjkVideo = ViewBindings.findChildViewById(rootView, id);
      if (timerIjkVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.view2;
      // Like ijkViewTop, view2 accepts any View, so only a missing id can fail here.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vlc_surface;
      // Fails with ClassCastException if the view with id vlc_surface is not a GLSurfaceView.
      GLSurfaceView vlcSurface = ViewBindings.findChildViewById(rootView, id);
      if (vlcSurface == null) {
        break missingId;
      }

      id = R.id.vlc_video;
      SurfaceView vlcVideo = ViewBindings.findChildViewById(rootView, id);
      if (vlcVideo == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The root cast throws if the
      // view given to bind is not a ConstraintLayout.
      return new ActivityIjkVideoBinding((ConstraintLayout) rootView, appBar, frameLayout,
          gifimg1, givDemo, icSnapshotImg, ijkBack, ijkControl, ijkGallery, ijkHorizontal,
          ijkImgCapture, ijkImgCaptureH, ijkImgSd, ijkRecord, ijkRelRecord, ijkSettings,
          ijkSnapImgStart, ijkSnapImgStop, ijkSnapShot, ijkSwitch, ijkVideo, ijkView, ijkViewTop,
          imgIjkMode, imgIjkSwitch, progress, rlMode, timerIjkVideo, toolbar, tvResolution, view2,
          vlcSurface, vlcVideo);
    }
    // If ijk_record is missing, the first twelve lookups succeed and the thirteenth breaks with id
    // at ijk_record. The last nineteen lookups never run, and the message carries the full
    // resource name of ijk_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
