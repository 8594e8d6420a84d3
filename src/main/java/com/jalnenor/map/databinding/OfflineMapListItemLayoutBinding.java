/*
 * Wraps a list-row layout rooted at a ConstraintLayout and exposes the root plus four children as
 * public final fields: an ImageView, two TextViews and a plain View. Inflation goes through bind,
 * which searches for each child in turn and stops at the first one it cannot find, throwing with
 * that view's resource name. ctMapList and the private rootView refer to the same object, so
 * either one stands for the whole row.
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

public final class OfflineMapListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctMapList;

  @NonNull
  public final ImageView offlineIvMove;

  @NonNull
  public final TextView tvOfflineName;

  @NonNull
  public final TextView tvOfflineSize;

  @NonNull
  public final View viewLineMapList;

  private OfflineMapListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctMapList, @NonNull ImageView offlineIvMove,
      @NonNull TextView tvOfflineName, @NonNull TextView tvOfflineSize,
      @NonNull View viewLineMapList) {
    this.rootView = rootView;
    this.ctMapList = ctMapList;
    this.offlineIvMove = offlineIvMove;
    this.tvOfflineName = tvOfflineName;
    this.tvOfflineSize = tvOfflineSize;
    this.viewLineMapList = viewLineMapList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineMapListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineMapListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the row's own root, then adds it to parent only
    // on request; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.offline_map_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineMapListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id then names it.
    int id;
    missingId: {
      // The root itself serves as ctMapList, so no lookup is needed. This cast is also the first
      // check: a root that is not a ConstraintLayout throws ClassCastException before any child is
      // searched.
      ConstraintLayout ctMapList = (ConstraintLayout) rootView;

      // Lookups run in a fixed order. If both offline_iv_move and tv_offline_size are missing, the
      // exception names offline_iv_move, and later ids are never checked.
      id = R.id.offline_iv_move;
      ImageView offlineIvMove = ViewBindings.findChildViewById(rootView, id);
      if (offlineIvMove == null) {
        break missingId;
      }

      id = R.id.tv_offline_name;
      TextView tvOfflineName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineName == null) {
        break missingId;
      }

      id = R.id.tv_offline_size;
      TextView tvOfflineSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineSize == null) {
        break missingId;
      }

      id = R.id.view_line_map_list;
      View viewLineMapList = ViewBindings.findChildViewById(rootView, id);
      if (viewLineMapList == null) {
        break missingId;
      }

      return new OfflineMapListItemLayoutBinding((ConstraintLayout) rootView, ctMapList,
          offlineIvMove, tvOfflineName, tvOfflineSize, viewLineMapList);
    }
    // This point is reached only through a break, and each break follows an assignment to id.
    // getResourceName turns the int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
