/*
 * Binds the activity_connecting_wifi_dev layout, whose root is a ConstraintLayout containing a
 * RoundButton, an ImageView, a RelativeLayout and a TextView. The two inflate overloads differ
 * only in whether a parent is given, and both end in bind. bind fetches the four children by id
 * and throws a NullPointerException naming the first missing one rather than returning a partial
 * binding.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundButton;
import com.jalnenor.fourth.R;

public final class ActivityConnectingWifiDevBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnNext;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final RelativeLayout rlConnectingProcess;

  @NonNull
  public final TextView tvProgress;

  /**
   * Stores views that bind has already resolved, and does no lookups or checks of its own.
   */
  private ActivityConnectingWifiDevBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnNext, @NonNull ImageView ivProgress,
      @NonNull RelativeLayout rlConnectingProcess, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivProgress = ivProgress;
    this.rlConnectingProcess = rlConnectingProcess;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectingWifiDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root neither takes layout params from a
    // parent nor is attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectingWifiDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value returned is always the layout's own root view.
    // Attachment happens separately through addView, which means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_connecting_wifi_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectingWifiDevBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // If btn_next is absent, id still holds its value when the block is left, and that is the id
      // the exception names; later ids are never looked up.
      id = R.id.btn_next;
      RoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.rl_connecting_process;
      RelativeLayout rlConnectingProcess = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectingProcess == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityConnectingWifiDevBinding((ConstraintLayout) rootView, btnNext, ivProgress,
          rlConnectingProcess, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
