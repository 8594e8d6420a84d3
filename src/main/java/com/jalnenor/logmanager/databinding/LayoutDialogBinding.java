/*
 * Wraps the layout_dialog layout, which exposes no child views with ids, so the binding holds only
 * its RoundLinearLayout root. Both inflate overloads end in bind, which needs no lookups and just
 * checks and casts the root.
 */
package com.jalnenor.logmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.logmanager.R;
import com.caldremch.widget.round.RoundLinearLayout;

public final class LayoutDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  private LayoutDialogBinding(@NonNull RoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check bind would yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a RoundLinearLayout.
    return new LayoutDialogBinding((RoundLinearLayout) rootView);
  }
}
