/*
 * Gives typed access to the views of the activity_alarm_detail layout. A root LinearLayout holds a
 * banner, five IjkVideoView players with their frames, two parallel sets of play, fullscreen,
 * seek-bar and time views, three CustomImageView images, and address and time labels. Both inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and then pass the root
 * to bind. bind looks up each of the 28 child views by id in a fixed order and stops at the first
 * one it cannot find, throwing with that id's resource name. A binding is built only once every
 * lookup succeeds, so each public field holds a non-null view.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenor.fourth.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Instances come only from bind, since the constructor is private. Callers keep the instance and
 * reach views through its final fields.
 */
public final class ActivityAlarmDetailBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the view it receives to LinearLayout
   * before it is stored here.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final android.widget.LinearLayout bottomContainer;

  @NonNull
  public final android.widget.TextView currTime;

  /**
   * currTimex is looked up by its own id, curr_timex, independently of currTime. The same holds
   * for the other x-suffixed pairs such as fullscreenx, ivPlayx, seekBarx and totalTimex.
   */
  @NonNull
  public final android.widget.TextView currTimex;

  @NonNull
  public final android.widget.FrameLayout flBanner;

  @NonNull
  public final android.widget.FrameLayout flExo;

  @NonNull
  public final android.widget.FrameLayout flFull;

  @NonNull
  public final android.widget.ImageView fullscreen;

  @NonNull
  public final android.widget.ImageView fullscreenx;

  /**
   * Five IjkVideoView fields follow: full, double left, double right, single and three top. Each
   * is a separate view with its own id, and bind requires all five to be present in the layout.
   */
  @NonNull
  public final com.dueeeke.videoplayer.player.IjkVideoView ijkFullPlay;

  @NonNull
  public final com.dueeeke.videoplayer.player.IjkVideoView ijkPlayDoubleLeft;

  @NonNull
  public final com.dueeeke.videoplayer.player.IjkVideoView ijkPlayDoubleRight;

  @NonNull
  public final com.dueeeke.videoplayer.player.IjkVideoView ijkPlaySingle;

  @NonNull
  public final com.dueeeke.videoplayer.player.IjkVideoView ijkPlayThreeTop;

  @NonNull
  public final android.widget.ImageView ivFullBack;

  @NonNull
  public final com.jalnenor.fourth.CustomImageView ivLeft;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.ImageView ivPlayx;

  @NonNull
  public final com.jalnenor.fourth.CustomImageView ivRight;

  @NonNull
  public final com.jalnenor.fourth.CustomImageView ivTop;

  @NonNull
  public final android.widget.LinearLayout llDirection;

  @NonNull
  public final android.widget.RelativeLayout rlMapParent;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.SeekBar seekBarx;

  @NonNull
  public final android.widget.TextView totalTime;

  @NonNull
  public final android.widget.TextView totalTimex;

  @NonNull
  public final android.widget.TextView tvAddr;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Stores the references exactly as passed and does no lookups or checks of its own. The non-null
   * guarantee of every field rests on bind having rejected any absent view.
   */
  private ActivityAlarmDetailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.youth.banner.Banner banner, @NonNull android.widget.LinearLayout bottomContainer, @NonNull android.widget.TextView currTime, @NonNull android.widget.TextView currTimex, @NonNull android.widget.FrameLayout flBanner, @NonNull android.widget.FrameLayout flExo, @NonNull android.widget.FrameLayout flFull, @NonNull android.widget.ImageView fullscreen, @NonNull android.widget.ImageView fullscreenx, @NonNull com.dueeeke.videoplayer.player.IjkVideoView ijkFullPlay, @NonNull com.dueeeke.videoplayer.player.IjkVideoView ijkPlayDoubleLeft, @NonNull com.dueeeke.videoplayer.player.IjkVideoView ijkPlayDoubleRight, @NonNull com.dueeeke.videoplayer.player.IjkVideoView ijkPlaySingle, @NonNull com.dueeeke.videoplayer.player.IjkVideoView ijkPlayThreeTop, @NonNull android.widget.ImageView ivFullBack, @NonNull com.jalnenor.fourth.CustomImageView ivLeft, @NonNull android.widget.ImageView ivPlay, @NonNull android.widget.ImageView ivPlayx, @NonNull com.jalnenor.fourth.CustomImageView ivRight, @NonNull com.jalnenor.fourth.CustomImageView ivTop, @NonNull android.widget.LinearLayout llDirection, @NonNull android.widget.RelativeLayout rlMapParent, @NonNull android.widget.SeekBar seekBar, @NonNull android.widget.SeekBar seekBarx, @NonNull android.widget.TextView totalTime, @NonNull android.widget.TextView totalTimex, @NonNull android.widget.TextView tvAddr, @NonNull android.widget.TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomContainer = bottomContainer;
    this.currTime = currTime;
    this.currTimex = currTimex;
    this.flBanner = flBanner;
    this.flExo = flExo;
    this.flFull = flFull;
    this.fullscreen = fullscreen;
    this.fullscreenx = fullscreenx;
    this.ijkFullPlay = ijkFullPlay;
    this.ijkPlayDoubleLeft = ijkPlayDoubleLeft;
    this.ijkPlayDoubleRight = ijkPlayDoubleRight;
    this.ijkPlaySingle = ijkPlaySingle;
    this.ijkPlayThreeTop = ijkPlayThreeTop;
    this.ivFullBack = ivFullBack;
    this.ivLeft = ivLeft;
    this.ivPlay = ivPlay;
    this.ivPlayx = ivPlayx;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.llDirection = llDirection;
    this.rlMapParent = rlMapParent;
    this.seekBar = seekBar;
    this.seekBarx = seekBarx;
    this.totalTime = totalTime;
    this.totalTimex = totalTimex;
    this.tvAddr = tvAddr;
    this.tvTime = tvTime;
  }

  /**
   * Returns the stored root, the view a caller places on screen, for example with setContentView.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root itself rather than the parent.
    // Passing parent still lets it build the root's layout params from that parent.
    View root = inflater.inflate(R.layout.activity_alarm_detail, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own top view, which
    // bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every binding made by inflate goes through the same lookups as a view passed to bind
    // directly.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_alarm_detail layout, or any LinearLayout containing
   * all 28 ids. A root of another type raises ClassCastException at construction, after all
   * lookups have passed.
   */
  @NonNull
  public static ActivityAlarmDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup sets id first, then breaks out of this block on null. Falling out of the block
    // is the only way to reach the throw below.
    missingId: {
      // Lookups run in the order written here, so when several views are absent the error names
      // the first one in this order.
      id = R.id.banner;
      com.youth.banner.Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      android.widget.LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.curr_time;
      android.widget.TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.curr_timex;
      android.widget.TextView currTimex = ViewBindings.findChildViewById(rootView, id);
      if (currTimex == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      android.widget.FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_exo;
      android.widget.FrameLayout flExo = ViewBindings.findChildViewById(rootView, id);
      if (flExo == null) {
        break missingId;
      }

      id = R.id.fl_full;
      android.widget.FrameLayout flFull = ViewBindings.findChildViewById(rootView, id);
      if (flFull == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      android.widget.ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.fullscreenx;
      android.widget.ImageView fullscreenx = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenx == null) {
        break missingId;
      }

      id = R.id.ijk_full_play;
      com.dueeeke.videoplayer.player.IjkVideoView ijkFullPlay = ViewBindings.findChildViewById(rootView, id);
      if (ijkFullPlay == null) {
        break missingId;
      }

      id = R.id.ijk_play_double_left;
      com.dueeeke.videoplayer.player.IjkVideoView ijkPlayDoubleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ijkPlayDoubleLeft == null) {
        break missingId;
      }

      id = R.id.ijk_play_double_right;
      com.dueeeke.videoplayer.player.IjkVideoView ijkPlayDoubleRight = ViewBindings.findChildViewById(rootView, id);
      if (ijkPlayDoubleRight == null) {
        break missingId;
      }

      id = R.id.ijk_play_single;
      com.dueeeke.videoplayer.player.IjkVideoView ijkPlaySingle = ViewBindings.findChildViewById(rootView, id);
      if (ijkPlaySingle == null) {
        break missingId;
      }

      id = R.id.ijk_play_three_top;
      com.dueeeke.videoplayer.player.IjkVideoView ijkPlayThreeTop = ViewBindings.findChildViewById(rootView, id);
      if (ijkPlayThreeTop == null) {
        break missingId;
      }

      id = R.id.iv_full_back;
      android.widget.ImageView ivFullBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFullBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      com.jalnenor.fourth.CustomImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_play;
      android.widget.ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_playx;
      android.widget.ImageView ivPlayx = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayx == null) {
        break missingId;
      }

      id = R.id.iv_right;
      com.jalnenor.fourth.CustomImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      com.jalnenor.fourth.CustomImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_direction;
      android.widget.LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.rl_map_parent;
      android.widget.RelativeLayout rlMapParent = ViewBindings.findChildViewById(rootView, id);
      if (rlMapParent == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      android.widget.SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // This id is named seekBarx rather than in the snake_case form of the others, yet it maps to
      // a field of the same name. Renaming it in the layout means changing this lookup too.
      id = R.id.seekBarx;
      android.widget.SeekBar seekBarx = ViewBindings.findChildViewById(rootView, id);
      if (seekBarx == null) {
        break missingId;
      }

      id = R.id.total_time;
      android.widget.TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_timex;
      android.widget.TextView totalTimex = ViewBindings.findChildViewById(rootView, id);
      if (totalTimex == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      android.widget.TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view. The cast requires the root to be a
      // LinearLayout.
      return new ActivityAlarmDetailBinding((android.widget.LinearLayout) rootView, banner, bottomContainer, currTime, currTimex, flBanner, flExo, flFull, fullscreen, fullscreenx, ijkFullPlay, ijkPlayDoubleLeft, ijkPlayDoubleRight, ijkPlaySingle, ijkPlayThreeTop, ivFullBack, ivLeft, ivPlay, ivPlayx, ivRight, ivTop, llDirection, rlMapParent, seekBar, seekBarx, totalTime, totalTimex, tvAddr, tvTime);
    }
    // Worked case: if every view through total_timex is found but tv_addr is not, id holds
    // R.id.tv_addr here. getResourceName then returns a full name of the form package:id/tv_addr.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that resource name, so the failing id can be read straight
    // from the crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
