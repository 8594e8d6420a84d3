/*
 * Binds the layout_vpn layout to its RoundLinearLayout root and three TextViews with the ids
 * tv_vpn_cancel, tv_vpn_ok and tv_vpn_text. The inflate overloads create the tree and pass it to
 * bind. bind looks up the three ids in that order and builds the binding only if all three exist;
 * otherwise it throws a NullPointerException with the resource name of the first missing id.
 */
package com.jalnenor.logmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.logmanager.R;
import com.caldremch.widget.round.RoundLinearLayout;

public final class LayoutVpnBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvVpnCancel;

  @NonNull
  public final TextView tvVpnOk;

  @NonNull
  public final TextView tvVpnText;

  private LayoutVpnBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView tvVpnCancel,
      @NonNull TextView tvVpnOk, @NonNull TextView tvVpnText) {
    this.rootView = rootView;
    this.tvVpnCancel = tvVpnCancel;
    this.tvVpnOk = tvVpnOk;
    this.tvVpnText = tvVpnText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVpnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_vpn_cancel;
      TextView tvVpnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnCancel == null) {
        break missingId;
      }

      id = R.id.tv_vpn_ok;
      TextView tvVpnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnOk == null) {
        break missingId;
      }

      id = R.id.tv_vpn_text;
      TextView tvVpnText = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a RoundLinearLayout root.
      return new LayoutVpnBinding((RoundLinearLayout) rootView, tvVpnCancel, tvVpnOk, tvVpnText);
    }
    // With tv_vpn_ok missing, the block is left right after that lookup, tv_vpn_text is never
    // searched, and id names tv_vpn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
