/*
 * Exposes thirteen typed child views of the activity_video_share layout, including a RecyclerView
 * and a ZVideoView, along with the RelativeLayout root. Callers get an instance through inflate,
 * which inflates the layout and forwards the root to bind, or by calling bind on an existing view.
 * bind resolves ids in order from app_bar to video_shoot_tip. On the first one it cannot find, it
 * throws NullPointerException carrying that id's resource name; otherwise it passes all thirteen
 * to the private constructor, so each public field is non-null.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.video.ZVideoView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for the layout file {@code /activity_video_share.xml}.
 */
public final class ActivityVideoShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; the type comes from the cast in bind, which requires the top element of
   * the inflated layout to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final RelativeLayout ijkComplete;

  @NonNull
  public final TextView ijkPathName;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout videoFramesLayout;

  @NonNull
  public final RecyclerView videoFramesRecyclerView;

  /**
   * Typed as ZVideoView, so a view of another class under video_loader makes the assignment in
   * bind throw ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final ZVideoView videoLoader;

  @NonNull
  public final TextView videoShootTip;

  private ActivityVideoShareBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout ijkBack, @NonNull RelativeLayout ijkComplete,
      @NonNull TextView ijkPathName, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutSurfaceView, @NonNull ImageView positionIcon,
      @NonNull LinearLayout seekBarLayout, @NonNull Toolbar toolbar,
      @NonNull FrameLayout videoFramesLayout, @NonNull RecyclerView videoFramesRecyclerView,
      @NonNull ZVideoView videoLoader, @NonNull TextView videoShootTip) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ijkBack = ijkBack;
    this.ijkComplete = ijkComplete;
    this.ijkPathName = ijkPathName;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.positionIcon = positionIcon;
    this.seekBarLayout = seekBarLayout;
    this.toolbar = toolbar;
    this.videoFramesLayout = videoFramesLayout;
    this.videoFramesRecyclerView = videoFramesRecyclerView;
    this.videoLoader = videoLoader;
    this.videoShootTip = videoShootTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root itself; with true,
    // LayoutInflater would return the parent instead. parent.addView then attaches the root when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_video_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoShareBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in order, and a null from any one breaks to the throw with id left at
    // that view; a missing ijk_path_name, for example, is reported after app_bar, ijk_back and
    // ijk_complete were found and before layout is tried.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.ijk_complete;
      RelativeLayout ijkComplete = ViewBindings.findChildViewById(rootView, id);
      if (ijkComplete == null) {
        break missingId;
      }

      id = R.id.ijk_path_name;
      TextView ijkPathName = ViewBindings.findChildViewById(rootView, id);
      if (ijkPathName == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_frames_layout;
      FrameLayout videoFramesLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFramesLayout == null) {
        break missingId;
      }

      id = R.id.video_frames_recyclerView;
      RecyclerView videoFramesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoFramesRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_loader;
      ZVideoView videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      id = R.id.video_shoot_tip;
      TextView videoShootTip = ViewBindings.findChildViewById(rootView, id);
      if (videoShootTip == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order; four parameters are RelativeLayout
      // and two are TextView, so a swap among them would still build but bind the wrong views.
      return new ActivityVideoShareBinding((RelativeLayout) rootView, appBar, ijkBack, ijkComplete,
          ijkPathName, layout, layoutSurfaceView, positionIcon, seekBarLayout, toolbar,
          videoFramesLayout, videoFramesRecyclerView, videoLoader, videoShootTip);
    }
    // Resolves the last assigned id to its resource name, so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
