/*
 * Binds the activity_track layout, rooted in a FrameLayout, to one object holding typed references
 * to ten views found by ID under that root. Callers either call inflate, which builds the tree and
 * passes it to bind, or give an existing tree straight to bind. bind looks the IDs up in a fixed
 * order and throws on the first absent one, so any instance that exists holds all ten views, and
 * its final fields never change.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.Myseekbar;
import com.jalnenor.fourth.R;

public final class ActivityTrackBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's Myseekbar, so if the view with ID seek_bar is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Myseekbar seekBar;

  @NonNull
  public final ImageView trackCalendar;

  @NonNull
  public final ImageView trackPlayer;

  @NonNull
  public final TextView tvAddrEnd;

  @NonNull
  public final TextView tvAddrStart;

  @NonNull
  public final TextView tvCurrentAddr;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  private ActivityTrackBinding(@NonNull FrameLayout rootView, @NonNull Myseekbar seekBar,
      @NonNull ImageView trackCalendar, @NonNull ImageView trackPlayer,
      @NonNull TextView tvAddrEnd, @NonNull TextView tvAddrStart,
      @NonNull TextView tvCurrentAddr, @NonNull TextView tvEndTime, @NonNull TextView tvSpeed,
      @NonNull TextView tvStartTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.trackCalendar = trackCalendar;
    this.trackPlayer = trackPlayer;
    this.tvAddrEnd = tvAddrEnd;
    this.tvAddrStart = tvAddrStart;
    this.tvCurrentAddr = tvCurrentAddr;
    this.tvEndTime = tvEndTime;
    this.tvSpeed = tvSpeed;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout parameters from, so
    // layout_ attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters fit it; attaching is left to the next lines
    // so the returned view is the layout root, not the parent. With attachToParent true and a null
    // parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the
    // missing view, and the lookups after it are skipped.
    missingId: {
      id = R.id.seek_bar;
      Myseekbar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.track_calendar;
      ImageView trackCalendar = ViewBindings.findChildViewById(rootView, id);
      if (trackCalendar == null) {
        break missingId;
      }

      id = R.id.track_player;
      ImageView trackPlayer = ViewBindings.findChildViewById(rootView, id);
      if (trackPlayer == null) {
        break missingId;
      }

      id = R.id.tv_addr_end;
      TextView tvAddrEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrEnd == null) {
        break missingId;
      }

      id = R.id.tv_addr_start;
      TextView tvAddrStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrStart == null) {
        break missingId;
      }

      id = R.id.tv_current_addr;
      TextView tvCurrentAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddr == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityTrackBinding((FrameLayout) rootView, seekBar, trackCalendar, trackPlayer,
          tvAddrEnd, tvAddrStart, tvCurrentAddr, tvEndTime, tvSpeed, tvStartTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
