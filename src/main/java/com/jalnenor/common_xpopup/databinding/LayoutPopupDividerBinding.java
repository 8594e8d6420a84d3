/*
 * Wraps the divider layout, which is a single view and therefore has no children to look up. bind
 * only checks its argument for null and stores it twice, as both the root and xpopupDivider.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.common_xpopup.R;

public final class LayoutPopupDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View xpopupDivider;

  private LayoutPopupDividerBinding(@NonNull View rootView, @NonNull View xpopupDivider) {
    this.rootView = rootView;
    this.xpopupDivider = xpopupDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root joins the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupDividerBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so this explicit check fails with
    // a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root itself, so both fields are the same view, and no cast means any view
    // type is accepted.
    return new LayoutPopupDividerBinding(rootView, rootView);
  }
}
