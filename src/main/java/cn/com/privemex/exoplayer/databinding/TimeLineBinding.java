/*
 * Gives a typed handle to the time_line layout, whose ConstraintLayout root has no bound children.
 * inflate and bind both produce the same single-field holder.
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

public final class TimeLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TimeLineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get LayoutParams but returns the root itself. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Reached only for a non-null root; a root class other than ConstraintLayout throws
    // ClassCastException.
    return new TimeLineBinding((ConstraintLayout) rootView);
  }
}
