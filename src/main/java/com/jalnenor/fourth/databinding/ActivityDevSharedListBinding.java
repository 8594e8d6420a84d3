/*
 * Gives typed access to the views of the shared-list layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up eight required child views in a fixed order
 * and returns a binding holding all of them, or throws naming the first id it could not find.
 * Every field is final and set once, so one binding always refers to one view tree.
 */
package com.jalnenor.fourth.databinding;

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

import com.jalnenor.fourth.R;

public final class ActivityDevSharedListBinding implements ViewBinding {
  /**
   * The layout root, private here and exposed by getRoot typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSharedEmpty;

  @NonNull
  public final ImageView ivEmptyBg;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final RecyclerView rvSharedList;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvSharedBtn;

  @NonNull
  public final TextView tvSharedNum;

  private ActivityDevSharedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSharedEmpty, @NonNull ImageView ivEmptyBg,
      @NonNull ImageView ivPermission, @NonNull RecyclerView rvSharedList,
      @NonNull TextView tvEmptyTips, @NonNull TextView tvPermissionDesc,
      @NonNull TextView tvSharedBtn, @NonNull TextView tvSharedNum) {
    this.rootView = rootView;
    this.clSharedEmpty = clSharedEmpty;
    this.ivEmptyBg = ivEmptyBg;
    this.ivPermission = ivPermission;
    this.rvSharedList = rvSharedList;
    this.tvEmptyTips = tvEmptyTips;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvSharedBtn = tvSharedBtn;
    this.tvSharedNum = tvSharedNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevSharedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSharedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent, while a
    // given parent still supplies layout params; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dev_shared_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSharedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw with id left at the failed lookup: if
    // cl_shared_empty is found but iv_empty_bg is not, id is R.id.iv_empty_bg there.
    missingId: {
      id = R.id.cl_shared_empty;
      ConstraintLayout clSharedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clSharedEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty_bg;
      ImageView ivEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBg == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.rv_shared_list;
      RecyclerView rvSharedList = ViewBindings.findChildViewById(rootView, id);
      if (rvSharedList == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_shared_btn;
      TextView tvSharedBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedBtn == null) {
        break missingId;
      }

      id = R.id.tv_shared_num;
      TextView tvSharedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedNum == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new ActivityDevSharedListBinding((ConstraintLayout) rootView, clSharedEmpty,
          ivEmptyBg, ivPermission, rvSharedList, tvEmptyTips, tvPermissionDesc, tvSharedBtn,
          tvSharedNum);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
