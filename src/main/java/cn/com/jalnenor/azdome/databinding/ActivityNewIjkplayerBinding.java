/*
 * Holds typed, non-null references to the eighteen views of the activity_new_ijkplayer layout,
 * including a video view, a map view, a toolbar, two speed text views and several button
 * containers. Callers either use one of the two inflate methods, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up every view by id below the root and
 * builds the object only when all eighteen are found. Otherwise it throws before any instance
 * exists, so every public field is set once and is never null.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import com.jalnenor.logmanager.view.RoundConstraintLayout;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.mapbox.mapboxsdk.maps.MapView;

public final class ActivityNewIjkplayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. It is typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final TextView ijkPathName;

  @NonNull
  public final RelativeLayout ijkShareBtn;

  @NonNull
  public final ImageView ivMapOnOff;

  @NonNull
  public final RoundConstraintLayout linearLayout2;

  @NonNull
  public final MapView mapboxView;

  @NonNull
  public final RelativeLayout srMergeBtn;

  @NonNull
  public final RelativeLayout srSwitchBtn;

  @NonNull
  public final TextImageView srSwitchImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final RelativeLayout videoDel;

  @NonNull
  public final RelativeLayout videoDown;

  @NonNull
  public final TextImageView videoDownTextimage;

  @NonNull
  public final IjkVideoView videoView;

  private ActivityNewIjkplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clSpeed,
      @NonNull RelativeLayout ijkBack, @NonNull TextView ijkPathName,
      @NonNull RelativeLayout ijkShareBtn, @NonNull ImageView ivMapOnOff,
      @NonNull RoundConstraintLayout linearLayout2, @NonNull MapView mapboxView,
      @NonNull RelativeLayout srMergeBtn, @NonNull RelativeLayout srSwitchBtn,
      @NonNull TextImageView srSwitchImg, @NonNull Toolbar toolbar, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedUnit, @NonNull RelativeLayout videoDel,
      @NonNull RelativeLayout videoDown, @NonNull TextImageView videoDownTextimage,
      @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clSpeed = clSpeed;
    this.ijkBack = ijkBack;
    this.ijkPathName = ijkPathName;
    this.ijkShareBtn = ijkShareBtn;
    this.ivMapOnOff = ivMapOnOff;
    this.linearLayout2 = linearLayout2;
    this.mapboxView = mapboxView;
    this.srMergeBtn = srMergeBtn;
    this.srSwitchBtn = srSwitchBtn;
    this.srSwitchImg = srSwitchImg;
    this.toolbar = toolbar;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.videoDel = videoDel;
    this.videoDown = videoDown;
    this.videoDownTextimage = videoDownTextimage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so showing or attaching this view brings along
    // every view referenced by the fields.
    return rootView;
  }

  @NonNull
  public static ActivityNewIjkplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewIjkplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container. The
    // false argument stops the inflater from attaching it, because attaching is done below as a
    // separate step.
    View root = inflater.inflate(R.layout.activity_new_ijkplayer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewIjkplayerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it names the first view that was not
    // found, which the error below reports.
    int id;
    // A lookup that returns null breaks out of this labeled block. That skips all later lookups
    // and the constructor and falls through to the throw after the block.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id. The result is cast to the declared local type, so a view
      // of another class fails with ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_speed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.ijk_path_name;
      TextView ijkPathName = ViewBindings.findChildViewById(rootView, id);
      if (ijkPathName == null) {
        break missingId;
      }

      id = R.id.ijk_share_btn;
      RelativeLayout ijkShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (ijkShareBtn == null) {
        break missingId;
      }

      id = R.id.iv_map_on_off;
      ImageView ivMapOnOff = ViewBindings.findChildViewById(rootView, id);
      if (ivMapOnOff == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RoundConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mapbox_view;
      MapView mapboxView = ViewBindings.findChildViewById(rootView, id);
      if (mapboxView == null) {
        break missingId;
      }

      id = R.id.sr_merge_btn;
      RelativeLayout srMergeBtn = ViewBindings.findChildViewById(rootView, id);
      if (srMergeBtn == null) {
        break missingId;
      }

      id = R.id.sr_switch_btn;
      RelativeLayout srSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (srSwitchBtn == null) {
        break missingId;
      }

      id = R.id.sr_switch_img;
      TextImageView srSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (srSwitchImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.video_del;
      RelativeLayout videoDel = ViewBindings.findChildViewById(rootView, id);
      if (videoDel == null) {
        break missingId;
      }

      id = R.id.video_down;
      RelativeLayout videoDown = ViewBindings.findChildViewById(rootView, id);
      if (videoDown == null) {
        break missingId;
      }

      id = R.id.video_down_textimage;
      TextImageView videoDownTextimage = ViewBindings.findChildViewById(rootView, id);
      if (videoDownTextimage == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose top element is another class
      // fails with ClassCastException even when all eighteen ids were found.
      return new ActivityNewIjkplayerBinding((ConstraintLayout) rootView, appBar, clSpeed, ijkBack,
          ijkPathName, ijkShareBtn, ivMapOnOff, linearLayout2, mapboxView, srMergeBtn, srSwitchBtn,
          srSwitchImg, toolbar, tvSpeed, tvSpeedUnit, videoDel, videoDown, videoDownTextimage,
          videoView);
    }
    // Example: if app_bar is found but cl_speed is not, id still holds R.id.cl_speed.
    // getResourceName turns it into the full package:type/entry name, which ends in id/cl_speed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
