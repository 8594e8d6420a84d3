/*
 * Binds the layout_center_impl_delete layout to its ConstraintLayout root, four TextViews and one
 * plain View. inflate creates the hierarchy and can add it to a parent. bind checks each required
 * child in a fixed order and builds the binding only when all five are present.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_xpopup.R;

public final class LayoutCenterImplDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancelDelete;

  @NonNull
  public final TextView tvContentDelete;

  @NonNull
  public final TextView tvSaveDelete;

  @NonNull
  public final TextView tvTitleDelete;

  /**
   * Declared as View, so any widget carrying the id view_delete_line passes the lookup.
   */
  @NonNull
  public final View viewDeleteLine;

  private LayoutCenterImplDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancelDelete, @NonNull TextView tvContentDelete,
      @NonNull TextView tvSaveDelete, @NonNull TextView tvTitleDelete,
      @NonNull View viewDeleteLine) {
    this.rootView = rootView;
    this.tvCancelDelete = tvCancelDelete;
    this.tvContentDelete = tvContentDelete;
    this.tvSaveDelete = tvSaveDelete;
    this.tvTitleDelete = tvTitleDelete;
    this.viewDeleteLine = viewDeleteLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterImplDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false. The root is therefore returned
    // unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterImplDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_center_impl_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterImplDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The lookups run tv_cancel_delete, tv_content_delete, tv_save_delete, tv_title_delete,
    // view_delete_line. For example, with tv_save_delete and view_delete_line both absent, the
    // message names tv_save_delete.
    missingId: {
      id = R.id.tv_cancel_delete;
      TextView tvCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDelete == null) {
        break missingId;
      }

      id = R.id.tv_content_delete;
      TextView tvContentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDelete == null) {
        break missingId;
      }

      id = R.id.tv_save_delete;
      TextView tvSaveDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDelete == null) {
        break missingId;
      }

      id = R.id.tv_title_delete;
      TextView tvTitleDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelete == null) {
        break missingId;
      }

      id = R.id.view_delete_line;
      View viewDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteLine == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new LayoutCenterImplDeleteBinding((ConstraintLayout) rootView, tvCancelDelete,
          tvContentDelete, tvSaveDelete, tvTitleDelete, viewDeleteLine);
    }
    // The exception message carries the resource entry name rather than the raw integer, for
    // example package:id/tv_save_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
