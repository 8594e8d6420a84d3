/*
 * Binds the notify_list_item_media_layout resource: a ConstraintLayout root plus nine ImageViews,
 * seven TextViews, one RoundConstraintLayout and two plain Views, each required. Both inflate
 * methods pass the built tree to bind, which looks up these nineteen children by id one after
 * another and throws, naming the id, on the first one it cannot find. clNotifyRoot is not looked
 * up; bind fills it with the root itself, so clNotifyRoot and getRoot() refer to the same view.
 * Once built, the binding holds only fixed references.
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

public final class NotifyListItemMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, taken from the root cast in bind rather than from a lookup,
   * so changes through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clNotifyRoot;

  @NonNull
  public final ImageView ivEventDownload;

  @NonNull
  public final ImageView ivIconAddress;

  @NonNull
  public final ImageView ivIconCar;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final ImageView ivIconTime;

  @NonNull
  public final ImageView ivMediaPreview;

  @NonNull
  public final ImageView ivNotifyCheck;

  @NonNull
  public final ImageView ivReadState;

  @NonNull
  public final ImageView ivSharedBg;

  /**
   * Declared as RoundConstraintLayout, so a view of another class under rcl_item_media makes bind
   * throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final RoundConstraintLayout rclItemMedia;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvNotifyTime;

  @NonNull
  public final TextView tvNotifyTitleSize;

  /**
   * Typed as plain View, so any widget carrying view_empty_4 passes the lookup.
   */
  @NonNull
  public final View viewEmpty4;

  @NonNull
  public final View viewTest;

  /**
   * Private, so instances come only from bind; the parameter order must match the argument order
   * at the return in bind, because many parameters share a type and a swap would still compile.
   */
  private NotifyListItemMediaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotifyRoot, @NonNull ImageView ivEventDownload,
      @NonNull ImageView ivIconAddress, @NonNull ImageView ivIconCar,
      @NonNull ImageView ivIconPlay, @NonNull ImageView ivIconTime,
      @NonNull ImageView ivMediaPreview, @NonNull ImageView ivNotifyCheck,
      @NonNull ImageView ivReadState, @NonNull ImageView ivSharedBg,
      @NonNull RoundConstraintLayout rclItemMedia, @NonNull TextView tvAddress,
      @NonNull TextView tvCarName, @NonNull TextView tvDuration, @NonNull TextView tvEventType,
      @NonNull TextView tvFileSize, @NonNull TextView tvNotifyTime,
      @NonNull TextView tvNotifyTitleSize, @NonNull View viewEmpty4, @NonNull View viewTest) {
    this.rootView = rootView;
    this.clNotifyRoot = clNotifyRoot;
    this.ivEventDownload = ivEventDownload;
    this.ivIconAddress = ivIconAddress;
    this.ivIconCar = ivIconCar;
    this.ivIconPlay = ivIconPlay;
    this.ivIconTime = ivIconTime;
    this.ivMediaPreview = ivMediaPreview;
    this.ivNotifyCheck = ivNotifyCheck;
    this.ivReadState = ivReadState;
    this.ivSharedBg = ivSharedBg;
    this.rclItemMedia = rclItemMedia;
    this.tvAddress = tvAddress;
    this.tvCarName = tvCarName;
    this.tvDuration = tvDuration;
    this.tvEventType = tvEventType;
    this.tvFileSize = tvFileSize;
    this.tvNotifyTime = tvNotifyTime;
    this.tvNotifyTitleSize = tvNotifyTitleSize;
    this.viewEmpty4 = viewEmpty4;
    this.viewTest = viewTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyListItemMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout params are not derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyListItemMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false yields layout params suited to it, while the inflater
    // still returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.notify_list_item_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyListItemMediaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root before any lookup, so the root must already be a ConstraintLayout; any
      // other type throws ClassCastException here, before any child is checked.
      ConstraintLayout clNotifyRoot = (ConstraintLayout) rootView;

      // Each step writes id first so that a break leaves id on the failed view; if iv_icon_car is
      // the first missing view, the two lookups before it succeed, the message names iv_icon_car
      // and the remaining sixteen lookups never run.
      id = R.id.iv_event_download;
      ImageView ivEventDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivEventDownload == null) {
        break missingId;
      }

      id = R.id.iv_icon_address;
      ImageView ivIconAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAddress == null) {
        break missingId;
      }

      id = R.id.iv_icon_car;
      ImageView ivIconCar = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCar == null) {
        break missingId;
      }

      id = R.id.iv_icon_play;
      ImageView ivIconPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlay == null) {
        break missingId;
      }

      id = R.id.iv_icon_time;
      ImageView ivIconTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTime == null) {
        break missingId;
      }

      id = R.id.iv_media_preview;
      ImageView ivMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaPreview == null) {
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

      id = R.id.rcl_item_media;
      RoundConstraintLayout rclItemMedia = ViewBindings.findChildViewById(rootView, id);
      if (rclItemMedia == null) {
        break missingId;
      }

      // The search covers only this root's descendants, so views with the same id in other layouts
      // do not interfere.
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

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_notify_time;
      TextView tvNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTime == null) {
        break missingId;
      }

      id = R.id.tv_notify_title_size;
      TextView tvNotifyTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitleSize == null) {
        break missingId;
      }

      id = R.id.view_empty_4;
      View viewEmpty4 = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty4 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all nineteen ids were found.
      id = R.id.view_test;
      View viewTest = ViewBindings.findChildViewById(rootView, id);
      if (viewTest == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; a new child needs a lookup step above, a
      // constructor parameter and an argument here, all in the same position.
      return new NotifyListItemMediaLayoutBinding((ConstraintLayout) rootView, clNotifyRoot,
          ivEventDownload, ivIconAddress, ivIconCar, ivIconPlay, ivIconTime, ivMediaPreview,
          ivNotifyCheck, ivReadState, ivSharedBg, rclItemMedia, tvAddress, tvCarName, tvDuration,
          tvEventType, tvFileSize, tvNotifyTime, tvNotifyTitleSize, viewEmpty4, viewTest);
    }
    // Only reached through a break, so id is the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
