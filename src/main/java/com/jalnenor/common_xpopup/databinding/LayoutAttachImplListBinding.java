/*
 * Binds layout_attach_impl_list, whose root is a VerticalRecyclerView, so the root and the
 * recyclerView field are one and the same view. inflate inflates without attaching, adds the view
 * to the parent only when asked, and then calls bind. bind checks only for null and casts, because
 * there are no child views to search for.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.widget.VerticalRecyclerView;

public final class LayoutAttachImplListBinding implements ViewBinding {
  @NonNull
  private final VerticalRecyclerView rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  private LayoutAttachImplListBinding(@NonNull VerticalRecyclerView rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public VerticalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachImplListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachImplListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachment happens only through addView below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_attach_impl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachImplListBinding bind(@NonNull View rootView) {
    // This is the only null guard; bind does no lookups that could otherwise report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when given any view that is not a VerticalRecyclerView.
    VerticalRecyclerView recyclerView = (VerticalRecyclerView) rootView;

    // The same view fills both fields, so getRoot() returns exactly recyclerView.
    return new LayoutAttachImplListBinding((VerticalRecyclerView) rootView, recyclerView);
  }
}
