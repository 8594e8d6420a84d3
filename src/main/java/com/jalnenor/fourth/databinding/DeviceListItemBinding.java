/*
 * Binds the device_list_item layout, whose RoundConstraintLayout root doubles as clDevItem.
 * inflate builds the tree and hands it to bind. bind then fetches nine descendant views by id in a
 * fixed order. The first id not found stops binding with a NullPointerException carrying that id's
 * resource name. A found view of the wrong class fails instead with ClassCastException at its
 * assignment.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.R;

public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clDevItem;

  @NonNull
  public final ConstraintLayout clDevItemBottom;

  @NonNull
  public final ImageView deviceMore;

  @NonNull
  public final ImageView ivDevImage;

  @NonNull
  public final ImageView ivDevType;

  @NonNull
  public final TextView tvItemCarNumber;

  @NonNull
  public final TextView tvItemDeviceType;

  @NonNull
  public final TextView tvItemOnlineState;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final RelativeLayout viewShareBg;

  /**
   * Private, so instances only come from bind; the root and clDevItem arguments are the same
   * object there, and the other nine views have each been checked non-null.
   */
  private DeviceListItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clDevItem, @NonNull ConstraintLayout clDevItemBottom,
      @NonNull ImageView deviceMore, @NonNull ImageView ivDevImage, @NonNull ImageView ivDevType,
      @NonNull TextView tvItemCarNumber, @NonNull TextView tvItemDeviceType,
      @NonNull TextView tvItemOnlineState, @NonNull View viewLineOne,
      @NonNull RelativeLayout viewShareBg) {
    this.rootView = rootView;
    this.clDevItem = clDevItem;
    this.clDevItemBottom = clDevItemBottom;
    this.deviceMore = deviceMore;
    this.ivDevImage = ivDevImage;
    this.ivDevType = ivDevType;
    this.tvItemCarNumber = tvItemCarNumber;
    this.tvItemDeviceType = tvItemDeviceType;
    this.tvItemOnlineState = tvItemOnlineState;
    this.viewLineOne = viewLineOne;
    this.viewShareBg = viewShareBg;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params with attaching off; the view is attached by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // id carries the most recent lookup so that a break reports exactly which view was missing.
    int id;
    missingId: {
      // The root is reused as clDevItem by cast, since ViewBindings.findChildViewById looks only
      // at the root's descendants and would not find the root itself; a root of another class
      // throws ClassCastException.
      RoundConstraintLayout clDevItem = (RoundConstraintLayout) rootView;

      // Example: if view_line_one and view_share_bg are both absent, the first seven lookups pass,
      // the check on view_line_one breaks first, and only that id appears in the message.
      id = R.id.cl_dev_item_bottom;
      ConstraintLayout clDevItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (clDevItemBottom == null) {
        break missingId;
      }

      id = R.id.device_more;
      ImageView deviceMore = ViewBindings.findChildViewById(rootView, id);
      if (deviceMore == null) {
        break missingId;
      }

      id = R.id.iv_dev_image;
      ImageView ivDevImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDevImage == null) {
        break missingId;
      }

      id = R.id.iv_dev_type;
      ImageView ivDevType = ViewBindings.findChildViewById(rootView, id);
      if (ivDevType == null) {
        break missingId;
      }

      id = R.id.tv_item_car_number;
      TextView tvItemCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_device_type;
      TextView tvItemDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_item_online_state;
      TextView tvItemOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOnlineState == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      // Typed as plain View, so any view class under view_line_one is accepted; only its absence
      // fails.
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = R.id.view_share_bg;
      // Must be a RelativeLayout or a subclass of it, otherwise the assignment throws
      // ClassCastException.
      RelativeLayout viewShareBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShareBg == null) {
        break missingId;
      }

      return new DeviceListItemBinding((RoundConstraintLayout) rootView, clDevItem,
          clDevItemBottom, deviceMore, ivDevImage, ivDevType, tvItemCarNumber, tvItemDeviceType,
          tvItemOnlineState, viewLineOne, viewShareBg);
    }
    // getResourceName converts the int id to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
