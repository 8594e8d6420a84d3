/*
 * Wraps the root of the activity_version_detail_4g layout and looks up no child views. inflate
 * builds the view tree and passes its top view to bind, which casts it to ConstraintLayout, so
 * getRoot is the only view this binding exposes.
 */
package cn.com.jalnenor.ota_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.jalnenor.ota_tool.R;

public final class ActivityVersionDetail4gBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVersionDetail4gBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionDetail4gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionDetail4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent. Attaching then happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_version_detail_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionDetail4gBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ActivityVersionDetail4gBinding((ConstraintLayout) rootView);
  }
}
