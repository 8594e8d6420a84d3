/*
 * Binds the dev_shared_item_layout tree, whose RoundConstraintLayout root is exposed both by
 * getRoot() and as clItemParent, the same object. inflate creates the tree and hands it to bind.
 * bind then looks up two ImageViews and two TextViews under that root in a fixed order. It stops
 * at the first one absent and throws with that view's resource name.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.R;

public final class DevSharedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clItemParent;

  @NonNull
  public final ImageView ivEditAlias;

  @NonNull
  public final ImageView ivUnbindShared;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvSharedAccount;

  /**
   * Private, so instances only come from bind, which has checked every view for null before
   * storing it.
   */
  private DevSharedItemLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clItemParent, @NonNull ImageView ivEditAlias,
      @NonNull ImageView ivUnbindShared, @NonNull TextView tvAlias,
      @NonNull TextView tvSharedAccount) {
    this.rootView = rootView;
    this.clItemParent = clItemParent;
    this.ivEditAlias = ivEditAlias;
    this.ivUnbindShared = ivUnbindShared;
    this.tvAlias = tvAlias;
    this.tvSharedAccount = tvSharedAccount;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevSharedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSharedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent shape the layout params without adding
    // the view; attaching is done by hand below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dev_shared_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevSharedItemLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after any break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // The root is taken by cast instead of a lookup because ViewBindings.findChildViewById
      // searches only the root's descendants, never the root itself; a root of another class fails
      // here with ClassCastException.
      RoundConstraintLayout clItemParent = (RoundConstraintLayout) rootView;

      id = R.id.iv_edit_alias;
      ImageView ivEditAlias = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAlias == null) {
        break missingId;
      }

      id = R.id.iv_unbind_shared;
      ImageView ivUnbindShared = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbindShared == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_shared_account;
      TextView tvSharedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedAccount == null) {
        break missingId;
      }

      return new DevSharedItemLayoutBinding((RoundConstraintLayout) rootView, clItemParent,
          ivEditAlias, ivUnbindShared, tvAlias, tvSharedAccount);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a missing
    // tv_alias yields a message ending in id/tv_alias.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
