/*
 * Wraps the base_custrom_toast layout, whose RoundLinearLayout root is the only view held, since
 * no child is looked up by id. inflate builds the root, optionally adds it to parent, and passes
 * it to bind.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisarel.motorcyclelib.R;
import com.jalnenor.common_round.RoundLinearLayout;

public final class BaseCustromToastBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  private BaseCustromToastBinding(@NonNull RoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCustromToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCustromToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_custrom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCustromToastBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so the only check is on rootView itself; a null root throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new BaseCustromToastBinding((RoundLinearLayout) rootView);
  }
}
