/*
 * Binds layout_bottom_popup_view, whose root is a SmartDragLayout exposed as both the root and
 * bottomPopupContainer. The inflate overloads inflate the layout unattached, add it to the parent
 * when requested, and call bind. bind only checks for null and casts, because there are no
 * children to look up by id.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.widget.SmartDragLayout;

public final class LayoutBottomPopupViewBinding implements ViewBinding {
  @NonNull
  private final SmartDragLayout rootView;

  @NonNull
  public final SmartDragLayout bottomPopupContainer;

  private LayoutBottomPopupViewBinding(@NonNull SmartDragLayout rootView,
      @NonNull SmartDragLayout bottomPopupContainer) {
    this.rootView = rootView;
    this.bottomPopupContainer = bottomPopupContainer;
  }

  @Override
  @NonNull
  public SmartDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; addView below attaches it only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomPopupViewBinding bind(@NonNull View rootView) {
    // The sole guard against a null argument, since nothing else in bind would fail before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a SmartDragLayout.
    SmartDragLayout bottomPopupContainer = (SmartDragLayout) rootView;

    // One instance fills both fields, so bottomPopupContainer and getRoot() are always the same
    // view.
    return new LayoutBottomPopupViewBinding((SmartDragLayout) rootView, bottomPopupContainer);
  }
}
