/*
 * Inflates or wraps one layout resource whose root is a ConstraintLayout, and exposes one
 * ImageView and three TextViews as final fields. Both inflate overloads pass the inflated root to
 * bind. bind looks up each child by id in field order and returns a holder only when every lookup
 * succeeds. A failed lookup throws with the name of that id.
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

import com.jalnenor.common_xpopup.R;

public final class LayoutPopupUploadFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUploadTips;

  @NonNull
  public final TextView tvCancelDownload;

  @NonNull
  public final TextView tvContentTips;

  @NonNull
  public final TextView tvTitleTipsOne;

  /**
   * Private so that bind, after checking all four views, is the only way to build an instance.
   */
  private LayoutPopupUploadFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUploadTips, @NonNull TextView tvCancelDownload,
      @NonNull TextView tvContentTips, @NonNull TextView tvTitleTipsOne) {
    this.rootView = rootView;
    this.ivUploadTips = ivUploadTips;
    this.tvCancelDownload = tvCancelDownload;
    this.tvContentTips = tvContentTips;
    this.tvTitleTipsOne = tvTitleTipsOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are inflated without a parent's params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent so the parent can build its layout params, then
    // added by hand, so the root is returned rather than the parent. attachToParent must be false
    // when parent is null, or addView throws.
    View root = inflater.inflate(R.layout.layout_popup_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupUploadFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.iv_upload_tips;
      ImageView ivUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadTips == null) {
        break missingId;
      }

      id = R.id.tv_cancel_download;
      TextView tvCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDownload == null) {
        break missingId;
      }

      id = R.id.tv_content_tips;
      TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      id = R.id.tv_title_tips_one;
      TextView tvTitleTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTipsOne == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even when all
      // four children were found.
      return new LayoutPopupUploadFileBinding((ConstraintLayout) rootView, ivUploadTips,
          tvCancelDownload, tvContentTips, tvTitleTipsOne);
    }
    // By this point id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
