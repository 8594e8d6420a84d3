/*
 * Binds four_popup_loading, a RoundConstraintLayout root with an ImageView and a TextView. Both
 * inflate overloads end in bind. bind finds the two children by id and returns a binding only when
 * both exist. Otherwise it throws an exception naming the first missing one.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.R;

public final class FourPopupLoadingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvTip;

  private FourPopupLoadingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourPopupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourPopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.four_popup_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourPopupLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break from either check leaves id set to the view not found and skips the return.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when both views were found; a root of any other type throws
      // ClassCastException.
      return new FourPopupLoadingBinding((RoundConstraintLayout) rootView, ivLoading, tvTip);
    }
    // A missing iv_loading gives a message ending in id/iv_loading, and tv_tip is then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
