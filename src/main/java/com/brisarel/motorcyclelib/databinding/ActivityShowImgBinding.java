/*
 * Wraps the activity_show_img layout, exposing its ConstraintLayout root and the single PhotoView
 * child found by the id iv_show_img. inflate builds the tree, optionally attaches it to parent,
 * and delegates to bind, which throws if the PhotoView is absent.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.brisarel.motorcyclelib.R;

public final class ActivityShowImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivShowImg;

  private ActivityShowImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivShowImg) {
    this.rootView = rootView;
    this.ivShowImg = ivShowImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the inflated root instead of parent; attaching is left
    // to addView.
    View root = inflater.inflate(R.layout.activity_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImgBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, iv_show_img is the only id this block can report as missing.
    missingId: {
      id = R.id.iv_show_img;
      PhotoView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityShowImgBinding((ConstraintLayout) rootView, ivShowImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
