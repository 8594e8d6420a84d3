/*
 * Binds layout_adapter_text, whose LinearLayout root also serves as the ll_pop_x view, to typed
 * fields together with a CheckView, an ImageView and a TextView. The inflate overloads inflate,
 * optionally add the view to a parent, and pass it to bind. bind looks up check_view and iv_image,
 * takes llPopX from the root without a lookup, and then finds tv_text. A missing child ends in an
 * exception naming its id.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.widget.CheckView;

public final class LayoutAdapterTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llPopX;

  @NonNull
  public final TextView tvText;

  private LayoutAdapterTextBinding(@NonNull LinearLayout rootView, @NonNull CheckView checkView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llPopX, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.ivImage = ivImage;
    this.llPopX = llPopX;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind then also uses as llPopX.
    View root = inflater.inflate(R.layout.layout_adapter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterTextBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure message can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.check_view;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root layout itself is the ll_pop_x view.
      LinearLayout llPopX = (LinearLayout) rootView;

      // tv_text is checked last, so it is reported only when check_view and iv_image were both
      // present.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView and llPopX are the same object, so getRoot() and llPopX refer to one view.
      return new LayoutAdapterTextBinding((LinearLayout) rootView, checkView, ivImage, llPopX,
          tvText);
    }
    // Only a missing child reaches this point; llPopX cannot be missing because it is the root
    // itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
