/*
 * View binding for the base_custrom_toast layout, which holds no views with IDs, so the binding
 * keeps only the root LinearLayout.
 */
package cn.com.privemex.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.privemex.exoplayer.R;

public final class BaseCustromToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BaseCustromToastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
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
    // The root is added to parent directly, so attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCustromToastBinding bind(@NonNull View rootView) {
    // With nothing to look up, bind only rejects a null rootView and then casts it; a root that is
    // not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseCustromToastBinding((LinearLayout) rootView);
  }
}
