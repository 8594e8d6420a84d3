/*
 * Holds six typed views, three ImageViews and three TextViews, from the
 * include_notify_detail_bottom layout. Either inflate overload inflates that layout and passes its
 * root to bind, and bind can also be given a root inflated elsewhere. bind resolves each id in
 * declared order and builds the binding only once all six are found, so a caller never sees a
 * field set to null.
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

public final class IncludeNotifyDetailBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEventAddress;

  @NonNull
  public final ImageView ivEventTime;

  @NonNull
  public final ImageView ivIconCar;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvEventAddress;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only path to an instance runs through bind's checks.
   */
  private IncludeNotifyDetailBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEventAddress, @NonNull ImageView ivEventTime,
      @NonNull ImageView ivIconCar, @NonNull TextView tvCarName, @NonNull TextView tvEventAddress,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivEventAddress = ivEventAddress;
    this.ivEventTime = ivEventTime;
    this.ivIconCar = ivIconCar;
    this.tvCarName = tvCarName;
    this.tvEventAddress = tvEventAddress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static IncludeNotifyDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNotifyDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root; parent, when given,
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.include_notify_detail_bottom, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNotifyDetailBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block, leaving id at that lookup's resource.
    missingId: {
      id = R.id.iv_event_address;
      // Searches under rootView only, so a view with this id outside the root is not matched.
      ImageView ivEventAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEventAddress == null) {
        break missingId;
      }

      id = R.id.iv_event_time;
      ImageView ivEventTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEventTime == null) {
        break missingId;
      }

      id = R.id.iv_icon_car;
      ImageView ivIconCar = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCar == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_event_address;
      TextView tvEventAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEventAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all six views were found; the cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new IncludeNotifyDetailBottomBinding((ConstraintLayout) rootView, ivEventAddress,
          ivEventTime, ivIconCar, tvCarName, tvEventAddress, tvTime);
    }
    // Names only the first missing id: with iv_event_time and tv_time both absent, the message
    // shows iv_event_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
