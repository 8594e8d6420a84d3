/*
 * Binds the activity_track_details layout, rooted in a FrameLayout, to one object holding typed
 * references to thirty-three views found by ID. inflate builds the tree and hands it to bind; bind
 * can also take a tree inflated elsewhere. bind searches the IDs in a fixed order, stops at the
 * first one absent and throws, so an instance exists only when every view was found, and its final
 * fields never change afterwards. Some IDs, such as seek_bar, track_player and tv_current_addr,
 * are also required by ActivityTrackBinding; each class searches only the tree it is given.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.Myseekbar;
import com.jalnenor.fourth.R;

public final class ActivityTrackDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * RoundConstraintLayout is a class from the project's common_round package; clBottomInfo and
   * clTrackPanelOpen use it, while clTrackPanel between them is a plain AndroidX ConstraintLayout,
   * and the lookup in bind enforces each of these classes.
   */
  @NonNull
  public final RoundConstraintLayout clBottomInfo;

  @NonNull
  public final ConstraintLayout clTrackPanel;

  @NonNull
  public final RoundConstraintLayout clTrackPanelOpen;

  @NonNull
  public final ImageView ivCurrentAddr;

  @NonNull
  public final ImageView ivCurrentDuration;

  @NonNull
  public final ImageView ivCurrentSpeed;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivIconEnd;

  @NonNull
  public final ImageView ivIconStart;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivTrackDate;

  @NonNull
  public final ImageView ivTrackPanel;

  @NonNull
  public final ImageView ivTrackPanelOpen;

  /**
   * Typed RelativeLayout, so a view of another class at rl_track_map_parent makes bind throw
   * ClassCastException rather than return.
   */
  @NonNull
  public final RelativeLayout rlTrackMapParent;

  /**
   * seek_bar resolves to the same R.id value used by ActivityTrackBinding, since both layouts
   * share one R class; the lookup in bind still searches only this binding's root.
   */
  @NonNull
  public final Myseekbar seekBar;

  @NonNull
  public final ImageView trackPlayer;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvCurrentAddr;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvCurrentSpeed;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTrackDate;

  /**
   * The four view* fields are typed as plain View, so any view class at their IDs satisfies bind;
   * only their presence is checked.
   */
  @NonNull
  public final View viewBottomOne;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so instances come only from bind after every lookup returned a view. Many parameters
   * share a type, so the argument order in bind must match this list exactly: swapping two
   * ImageView or TextView arguments still compiles but binds the wrong views.
   */
  private ActivityTrackDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clBottomInfo, @NonNull ConstraintLayout clTrackPanel,
      @NonNull RoundConstraintLayout clTrackPanelOpen, @NonNull ImageView ivCurrentAddr,
      @NonNull ImageView ivCurrentDuration, @NonNull ImageView ivCurrentSpeed,
      @NonNull ImageView ivDuration, @NonNull ImageView ivIconEnd, @NonNull ImageView ivIconStart,
      @NonNull ImageView ivRoute, @NonNull ImageView ivSpeed, @NonNull ImageView ivTrackDate,
      @NonNull ImageView ivTrackPanel, @NonNull ImageView ivTrackPanelOpen,
      @NonNull RelativeLayout rlTrackMapParent, @NonNull Myseekbar seekBar,
      @NonNull ImageView trackPlayer, @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvCurrentAddr, @NonNull TextView tvCurrentDuration,
      @NonNull TextView tvCurrentSpeed, @NonNull TextView tvDuration,
      @NonNull TextView tvEndAddress, @NonNull TextView tvEndTime, @NonNull TextView tvMultiple,
      @NonNull TextView tvRoute, @NonNull TextView tvStartAddress, @NonNull TextView tvStartTime,
      @NonNull TextView tvTrackDate, @NonNull View viewBottomOne, @NonNull View viewOne,
      @NonNull View viewThree, @NonNull View viewTwo) {
    // Each field is final and set once here, so a binding stays tied to the views found when it
    // was built.
    this.rootView = rootView;
    this.clBottomInfo = clBottomInfo;
    this.clTrackPanel = clTrackPanel;
    this.clTrackPanelOpen = clTrackPanelOpen;
    this.ivCurrentAddr = ivCurrentAddr;
    this.ivCurrentDuration = ivCurrentDuration;
    this.ivCurrentSpeed = ivCurrentSpeed;
    this.ivDuration = ivDuration;
    this.ivIconEnd = ivIconEnd;
    this.ivIconStart = ivIconStart;
    this.ivRoute = ivRoute;
    this.ivSpeed = ivSpeed;
    this.ivTrackDate = ivTrackDate;
    this.ivTrackPanel = ivTrackPanel;
    this.ivTrackPanelOpen = ivTrackPanelOpen;
    this.rlTrackMapParent = rlTrackMapParent;
    this.seekBar = seekBar;
    this.trackPlayer = trackPlayer;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvCurrentAddr = tvCurrentAddr;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvCurrentSpeed = tvCurrentSpeed;
    this.tvDuration = tvDuration;
    this.tvEndAddress = tvEndAddress;
    this.tvEndTime = tvEndTime;
    this.tvMultiple = tvMultiple;
    this.tvRoute = tvRoute;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTime = tvStartTime;
    this.tvTrackDate = tvTrackDate;
    this.viewBottomOne = viewBottomOne;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, the view to place in a window or parent; inflate has
    // already attached it when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityTrackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the result is detached and the XML root's
    // layout_ attributes yield no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the returned view the layout
    // root; a true attachToParent with a null parent fails at parent.addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_track_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so breaking out of this block leaves it holding the ID
    // of the first view not found, and no later lookup runs.
    missingId: {
      // Lookups run in field order; with several views absent only the first is reported, e.g. if
      // cl_bottom_info and view_two are both missing, the message names cl_bottom_info.
      id = R.id.cl_bottom_info;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a wrong class fails here with ClassCastException, not later at first use.
      RoundConstraintLayout clBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBottomInfo == null) {
        break missingId;
      }

      id = R.id.cl_track_panel;
      ConstraintLayout clTrackPanel = ViewBindings.findChildViewById(rootView, id);
      if (clTrackPanel == null) {
        break missingId;
      }

      id = R.id.cl_track_panel_open;
      RoundConstraintLayout clTrackPanelOpen = ViewBindings.findChildViewById(rootView, id);
      if (clTrackPanelOpen == null) {
        break missingId;
      }

      id = R.id.iv_current_addr;
      ImageView ivCurrentAddr = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentAddr == null) {
        break missingId;
      }

      id = R.id.iv_current_duration;
      ImageView ivCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentDuration == null) {
        break missingId;
      }

      id = R.id.iv_current_speed;
      ImageView ivCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_icon_end;
      ImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEnd == null) {
        break missingId;
      }

      id = R.id.iv_icon_start;
      ImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStart == null) {
        break missingId;
      }

      id = R.id.iv_route;
      ImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_track_date;
      ImageView ivTrackDate = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackDate == null) {
        break missingId;
      }

      id = R.id.iv_track_panel;
      ImageView ivTrackPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackPanel == null) {
        break missingId;
      }

      id = R.id.iv_track_panel_open;
      ImageView ivTrackPanelOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackPanelOpen == null) {
        break missingId;
      }

      id = R.id.rl_track_map_parent;
      RelativeLayout rlTrackMapParent = ViewBindings.findChildViewById(rootView, id);
      if (rlTrackMapParent == null) {
        break missingId;
      }

      // The same check as in ActivityTrackBinding; the Myseekbar type must match the class
      // declared at seek_bar in this layout too.
      id = R.id.seek_bar;
      Myseekbar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.track_player;
      ImageView trackPlayer = ViewBindings.findChildViewById(rootView, id);
      if (trackPlayer == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_current_addr;
      TextView tvCurrentAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddr == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      TextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_current_speed;
      TextView tvCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_track_date;
      TextView tvTrackDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDate == null) {
        break missingId;
      }

      id = R.id.view_bottom_one;
      View viewBottomOne = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomOne == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // Last of the thirty-three checks; past it every local holds a non-null view.
      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups pass, so a missing child is reported before a
      // wrong root class, which throws ClassCastException here.
      return new ActivityTrackDetailsBinding((FrameLayout) rootView, clBottomInfo, clTrackPanel,
          clTrackPanelOpen, ivCurrentAddr, ivCurrentDuration, ivCurrentSpeed, ivDuration, ivIconEnd,
          ivIconStart, ivRoute, ivSpeed, ivTrackDate, ivTrackPanel, ivTrackPanelOpen,
          rlTrackMapParent, seekBar, trackPlayer, tvAvgSpeed, tvCurrentAddr, tvCurrentDuration,
          tvCurrentSpeed, tvDuration, tvEndAddress, tvEndTime, tvMultiple, tvRoute, tvStartAddress,
          tvStartTime, tvTrackDate, viewBottomOne, viewOne, viewThree, viewTwo);
    }
    // getResourceName turns the int ID into its full name of the form package:id/entry, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and a layout missing a
    // view fails at bind time rather than at a field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
