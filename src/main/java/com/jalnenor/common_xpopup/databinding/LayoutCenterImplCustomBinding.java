/*
 * Binds the layout_center_impl_custom layout to its ConstraintLayout root, three TextViews and one
 * plain View. Callers reach bind either through inflate or directly with a view they already hold.
 * bind returns only when all four children are found beneath the root.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_xpopup.R;

public final class LayoutCenterImplCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the view with id view_custom_line may be of any widget type without
   * failing the cast in bind.
   */
  @NonNull
  public final View viewCustomLine;

  private LayoutCenterImplCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewCustomLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewCustomLine = viewCustomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterImplCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterImplCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added here through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_center_impl_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterImplCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The order is tv_cancel, tv_content, tv_title, view_custom_line. If only view_custom_line is
    // absent, three lookups succeed before the block exits and the exception names
    // view_custom_line.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_custom_line;
      View viewCustomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomLine == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; any other root throws
      // ClassCastException.
      return new LayoutCenterImplCustomBinding((ConstraintLayout) rootView, tvCancel, tvContent,
          tvTitle, viewCustomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
