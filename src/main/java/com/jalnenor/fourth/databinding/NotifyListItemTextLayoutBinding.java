/*
 * Binds the notification list item layout to typed view fields. inflate builds the view tree from
 * R.layout.notify_list_item_text_layout and hands its root to bind. bind looks up each required
 * child by id and either passes them all to the private constructor or throws, naming the first id
 * it could not find. The root must be a ConstraintLayout, and it is held twice: as the private
 * root that getRoot returns and as the public clNotifyRoot. Once built, the binding holds only
 * final references, so callers reach the views through its fields instead of calling findViewById
 * again.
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

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.R;

public final class NotifyListItemTextLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object as clNotifyRoot,
   * so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotifyRoot;

  @NonNull
  public final ImageView ivIconAddress;

  @NonNull
  public final ImageView ivIconCar;

  @NonNull
  public final ImageView ivIconSpeed;

  @NonNull
  public final ImageView ivIconTime;

  @NonNull
  public final ImageView ivNotifyCheck;

  @NonNull
  public final ImageView ivReadState;

  @NonNull
  public final ImageView ivSharedBg;

  @NonNull
  public final ImageView ivSpeedBg;

  /**
   * The layout must declare this view as a RoundConstraintLayout from the common_round module; a
   * plain ConstraintLayout under this id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout rclItemMedia;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvNotifySpeed;

  @NonNull
  public final TextView tvNotifyTime;

  @NonNull
  public final View viewTest;

  /**
   * Private, so an instance only comes from bind, which has already checked that no view argument
   * is null.
   */
  private NotifyListItemTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotifyRoot, @NonNull ImageView ivIconAddress,
      @NonNull ImageView ivIconCar, @NonNull ImageView ivIconSpeed, @NonNull ImageView ivIconTime,
      @NonNull ImageView ivNotifyCheck, @NonNull ImageView ivReadState,
      @NonNull ImageView ivSharedBg, @NonNull ImageView ivSpeedBg,
      @NonNull RoundConstraintLayout rclItemMedia, @NonNull TextView tvAddress,
      @NonNull TextView tvCarName, @NonNull TextView tvEventType, @NonNull TextView tvNotifySpeed,
      @NonNull TextView tvNotifyTime, @NonNull View viewTest) {
    this.rootView = rootView;
    this.clNotifyRoot = clNotifyRoot;
    this.ivIconAddress = ivIconAddress;
    this.ivIconCar = ivIconCar;
    this.ivIconSpeed = ivIconSpeed;
    this.ivIconTime = ivIconTime;
    this.ivNotifyCheck = ivNotifyCheck;
    this.ivReadState = ivReadState;
    this.ivSharedBg = ivSharedBg;
    this.ivSpeedBg = ivSpeedBg;
    this.rclItemMedia = rclItemMedia;
    this.tvAddress = tvAddress;
    this.tvCarName = tvCarName;
    this.tvEventType = tvEventType;
    this.tvNotifySpeed = tvNotifySpeed;
    this.tvNotifyTime = tvNotifyTime;
    this.viewTest = viewTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyListItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyListItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // rather than the new root, and bind needs the root. The parent is still passed so that the
    // root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.notify_list_item_text_layout, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyListItemTextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id on
    // the view that was not found. For example, if iv_icon_address is found but iv_icon_car is
    // not, the block exits with id equal to R.id.iv_icon_car.
    missingId: {
      // The root is itself the clNotifyRoot view, so it is cast rather than looked up. A root that
      // is not a ConstraintLayout throws a ClassCastException here, before any child is checked.
      ConstraintLayout clNotifyRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon_address;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // declared type. A view with the right id but the wrong class therefore throws a
      // ClassCastException instead of yielding null.
      ImageView ivIconAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAddress == null) {
        break missingId;
      }

      id = R.id.iv_icon_car;
      ImageView ivIconCar = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCar == null) {
        break missingId;
      }

      id = R.id.iv_icon_speed;
      ImageView ivIconSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSpeed == null) {
        break missingId;
      }

      id = R.id.iv_icon_time;
      ImageView ivIconTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTime == null) {
        break missingId;
      }

      id = R.id.iv_notify_check;
      ImageView ivNotifyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyCheck == null) {
        break missingId;
      }

      id = R.id.iv_read_state;
      ImageView ivReadState = ViewBindings.findChildViewById(rootView, id);
      if (ivReadState == null) {
        break missingId;
      }

      id = R.id.iv_shared_bg;
      ImageView ivSharedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedBg == null) {
        break missingId;
      }

      id = R.id.iv_speed_bg;
      ImageView ivSpeedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedBg == null) {
        break missingId;
      }

      id = R.id.rcl_item_media;
      RoundConstraintLayout rclItemMedia = ViewBindings.findChildViewById(rootView, id);
      if (rclItemMedia == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tv_notify_speed;
      TextView tvNotifySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySpeed == null) {
        break missingId;
      }

      id = R.id.tv_notify_time;
      TextView tvNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTime == null) {
        break missingId;
      }

      id = R.id.view_test;
      View viewTest = ViewBindings.findChildViewById(rootView, id);
      if (viewTest == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new NotifyListItemTextLayoutBinding((ConstraintLayout) rootView, clNotifyRoot,
          ivIconAddress, ivIconCar, ivIconSpeed, ivIconTime, ivNotifyCheck, ivReadState, ivSharedBg,
          ivSpeedBg, rclItemMedia, tvAddress, tvCarName, tvEventType, tvNotifySpeed, tvNotifyTime,
          viewTest);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/iv_icon_car rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so only one missing id is reported even when several are
    // absent; fixing the layout may then reveal the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
