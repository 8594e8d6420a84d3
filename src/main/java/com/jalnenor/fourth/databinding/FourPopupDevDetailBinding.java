/*
 * Wraps the RoundFrameLayout root inflated from four_popup_dev_detail and returns it through
 * getRoot. Both inflate overloads end in bind. bind exposes no children, so it only rejects null
 * and casts the root.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.common_round.RoundFrameLayout;
import com.jalnenor.fourth.R;

public final class FourPopupDevDetailBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  private FourPopupDevDetailBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourPopupDevDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourPopupDevDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without attaching; attaching happens
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.four_popup_dev_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourPopupDevDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new FourPopupDevDetailBinding((RoundFrameLayout) rootView);
  }
}
