/*
 * Binds the activity_scanx layout, a FrameLayout root containing a QRCodeReaderView, two
 * ImageViews, a RelativeLayout and a RoundTextView. bind resolves those five children by id in
 * order and creates the binding only when all of them exist. Both inflate overloads end in bind,
 * so the same check applies however the binding is made.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundTextView;
import com.jalnenor.fourth.R;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public final class ActivityScanxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGreen;

  /**
   * Reader view of the imported QRCodeReaderView type, found by the qrdecoderview id.
   */
  @NonNull
  public final QRCodeReaderView qrdecoderview;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RoundTextView rtvManualInput;

  private ActivityScanxBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGreen, @NonNull QRCodeReaderView qrdecoderview,
      @NonNull RelativeLayout rlContainer, @NonNull RoundTextView rtvManualInput) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGreen = ivGreen;
    this.qrdecoderview = qrdecoderview;
    this.rlContainer = rlContainer;
    this.rtvManualInput = rtvManualInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast the root to, so no further cast is needed by callers.
    return rootView;
  }

  @NonNull
  public static ActivityScanxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The attach step below runs only on request and calls addView on
    // parent, so a null parent fails there.
    View root = inflater.inflate(R.layout.activity_scanx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanxBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the first missing view;
    // later views are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_green;
      ImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.qrdecoderview;
      QRCodeReaderView qrdecoderview = ViewBindings.findChildViewById(rootView, id);
      if (qrdecoderview == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rtv_manual_input;
      RoundTextView rtvManualInput = ViewBindings.findChildViewById(rootView, id);
      if (rtvManualInput == null) {
        break missingId;
      }

      // Only reached with all five children found; the cast requires the layout root to be a
      // FrameLayout.
      return new ActivityScanxBinding((FrameLayout) rootView, ivBack, ivGreen, qrdecoderview,
          rlContainer, rtvManualInput);
    }
    // Example: a layout lacking iv_green breaks right after iv_back succeeds, so the message names
    // iv_green even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
