/*
 * Holds only the ConstraintLayout root of item_time_view and looks up no children. bind therefore
 * checks just that the root is non-null and of the right class, and inflate always hands its
 * result to bind.
 */
package cn.com.privemex.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.privemex.exoplayer.R;

public final class ItemTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTimeViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored despite the
    // @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemTimeViewBinding((ConstraintLayout) rootView);
  }
}
