/*
 * Wraps a RoundConstraintLayout inflated from dialog_expired_layout and returns it through
 * getRoot. Both inflate overloads end in bind. This layout exposes no child views, so bind only
 * rejects a null root and casts it.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.fourth.R;
import com.jalnenor.logmanager.view.RoundConstraintLayout;

public final class DialogExpiredLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  private DialogExpiredLayoutBinding(@NonNull RoundConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes the parent's layout params without adding the root to it;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_expired_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiredLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new DialogExpiredLayoutBinding((RoundConstraintLayout) rootView);
  }
}
