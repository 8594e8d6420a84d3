/*
 * Binds layout_adapter_core_text to typed fields: a LinearLayout root with a CheckView, an
 * ImageView and a TextView. Each inflate overload delegates to bind after optional manual
 * attachment. bind finds check_view, then iv_image, then tv_text. The first missing view stops the
 * search and causes a NullPointerException naming it.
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

public final class LayoutAdapterCoreTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private LayoutAdapterCoreTextBinding(@NonNull LinearLayout rootView,
      @NonNull CheckView checkView, @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterCoreTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterCoreTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; the addView call below does that, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adapter_core_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterCoreTextBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the code after this block; only a complete set of three views
    // reaches the constructor.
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

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means this binding works only while the layout's root
      // element stays a LinearLayout.
      return new LayoutAdapterCoreTextBinding((LinearLayout) rootView, checkView, ivImage, tvText);
    }
    // id is the one that failed, so the message names check_view, iv_image or tv_text depending on
    // where the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
