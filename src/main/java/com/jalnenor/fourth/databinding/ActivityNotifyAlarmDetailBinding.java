/*
 * Binds the activity_notify_alarm_detail layout to twelve typed fields, one of which is a nested
 * binding for an included section. Both inflate methods inflate the layout and pass the root to
 * bind. bind looks up each view by id in a fixed order and throws a NullPointerException naming
 * the first one missing. The included section is found as a plain View and wrapped by
 * IncludeNotifyDetailBottomBinding.bind, and then the remaining lookups continue.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.youth.banner.Banner;

public final class ActivityNotifyAlarmDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clMediaEmpty;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout hsvIcons;

  @NonNull
  public final IjkVideoView ijkPlaySingle;

  /**
   * Unlike the other fields, this holds a binding object rather than a view, so the included
   * section's views are reached through its fields.
   */
  @NonNull
  public final IncludeNotifyDetailBottomBinding includeInfo;

  @NonNull
  public final RelativeLayout ivChannelBg;

  @NonNull
  public final ImageView ivEmptyMediaBg;

  @NonNull
  public final RelativeLayout rlMapParent;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvMediaTips;

  private ActivityNotifyAlarmDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout clMediaEmpty,
      @NonNull FrameLayout flContent, @NonNull RelativeLayout hsvIcons,
      @NonNull IjkVideoView ijkPlaySingle, @NonNull IncludeNotifyDetailBottomBinding includeInfo,
      @NonNull RelativeLayout ivChannelBg, @NonNull ImageView ivEmptyMediaBg,
      @NonNull RelativeLayout rlMapParent, @NonNull RecyclerView rvIcons,
      @NonNull TextView tvChannel, @NonNull TextView tvMediaTips) {
    this.rootView = rootView;
    this.banner = banner;
    this.clMediaEmpty = clMediaEmpty;
    this.flContent = flContent;
    this.hsvIcons = hsvIcons;
    this.ijkPlaySingle = ijkPlaySingle;
    this.includeInfo = includeInfo;
    this.ivChannelBg = ivChannelBg;
    this.ivEmptyMediaBg = ivEmptyMediaBg;
    this.rlMapParent = rlMapParent;
    this.rvIcons = rvIcons;
    this.tvChannel = tvChannel;
    this.tvMediaTips = tvMediaTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and attaching is never left to the inflater.
    // If attachToParent is true with a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_notify_alarm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, the root is already in the parent before bind checks it, so a
    // missing view leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyAlarmDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Each failed check breaks to the throw below, with id set to the lookup that failed. A
    // missing hsv_icons, for example, is reported even when banner, cl_media_empty and fl_content
    // were all found.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_media_empty;
      ConstraintLayout clMediaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clMediaEmpty == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.hsv_icons;
      RelativeLayout hsvIcons = ViewBindings.findChildViewById(rootView, id);
      if (hsvIcons == null) {
        break missingId;
      }

      id = R.id.ijk_play_single;
      IjkVideoView ijkPlaySingle = ViewBindings.findChildViewById(rootView, id);
      if (ijkPlaySingle == null) {
        break missingId;
      }

      id = R.id.include_info;
      // Typed as View because only the included section's root is needed here. Its inner views are
      // resolved by the nested binding.
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      // Runs in the middle of the chain, so the nested bind runs before iv_channel_bg is checked.
      // This block catches nothing, so an exception from that call propagates unchanged and does
      // not produce the message below.
      IncludeNotifyDetailBottomBinding binding_includeInfo = IncludeNotifyDetailBottomBinding.bind(includeInfo);

      id = R.id.iv_channel_bg;
      RelativeLayout ivChannelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelBg == null) {
        break missingId;
      }

      id = R.id.iv_empty_media_bg;
      ImageView ivEmptyMediaBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyMediaBg == null) {
        break missingId;
      }

      id = R.id.rl_map_parent;
      RelativeLayout rlMapParent = ViewBindings.findChildViewById(rootView, id);
      if (rlMapParent == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_media_tips;
      TextView tvMediaTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTips == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root of another type with every id present fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityNotifyAlarmDetailBinding((ConstraintLayout) rootView, banner,
          clMediaEmpty, flContent, hsvIcons, ijkPlaySingle, binding_includeInfo, ivChannelBg,
          ivEmptyMediaBg, rlMapParent, rvIcons, tvChannel, tvMediaTips);
    }
    // Converts the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
