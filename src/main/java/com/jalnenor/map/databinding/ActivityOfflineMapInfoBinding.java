/*
 * Holds typed references to the views of the activity_offline_map_info layout. These are the root,
 * four ConstraintLayouts, two ImageViews, a MapView and seven TextViews; six of the TextViews form
 * value and title pairs for name, size and overtime, and the seventh is tv_map_delete. inflate
 * creates the layout and passes the root to bind, and bind may also be used on a view inflated
 * elsewhere. bind resolves the fourteen ids in a fixed order and stops at the first absent one
 * with a NullPointerException carrying its resource name. A finished instance therefore holds only
 * non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.map.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivityOfflineMapInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfoTitleBack;

  @NonNull
  public final ConstraintLayout clMapName;

  @NonNull
  public final ConstraintLayout clMapOvertime;

  @NonNull
  public final ConstraintLayout clMapSize;

  @NonNull
  public final ImageView ivBackOffline;

  @NonNull
  public final ImageView ivMapRename;

  /**
   * Found under id mapbox_view_info and held like the other fields, as a plain reference set once
   * in the constructor.
   */
  @NonNull
  public final MapView mapboxViewInfo;

  @NonNull
  public final TextView tvMapDelete;

  @NonNull
  public final TextView tvMapName;

  /**
   * Title label paired with tvMapName; tvMapOvertime and tvMapSize each have a matching Title view
   * as well.
   */
  @NonNull
  public final TextView tvMapNameTitle;

  @NonNull
  public final TextView tvMapOvertime;

  @NonNull
  public final TextView tvMapOvertimeTitle;

  @NonNull
  public final TextView tvMapSize;

  @NonNull
  public final TextView tvMapSizeTitle;

  /**
   * Stores the fourteen views bind found. The root stays private and is reached through getRoot.
   */
  private ActivityOfflineMapInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfoTitleBack, @NonNull ConstraintLayout clMapName,
      @NonNull ConstraintLayout clMapOvertime, @NonNull ConstraintLayout clMapSize,
      @NonNull ImageView ivBackOffline, @NonNull ImageView ivMapRename,
      @NonNull MapView mapboxViewInfo, @NonNull TextView tvMapDelete, @NonNull TextView tvMapName,
      @NonNull TextView tvMapNameTitle, @NonNull TextView tvMapOvertime,
      @NonNull TextView tvMapOvertimeTitle, @NonNull TextView tvMapSize,
      @NonNull TextView tvMapSizeTitle) {
    this.rootView = rootView;
    this.clInfoTitleBack = clInfoTitleBack;
    this.clMapName = clMapName;
    this.clMapOvertime = clMapOvertime;
    this.clMapSize = clMapSize;
    this.ivBackOffline = ivBackOffline;
    this.ivMapRename = ivMapRename;
    this.mapboxViewInfo = mapboxViewInfo;
    this.tvMapDelete = tvMapDelete;
    this.tvMapName = tvMapName;
    this.tvMapNameTitle = tvMapNameTitle;
    this.tvMapOvertime = tvMapOvertime;
    this.tvMapOvertimeTitle = tvMapOvertimeTitle;
    this.tvMapSize = tvMapSize;
    this.tvMapSizeTitle = tvMapSizeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root. Attaching is
    // done below only when asked.
    View root = inflater.inflate(R.layout.activity_offline_map_info, parent, false);
    if (attachToParent) {
      // A null parent at this point throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineMapInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block. id then names the missing view and the return
    // inside is skipped.
    missingId: {
      id = R.id.cl_info_title_back;
      // Looks only among rootView's descendants and returns null when the id is absent, which is
      // what each check tests.
      ConstraintLayout clInfoTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (clInfoTitleBack == null) {
        break missingId;
      }

      id = R.id.cl_map_name;
      ConstraintLayout clMapName = ViewBindings.findChildViewById(rootView, id);
      if (clMapName == null) {
        break missingId;
      }

      id = R.id.cl_map_overtime;
      ConstraintLayout clMapOvertime = ViewBindings.findChildViewById(rootView, id);
      if (clMapOvertime == null) {
        break missingId;
      }

      id = R.id.cl_map_size;
      ConstraintLayout clMapSize = ViewBindings.findChildViewById(rootView, id);
      if (clMapSize == null) {
        break missingId;
      }

      id = R.id.iv_back_offline;
      ImageView ivBackOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOffline == null) {
        break missingId;
      }

      id = R.id.iv_map_rename;
      ImageView ivMapRename = ViewBindings.findChildViewById(rootView, id);
      if (ivMapRename == null) {
        break missingId;
      }

      id = R.id.mapbox_view_info;
      // mapbox_view_info must resolve to a MapView; a view of another type under this id fails the
      // cast on assignment.
      MapView mapboxViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (mapboxViewInfo == null) {
        break missingId;
      }

      id = R.id.tv_map_delete;
      TextView tvMapDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDelete == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tv_map_name_title;
      TextView tvMapNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_map_overtime;
      TextView tvMapOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvMapOvertime == null) {
        break missingId;
      }

      id = R.id.tv_map_overtime_title;
      TextView tvMapOvertimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapOvertimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_map_size;
      TextView tvMapSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSize == null) {
        break missingId;
      }

      id = R.id.tv_map_size_title;
      TextView tvMapSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSizeTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found a view. The root must itself be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityOfflineMapInfoBinding((ConstraintLayout) rootView, clInfoTitleBack,
          clMapName, clMapOvertime, clMapSize, ivBackOffline, ivMapRename, mapboxViewInfo,
          tvMapDelete, tvMapName, tvMapNameTitle, tvMapOvertime, tvMapOvertimeTitle, tvMapSize,
          tvMapSizeTitle);
    }
    // Example: if tv_map_size_title is missing, the first thirteen lookups pass and id equals
    // R.id.tv_map_size_title. The thrown message then ends with a name in the form
    // package:id/tv_map_size_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
