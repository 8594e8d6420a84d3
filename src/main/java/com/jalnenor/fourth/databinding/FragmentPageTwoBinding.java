/*
 * Binds the two views of the fragment_page_two layout, an ImageView and a TextView, under a
 * ConstraintLayout root. Inflating goes through bind, which finds both ids and builds the binding,
 * or throws with the name of the first one missing.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

public final class FragmentPageTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNineFunction;

  @NonNull
  public final TextView tvNineDesc;

  /**
   * Private; bind is the only caller and passes views it has already checked are non-null.
   */
  private FragmentPageTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNineFunction, @NonNull TextView tvNineDesc) {
    this.rootView = rootView;
    this.ivNineFunction = ivNineFunction;
    this.tvNineDesc = tvNineDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned; attaching, if asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block means a lookup failed; id then holds that view's resource.
    missingId: {
      id = R.id.iv_nine_function;
      ImageView ivNineFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivNineFunction == null) {
        break missingId;
      }

      id = R.id.tv_nine_desc;
      TextView tvNineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNineDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPageTwoBinding((ConstraintLayout) rootView, ivNineFunction, tvNineDesc);
    }
    // If iv_nine_function is missing, tv_nine_desc is never checked, and only the first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
