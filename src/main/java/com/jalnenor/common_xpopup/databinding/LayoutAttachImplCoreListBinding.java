/*
 * Binds layout_attach_impl_core_list, whose root element is itself a VerticalCoreRecyclerView, so
 * the binding holds that one view twice, as rootView and as recyclerView. The inflate overloads
 * inflate the layout without attaching and optionally add the view to a parent. They then call
 * bind, which performs no child lookups and only checks for null and casts.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.widget.VerticalCoreRecyclerView;

public final class LayoutAttachImplCoreListBinding implements ViewBinding {
  @NonNull
  private final VerticalCoreRecyclerView rootView;

  @NonNull
  public final VerticalCoreRecyclerView recyclerView;

  private LayoutAttachImplCoreListBinding(@NonNull VerticalCoreRecyclerView rootView,
      @NonNull VerticalCoreRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public VerticalCoreRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachImplCoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachImplCoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attach_impl_core_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachImplCoreListBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only guard against a null argument;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a VerticalCoreRecyclerView.
    VerticalCoreRecyclerView recyclerView = (VerticalCoreRecyclerView) rootView;

    // Both fields receive the same instance, so getRoot() and recyclerView are interchangeable.
    return new LayoutAttachImplCoreListBinding((VerticalCoreRecyclerView) rootView, recyclerView);
  }
}
