/*
 * Gives typed access to the views of the activity_notify_speed_alarm layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each required child by
 * id, wraps the include_info subtree in its own binding, and only then calls the private
 * constructor. A binding is therefore built only when all nine lookups succeed; otherwise bind
 * throws a NullPointerException naming the first id it could not find.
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

import com.jalnenor.fourth.R;

public final class ActivityNotifySpeedAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included bottom layout; the include's children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final IncludeNotifyDetailBottomBinding includeInfo;

  @NonNull
  public final ImageView ivSpeedIcon;

  @NonNull
  public final ImageView ivSpeedPlaint;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout rlMapParent;

  @NonNull
  public final TextView tvExcessNum;

  @NonNull
  public final TextView tvSpeedNow;

  @NonNull
  public final TextView tvSpeedSet;

  @NonNull
  public final TextView tvTips;

  private ActivityNotifySpeedAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNotifyDetailBottomBinding includeInfo, @NonNull ImageView ivSpeedIcon,
      @NonNull ImageView ivSpeedPlaint, @NonNull ImageView ivTopBg,
      @NonNull RelativeLayout rlMapParent, @NonNull TextView tvExcessNum,
      @NonNull TextView tvSpeedNow, @NonNull TextView tvSpeedSet, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.includeInfo = includeInfo;
    this.ivSpeedIcon = ivSpeedIcon;
    this.ivSpeedPlaint = ivSpeedPlaint;
    this.ivTopBg = ivTopBg;
    this.rlMapParent = rlMapParent;
    this.tvExcessNum = tvExcessNum;
    this.tvSpeedNow = tvSpeedNow;
    this.tvSpeedSet = tvSpeedSet;
    this.tvTips = tvTips;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, so callers can use layout-specific
   * methods without a cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifySpeedAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifySpeedAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and parent only supplies layout params. Attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notify_speed_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifySpeedAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break out of this labeled block leaves id
    // naming the first view not found. The lookups run in this fixed order and stop at that point.
    missingId: {
      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      // The included root is bound as soon as it is found, before the later lookups, so this call
      // runs even if a later view turns out to be missing.
      IncludeNotifyDetailBottomBinding binding_includeInfo = IncludeNotifyDetailBottomBinding.bind(includeInfo);

      id = R.id.iv_speed_icon;
      ImageView ivSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedIcon == null) {
        break missingId;
      }

      id = R.id.iv_speed_plaint;
      ImageView ivSpeedPlaint = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedPlaint == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rl_map_parent;
      RelativeLayout rlMapParent = ViewBindings.findChildViewById(rootView, id);
      if (rlMapParent == null) {
        break missingId;
      }

      id = R.id.tv_excess_num;
      TextView tvExcessNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExcessNum == null) {
        break missingId;
      }

      id = R.id.tv_speed_now;
      TextView tvSpeedNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNow == null) {
        break missingId;
      }

      id = R.id.tv_speed_set;
      TextView tvSpeedSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSet == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivityNotifySpeedAlarmBinding((ConstraintLayout) rootView, binding_includeInfo,
          ivSpeedIcon, ivSpeedPlaint, ivTopBg, rlMapParent, tvExcessNum, tvSpeedNow, tvSpeedSet,
          tvTips);
    }
    // Example: with include_info and iv_speed_icon present but iv_speed_plaint absent, id still
    // holds R.id.iv_speed_plaint, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
