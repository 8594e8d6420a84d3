/*
 * Provides typed references to the activity_scan layout: a CameraX PreviewView, a ViewfinderView,
 * image and text views, a RoundTextView and a ConstraintLayout. inflate builds the tree and passes
 * its root to bind. bind checks the nine children in a fixed order and constructs the binding only
 * if every one is present. Any absent child stops binding with a NullPointerException whose
 * message carries that child's resource name.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundTextView;
import com.jalnenor.fourth.R;
import com.king.view.viewfinderview.ViewfinderView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOpenGallery;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivGallery;

  /**
   * Found under the camelCase id previewView, like ivFlashlight and viewfinderView, unlike the
   * underscored ids of the other fields here.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RoundTextView rtvManualInput;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvScanTips;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpenGallery, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashlight, @NonNull ImageView ivGallery,
      @NonNull PreviewView previewView, @NonNull RoundTextView rtvManualInput,
      @NonNull TextView tvGallery, @NonNull TextView tvScanTips,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.clOpenGallery = clOpenGallery;
    this.ivBack = ivBack;
    this.ivFlashlight = ivFlashlight;
    this.ivGallery = ivGallery;
    this.previewView = previewView;
    this.rtvManualInput = rtvManualInput;
    this.tvGallery = tvGallery;
    this.tvScanTips = tvScanTips;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Exposes the root already cast to ConstraintLayout in bind; this is the view to hand to
    // setContentView or to add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the scan layout's own root. When
    // attachToParent is true the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: each miss breaks straight to the error path, carrying
    // the current id. Views after the missing one are not looked up, so only the first absent id
    // is reported.
    missingId: {
      id = R.id.cl_open_gallery;
      ConstraintLayout clOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (clOpenGallery == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rtv_manual_input;
      RoundTextView rtvManualInput = ViewBindings.findChildViewById(rootView, id);
      if (rtvManualInput == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_scan_tips;
      TextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      // Typed as the library's ViewfinderView; if the view with this id has another class, the
      // assignment fails with ClassCastException rather than yielding null.
      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityScanBinding((ConstraintLayout) rootView, clOpenGallery, ivBack,
          ivFlashlight, ivGallery, previewView, rtvManualInput, tvGallery, tvScanTips,
          viewfinderView);
    }
    // Example: if only tv_scan_tips is absent, eight lookups pass, id is R.id.tv_scan_tips, and
    // the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
