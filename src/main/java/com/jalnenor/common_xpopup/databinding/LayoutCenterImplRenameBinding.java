/*
 * Binds the layout_center_impl_rename layout to its ConstraintLayout root and seven children.
 * These are a nested ConstraintLayout, an EditText, an ImageView, three TextViews and a plain
 * View. inflate creates the hierarchy and hands it to bind. bind checks the children in a fixed
 * order and builds the binding only when every one is present below the root.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_xpopup.R;

public final class LayoutCenterImplRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root. It is reachable because the lookup searches all of
   * the root's descendants.
   */
  @NonNull
  public final ConstraintLayout clEditName;

  @NonNull
  public final EditText etNameRename;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancelRename;

  /**
   * Declared as plain View, so the view with id tv_rename_line can be of any widget type.
   */
  @NonNull
  public final View tvRenameLine;

  @NonNull
  public final TextView tvSaveRename;

  @NonNull
  public final TextView tvTitleRename;

  private LayoutCenterImplRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditName, @NonNull EditText etNameRename,
      @NonNull ImageView ivClear, @NonNull TextView tvCancelRename, @NonNull View tvRenameLine,
      @NonNull TextView tvSaveRename, @NonNull TextView tvTitleRename) {
    this.rootView = rootView;
    this.clEditName = clEditName;
    this.etNameRename = etNameRename;
    this.ivClear = ivClear;
    this.tvCancelRename = tvCancelRename;
    this.tvRenameLine = tvRenameLine;
    this.tvSaveRename = tvSaveRename;
    this.tvTitleRename = tvTitleRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterImplRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no layout parameters until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterImplRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_center_impl_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterImplRenameBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The order is cl_edit_name, et_name_rename, iv_clear, tv_cancel_rename, tv_rename_line,
    // tv_save_rename, tv_title_rename. For example, if iv_clear and tv_title_rename are both
    // absent, the message names iv_clear.
    missingId: {
      id = R.id.cl_edit_name;
      ConstraintLayout clEditName = ViewBindings.findChildViewById(rootView, id);
      if (clEditName == null) {
        break missingId;
      }

      id = R.id.et_name_rename;
      // The view with id et_name_rename must be an EditText or a subclass, or the assignment
      // throws ClassCastException.
      EditText etNameRename = ViewBindings.findChildViewById(rootView, id);
      if (etNameRename == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_cancel_rename;
      TextView tvCancelRename = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRename == null) {
        break missingId;
      }

      id = R.id.tv_rename_line;
      View tvRenameLine = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameLine == null) {
        break missingId;
      }

      id = R.id.tv_save_rename;
      TextView tvSaveRename = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveRename == null) {
        break missingId;
      }

      id = R.id.tv_title_rename;
      TextView tvTitleRename = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRename == null) {
        break missingId;
      }

      // The cast requires the layout_center_impl_rename root to be a ConstraintLayout.
      return new LayoutCenterImplRenameBinding((ConstraintLayout) rootView, clEditName, etNameRename,
          ivClear, tvCancelRename, tvRenameLine, tvSaveRename, tvTitleRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
