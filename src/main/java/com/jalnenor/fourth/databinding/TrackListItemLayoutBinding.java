/*
 * Binds the track list item layout to typed view fields. inflate builds the tree from
 * R.layout.track_list_item_layout and hands its root to bind. bind finds each child by id in a
 * fixed order and either passes them to the private constructor or throws, naming the first
 * missing id. The root must be a ConstraintLayout and doubles as clItemParent. After construction,
 * the binding only holds final view references for callers to read.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

public final class TrackListItemLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores the same view in clItemParent, so both fields refer to
   * one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemParent;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivIconEnd;

  @NonNull
  public final ImageView ivIconStart;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final ImageView ivTrackCheck;

  @NonNull
  public final ImageView ivTrackDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTrackDate;

  /**
   * viewDuration and viewOne are typed as plain View, so any view class with these ids satisfies
   * bind.
   */
  @NonNull
  public final View viewDuration;

  @NonNull
  public final View viewOne;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private TrackListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemParent, @NonNull ImageView ivDuration,
      @NonNull ImageView ivIconEnd, @NonNull ImageView ivIconStart, @NonNull ImageView ivRoute,
      @NonNull ImageView ivTrackCheck, @NonNull ImageView ivTrackDate, @NonNull TextView tvDuration,
      @NonNull TextView tvEndAddress, @NonNull TextView tvEndTime, @NonNull TextView tvRoute,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartTime, @NonNull TextView tvTrackDate,
      @NonNull View viewDuration, @NonNull View viewOne) {
    this.rootView = rootView;
    this.clItemParent = clItemParent;
    this.ivDuration = ivDuration;
    this.ivIconEnd = ivIconEnd;
    this.ivIconStart = ivIconStart;
    this.ivRoute = ivRoute;
    this.ivTrackCheck = ivTrackCheck;
    this.ivTrackDate = ivTrackDate;
    this.tvDuration = tvDuration;
    this.tvEndAddress = tvEndAddress;
    this.tvEndTime = tvEndTime;
    this.tvRoute = tvRoute;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTime = tvStartTime;
    this.tvTrackDate = tvTrackDate;
    this.viewDuration = viewDuration;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot because true would make LayoutInflater return the parent, and
    // bind must receive the inflated root. Passing the parent still lets the root's layout
    // parameters match that container.
    View root = inflater.inflate(R.layout.track_list_item_layout, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is assigned before each search, so breaking out leaves it naming the absent view. For
    // example, if tv_start_address is present but tv_start_time is missing, the block exits with
    // id equal to R.id.tv_start_time, and tv_track_date and the later views are never looked up.
    missingId: {
      // The item parent is the root view itself, so it is cast, not searched for. A root of
      // another class throws a ClassCastException here, before any id is checked.
      ConstraintLayout clItemParent = (ConstraintLayout) rootView;

      id = R.id.iv_duration;
      // findChildViewById searches the views below rootView, and assigning the result casts it. A
      // view found under this id but of a different class throws a ClassCastException rather than
      // returning null.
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

      id = R.id.iv_track_check;
      ImageView ivTrackCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackCheck == null) {
        break missingId;
      }

      id = R.id.iv_track_date;
      ImageView ivTrackDate = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackDate == null) {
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

      id = R.id.view_duration;
      View viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again here for the private
      // root field.
      return new TrackListItemLayoutBinding((ConstraintLayout) rootView, clItemParent, ivDuration,
          ivIconEnd, ivIconStart, ivRoute, ivTrackCheck, ivTrackDate, tvDuration, tvEndAddress,
          tvEndTime, tvRoute, tvStartAddress, tvStartTime, tvTrackDate, viewDuration, viewOne);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // shows something like id/tv_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
