/*
 * Wraps the activity_cycler_live layout: a ConstraintLayout root holding one IjkVideoView with id
 * ijk_devices_live. inflate builds the tree and passes it to bind. bind finds the player view and
 * returns a holder with both references, or throws naming the missing id.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.brisarel.motorcyclelib.R;

public final class ActivityCyclerLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IjkVideoView ijkDevicesLive;

  private ActivityCyclerLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull IjkVideoView ijkDevicesLive) {
    this.rootView = rootView;
    this.ijkDevicesLive = ijkDevicesLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCyclerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCyclerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching happens through addView only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cycler_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCyclerLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ijk_devices_live;
      // The result is assigned to IjkVideoView, so a view with this id of another class throws
      // ClassCastException here instead of reaching the null check.
      IjkVideoView ijkDevicesLive = ViewBindings.findChildViewById(rootView, id);
      if (ijkDevicesLive == null) {
        break missingId;
      }

      return new ActivityCyclerLiveBinding((ConstraintLayout) rootView, ijkDevicesLive);
    }
    // id still holds R.id.ijk_devices_live, since that is the only lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
