/*
 * Binds the activity_capture_detail layout, a FrameLayout root holding a Banner, an ImageView, a
 * RelativeLayout and two TextViews. inflate always routes through bind, which resolves the five
 * ids one after another. It either returns a binding with every field set or throws a
 * NullPointerException for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;
import com.youth.banner.Banner;

public final class ActivityCaptureDetailBinding implements ViewBinding {
  /**
   * Private so that only getRoot hands it out, while the child views are public final fields read
   * directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlMapParent;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvTime;

  private ActivityCaptureDetailBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivPic, @NonNull RelativeLayout rlMapParent, @NonNull TextView tvAddr,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivPic = ivPic;
    this.rlMapParent = rlMapParent;
    this.tvAddr = tvAddr;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // without adding it. The conditional addView below then attaches it and dereferences parent,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Each lookup searches the views below rootView at any depth, but never matches rootView
      // itself.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_map_parent;
      RelativeLayout rlMapParent = ViewBindings.findChildViewById(rootView, id);
      if (rlMapParent == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. The two TextViews share a
      // type, so swapping tvAddr and tvTime would still compile yet bind each field to the other's
      // view.
      return new ActivityCaptureDetailBinding((FrameLayout) rootView, banner, ivPic, rlMapParent,
          tvAddr, tvTime);
    }
    // getResourceName yields the full resource name, of the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
