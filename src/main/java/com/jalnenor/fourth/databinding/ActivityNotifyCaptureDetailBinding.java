/*
 * Binds the activity_notify_capture_detail layout to six typed fields, including a nested binding
 * for an included section. Both inflate methods inflate the layout and pass the root to bind. bind
 * checks banner, include_info, iv_channel_bg, rl_map_parent, tv_channel and tv_indicator in that
 * order, and throws a NullPointerException naming the first one absent.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;
import com.youth.banner.Banner;

public final class ActivityNotifyCaptureDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Holds the included section's binding, built from the view found under include_info, rather
   * than a view.
   */
  @NonNull
  public final IncludeNotifyDetailBottomBinding includeInfo;

  @NonNull
  public final RelativeLayout ivChannelBg;

  @NonNull
  public final RelativeLayout rlMapParent;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvIndicator;

  private ActivityNotifyCaptureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull IncludeNotifyDetailBottomBinding includeInfo,
      @NonNull RelativeLayout ivChannelBg, @NonNull RelativeLayout rlMapParent,
      @NonNull TextView tvChannel, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.includeInfo = includeInfo;
    this.ivChannelBg = ivChannelBg;
    this.rlMapParent = rlMapParent;
    this.tvChannel = tvChannel;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyCaptureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyCaptureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. The parent only shapes layout parameters, and addView
    // below attaches when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_notify_capture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyCaptureDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // A failed check breaks out with id still set to that lookup. If tv_channel and tv_indicator
    // are both absent, the message names tv_channel.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      // Runs right after include_info is found, before the three remaining lookups. Nothing here
      // catches an exception from this call.
      IncludeNotifyDetailBottomBinding binding_includeInfo = IncludeNotifyDetailBottomBinding.bind(includeInfo);

      id = R.id.iv_channel_bg;
      RelativeLayout ivChannelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelBg == null) {
        break missingId;
      }

      id = R.id.rl_map_parent;
      RelativeLayout rlMapParent = ViewBindings.findChildViewById(rootView, id);
      if (rlMapParent == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The root is cast only once every lookup has passed, so a root of the wrong type throws
      // ClassCastException here.
      return new ActivityNotifyCaptureDetailBinding((ConstraintLayout) rootView, banner,
          binding_includeInfo, ivChannelBg, rlMapParent, tvChannel, tvIndicator);
    }
    // Maps the failed integer id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
