/*
 * Binds the layout_title bar: a RelativeLayout root holding two ImageViews and two TextViews, with
 * the root itself exposed again as layoutTitleBar. inflate() creates the tree and bind() resolves
 * the children by id in field order, throwing on the first absent one, so a binding only exists
 * with all four children present.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPageBack;

  @NonNull
  public final ImageView ivPageRight;

  /**
   * Same object as rootView; bind() casts the root instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final TextView tvPageRight;

  @NonNull
  public final TextView tvPageTitle;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPageBack,
      @NonNull ImageView ivPageRight, @NonNull RelativeLayout layoutTitleBar,
      @NonNull TextView tvPageRight, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.ivPageBack = ivPageBack;
    this.ivPageRight = ivPageRight;
    this.layoutTitleBar = layoutTitleBar;
    this.tvPageRight = tvPageRight;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is a separate
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.iv_page_back;
      ImageView ivPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBack == null) {
        break missingId;
      }

      id = R.id.iv_page_right;
      ImageView ivPageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPageRight == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout passes the two
      // image lookups and then throws ClassCastException here rather than the missing-id message.
      RelativeLayout layoutTitleBar = (RelativeLayout) rootView;

      id = R.id.tv_page_right;
      TextView tvPageRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPageRight == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new LayoutTitleBinding((RelativeLayout) rootView, ivPageBack, ivPageRight,
          layoutTitleBar, tvPageRight, tvPageTitle);
    }
    // Example: if iv_page_back and iv_page_right are found but tv_page_right is missing, id is
    // R.id.tv_page_right and the message names it; tv_page_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
