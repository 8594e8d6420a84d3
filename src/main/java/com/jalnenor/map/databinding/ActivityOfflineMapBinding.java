/*
 * Holds typed references to the views of the activity_offline_map layout: the root and two
 * ConstraintLayouts, four ImageViews, a RecyclerView and a TextView. inflate creates the layout
 * and hands it to bind; bind can also wrap a view already inflated elsewhere. Each required id is
 * looked up in a fixed order. The first missing id ends the lookup with a NullPointerException
 * naming it, so an instance exists only when all eight views were found.
 */
package com.jalnenor.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.map.R;

public final class ActivityOfflineMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOfflineDownload;

  @NonNull
  public final ConstraintLayout clTitleBack;

  @NonNull
  public final ImageView ivBackOffline;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ImageView ivOfflineDl;

  @NonNull
  public final ImageView offlineIvMove;

  @NonNull
  public final RecyclerView rvOfflineMap;

  @NonNull
  public final TextView tvDownloaded;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityOfflineMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOfflineDownload, @NonNull ConstraintLayout clTitleBack,
      @NonNull ImageView ivBackOffline, @NonNull ImageView ivDownloadIcon,
      @NonNull ImageView ivOfflineDl, @NonNull ImageView offlineIvMove,
      @NonNull RecyclerView rvOfflineMap, @NonNull TextView tvDownloaded) {
    this.rootView = rootView;
    this.clOfflineDownload = clOfflineDownload;
    this.clTitleBack = clTitleBack;
    this.ivBackOffline = ivBackOffline;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivOfflineDl = ivOfflineDl;
    this.offlineIvMove = offlineIvMove;
    this.rvOfflineMap = rvOfflineMap;
    this.tvDownloaded = tvDownloaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added by hand below so that the
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_offline_map, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks to the code after this block, with id still naming the view that
    // was missing.
    missingId: {
      id = R.id.cl_offline_download;
      ConstraintLayout clOfflineDownload = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineDownload == null) {
        break missingId;
      }

      id = R.id.cl_title_back;
      ConstraintLayout clTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_back_offline;
      ImageView ivBackOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOffline == null) {
        break missingId;
      }

      id = R.id.iv_download_icon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_offline_dl;
      ImageView ivOfflineDl = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineDl == null) {
        break missingId;
      }

      id = R.id.offline_iv_move;
      ImageView offlineIvMove = ViewBindings.findChildViewById(rootView, id);
      if (offlineIvMove == null) {
        break missingId;
      }

      id = R.id.rv_offline_map;
      // rv_offline_map must be a RecyclerView, since the result is cast to the declared type; a
      // view of another type there would fail with ClassCastException.
      RecyclerView rvOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineMap == null) {
        break missingId;
      }

      id = R.id.tv_downloaded;
      TextView tvDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloaded == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root itself must be a ConstraintLayout
      // for the cast to succeed.
      return new ActivityOfflineMapBinding((ConstraintLayout) rootView, clOfflineDownload,
          clTitleBack, ivBackOffline, ivDownloadIcon, ivOfflineDl, offlineIvMove, rvOfflineMap,
          tvDownloaded);
    }
    // Example: if tv_downloaded is absent, the first seven lookups pass, id holds
    // R.id.tv_downloaded, and the message ends with its full name in the form
    // package:id/tv_downloaded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
