/*
 * Holds typed references to the views of the activity_map layout. These are a root
 * ConstraintLayout plus three ConstraintLayouts, an ImageView, a ProgressBar, a MapView and four
 * TextViews. inflate creates the layout and passes it to bind, or callers can use bind on a view
 * they already have. bind looks up each required id under the root in a fixed order and fails on
 * the first one absent, so a built instance never holds a null view.
 */
package com.jalnenor.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.map.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDlTitleBack;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clMapDownload;

  @NonNull
  public final ImageView ivBackOffline;

  @NonNull
  public final ProgressBar locationPb;

  @NonNull
  public final MapView mapboxViewV620;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvConfirmBtn;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSelectorSize;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded.
   */
  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDlTitleBack, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clMapDownload, @NonNull ImageView ivBackOffline,
      @NonNull ProgressBar locationPb, @NonNull MapView mapboxViewV620,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvConfirmBtn, @NonNull TextView tvLocation,
      @NonNull TextView tvSelectorSize) {
    this.rootView = rootView;
    this.clDlTitleBack = clDlTitleBack;
    this.clLocation = clLocation;
    this.clMapDownload = clMapDownload;
    this.ivBackOffline = ivBackOffline;
    this.locationPb = locationPb;
    this.mapboxViewV620 = mapboxViewV620;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvLocation = tvLocation;
    this.tvSelectorSize = tvSelectorSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root's layout_ attributes from the XML are not applied and the
    // view starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so the returned View is the layout root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this labelled block skips the return and leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.cl_dl_title_back;
      // Searches rootView's descendants by id; null means the layout has no view with that id.
      ConstraintLayout clDlTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (clDlTitleBack == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_map_download;
      ConstraintLayout clMapDownload = ViewBindings.findChildViewById(rootView, id);
      if (clMapDownload == null) {
        break missingId;
      }

      id = R.id.iv_back_offline;
      ImageView ivBackOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOffline == null) {
        break missingId;
      }

      id = R.id.location_pb;
      ProgressBar locationPb = ViewBindings.findChildViewById(rootView, id);
      if (locationPb == null) {
        break missingId;
      }

      id = R.id.mapbox_view_v620;
      // The match must be a MapView; a view of another type under mapbox_view_v620 fails the cast
      // on assignment.
      MapView mapboxViewV620 = ViewBindings.findChildViewById(rootView, id);
      if (mapboxViewV620 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_selector_size;
      TextView tvSelectorSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorSize == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityMapBinding((ConstraintLayout) rootView, clDlTitleBack, clLocation,
          clMapDownload, ivBackOffline, locationPb, mapboxViewV620, tvCancelBtn, tvConfirmBtn,
          tvLocation, tvSelectorSize);
    }
    // Turns the failed id into its full resource name for the message. For example, a missing
    // cl_location yields a name of the form package:id/cl_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
