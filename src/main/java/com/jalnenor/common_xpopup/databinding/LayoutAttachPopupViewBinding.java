/*
 * Binds layout_attach_popup_view, whose root is a PartShadowContainer exposed both as the root and
 * as attachPopupContainer. The inflate overloads inflate the layout unattached and can add it to a
 * parent before calling bind. bind verifies only that the view is non-null and of the expected
 * type, since the layout has no named children to resolve.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.widget.PartShadowContainer;

public final class LayoutAttachPopupViewBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  @NonNull
  public final PartShadowContainer attachPopupContainer;

  private LayoutAttachPopupViewBinding(@NonNull PartShadowContainer rootView,
      @NonNull PartShadowContainer attachPopupContainer) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
  }

  @Override
  @NonNull
  public PartShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, addView below does it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_attach_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachPopupViewBinding bind(@NonNull View rootView) {
    // Explicit null check, because no lookup exists here that would otherwise fail on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

    // Passes the same instance twice, so attachPopupContainer and getRoot() are identical.
    return new LayoutAttachPopupViewBinding((PartShadowContainer) rootView, attachPopupContainer);
  }
}
