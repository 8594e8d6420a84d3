/*
 * Wraps the no-network popup layout, whose only bound view is its root ConstraintLayout. bind
 * checks for null, casts the root and stores it both as the root and as rlRoot, so the two fields
 * always hold the same view.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.common_xpopup.R;

public final class LayoutPopupNoNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlRoot;

  private LayoutPopupNoNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_popup_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupNoNetBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null argument is stopped here with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlRoot is the root itself rather than a child, so it is cast instead of searched for; a root
    // of another type throws ClassCastException.
    ConstraintLayout rlRoot = (ConstraintLayout) rootView;

    return new LayoutPopupNoNetBinding(rlRoot, rlRoot);
  }
}
