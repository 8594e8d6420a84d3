/*
 * Gives typed access to thirteen views of the activity_vlc layout, whose root is a FrameLayout: an
 * AppBarLayout, a Toolbar, four RelativeLayouts, three ImageViews, a LinearLayout, a Button, a
 * ProgressBar and a plain View. An instance comes from either inflate overload, which inflates and
 * then calls bind, or from bind on an existing tree. bind resolves the ids one after another and
 * builds the object only when every lookup succeeds, so no field is ever null. Otherwise it throws
 * with the name of the first absent id.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityVlcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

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
  public final RelativeLayout ijkSettings;

  @NonNull
  public final Button ijkSnapShot;

  /**
   * This field is typed only as View, so any view class carrying the ijk_view id is accepted. The
   * other fields throw ClassCastException on assignment if the view under their id has a different
   * class.
   */
  @NonNull
  public final View ijkView;

  @NonNull
  public final ImageView imgIjkMode;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlMode;

  /**
   * This is the androidx AppCompat Toolbar, not android.widget.Toolbar, and the view with this id
   * must be of that class.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityVlcBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView icSnapshotImg, @NonNull RelativeLayout ijkBack,
      @NonNull LinearLayout ijkControl, @NonNull RelativeLayout ijkGallery,
      @NonNull ImageView ijkHorizontal, @NonNull RelativeLayout ijkSettings,
      @NonNull Button ijkSnapShot, @NonNull View ijkView, @NonNull ImageView imgIjkMode,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlMode, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.icSnapshotImg = icSnapshotImg;
    this.ijkBack = ijkBack;
    this.ijkControl = ijkControl;
    this.ijkGallery = ijkGallery;
    this.ijkHorizontal = ijkHorizontal;
    this.ijkSettings = ijkSettings;
    this.ijkSnapShot = ijkSnapShot;
    this.ijkView = ijkView;
    this.imgIjkMode = imgIjkMode;
    this.progress = progress;
    this.rlMode = rlMode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVlcBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false. Attaching is
    // done by hand below, so attachToParent set to true with a null parent ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_vlc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVlcBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The checks go from app_bar down to toolbar. If both ijk_gallery and progress are missing,
    // the block exits at ijk_gallery and the message names only that id, so fixing one missing
    // view can bring the next one to light.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.ijk_settings;
      RelativeLayout ijkSettings = ViewBindings.findChildViewById(rootView, id);
      if (ijkSettings == null) {
        break missingId;
      }

      id = R.id.ijk_snap_shot;
      Button ijkSnapShot = ViewBindings.findChildViewById(rootView, id);
      if (ijkSnapShot == null) {
        break missingId;
      }

      id = R.id.ijk_view;
      // The null check still applies here: the type is loose, but the id must still exist beneath
      // the root.
      View ijkView = ViewBindings.findChildViewById(rootView, id);
      if (ijkView == null) {
        break missingId;
      }

      id = R.id.img_ijk_mode;
      ImageView imgIjkMode = ViewBindings.findChildViewById(rootView, id);
      if (imgIjkMode == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups have returned views. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityVlcBinding((FrameLayout) rootView, appBar, icSnapshotImg, ijkBack,
          ijkControl, ijkGallery, ijkHorizontal, ijkSettings, ijkSnapShot, ijkView, imgIjkMode,
          progress, rlMode, toolbar);
    }
    // Looks up the resource name of the id left by the failing lookup, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
