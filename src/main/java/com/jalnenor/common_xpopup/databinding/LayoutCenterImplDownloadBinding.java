/*
 * Binds the layout_center_impl_download layout to its ConstraintLayout root and four children.
 * These are a CircleProgressView, a nested ConstraintLayout, an ImageView and a TextView. inflate
 * delegates to bind, which finds every child below the root and throws on the first one it cannot
 * find.
 */
package com.jalnenor.common_xpopup.databinding;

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

import com.jalnenor.common_round.CircleProgressView;
import com.jalnenor.common_xpopup.R;

public final class LayoutCenterImplDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView circleProgress;

  /**
   * A ConstraintLayout nested inside the root. Because findChildViewById searches the root's
   * descendants, this container and anything inside it can be found from the root.
   */
  @NonNull
  public final ConstraintLayout clDownloadTips;

  @NonNull
  public final ImageView ivDownloadCancel;

  @NonNull
  public final TextView tvCircleProgress;

  private LayoutCenterImplDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView circleProgress, @NonNull ConstraintLayout clDownloadTips,
      @NonNull ImageView ivDownloadCancel, @NonNull TextView tvCircleProgress) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.clDownloadTips = clDownloadTips;
    this.ivDownloadCancel = ivDownloadCancel;
    this.tvCircleProgress = tvCircleProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterImplDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterImplDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added by addView below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_center_impl_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterImplDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The order is circle_progress, cl_download_tips, iv_download_cancel, tv_circle_progress. Only
    // the first absent id is reported, and later lookups are skipped.
    missingId: {
      id = R.id.circle_progress;
      // The view with id circle_progress must be a CircleProgressView or a subclass; otherwise the
      // assignment throws ClassCastException.
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.cl_download_tips;
      ConstraintLayout clDownloadTips = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadTips == null) {
        break missingId;
      }

      id = R.id.iv_download_cancel;
      ImageView ivDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadCancel == null) {
        break missingId;
      }

      id = R.id.tv_circle_progress;
      TextView tvCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleProgress == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new LayoutCenterImplDownloadBinding((ConstraintLayout) rootView, circleProgress,
          clDownloadTips, ivDownloadCancel, tvCircleProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
