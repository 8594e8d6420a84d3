/*
 * Wraps the LinearLayout root inflated from fence_marker_layout. Both inflate overloads end in
 * bind. bind has no children to look up, so it only rejects a null root and casts it.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.fourth.R;

public final class FenceMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FenceMarkerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fence_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceMarkerLayoutBinding bind(@NonNull View rootView) {
    // The only lookup-free check: a null root fails here with the message rootView instead of at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new FenceMarkerLayoutBinding((LinearLayout) rootView);
  }
}
