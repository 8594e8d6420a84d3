/*
 * Holds typed references to the LinearLayout root of dialog_fence_warning_type, its cancel
 * TextView and its RecyclerView. Both inflate overloads end in bind. bind looks up each child by
 * id, then either builds the binding or throws an exception naming the first view it could not
 * find.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

public final class DialogFenceWarningTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView warningTypeRv;

  private DialogFenceWarningTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RecyclerView warningTypeRv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.warningTypeRv = warningTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFenceWarningTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFenceWarningTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fence_warning_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFenceWarningTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Any break out of this labeled block skips the return and falls to the error path, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.warning_type_rv;
      RecyclerView warningTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (warningTypeRv == null) {
        break missingId;
      }

      // Reached only when both lookups return a view; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogFenceWarningTypeBinding((LinearLayout) rootView, cancelBtn, warningTypeRv);
    }
    // getResourceName returns package, type and entry, so a missing cancel_btn gives a message
    // ending in id/cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
