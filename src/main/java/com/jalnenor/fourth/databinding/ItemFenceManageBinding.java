/*
 * Gives typed access to the views of the item_fence_manage layout, so callers use fields instead
 * of searching by id. Both inflate overloads inflate that layout and pass the root to bind, and
 * bind can also wrap a root that was inflated elsewhere. bind looks up each required child in a
 * fixed order and creates the instance through the private constructor. A missing child stops
 * construction with an exception, so every binding that is returned has all of its final fields
 * set and non-null.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.common_round.RoundTextView;
import com.jalnenor.fourth.R;

public final class ItemFenceManageBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final RoundTextView itemFenceType;

  @NonNull
  public final TextView itemRadius;

  @NonNull
  public final Switch itemSwitch;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every view before calling
   * this.
   */
  private ItemFenceManageBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView itemAddress, @NonNull RoundTextView itemFenceType,
      @NonNull TextView itemRadius, @NonNull Switch itemSwitch, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemFenceType = itemFenceType;
    this.itemRadius = itemRadius;
    this.itemSwitch = itemSwitch;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFenceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, so the caller must size it
    // when adding it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFenceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it, and false stops the
    // inflater from attaching the view itself. If attachToParent is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.item_fence_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFenceManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in the order below, and the first failure wins. For example, if item_radius is
    // absent, id still holds R.id.item_radius at the break, item_switch and item_title are never
    // searched, and the message names item_radius.
    missingId: {
      id = R.id.item_address;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_fence_type;
      RoundTextView itemFenceType = ViewBindings.findChildViewById(rootView, id);
      if (itemFenceType == null) {
        break missingId;
      }

      id = R.id.item_radius;
      TextView itemRadius = ViewBindings.findChildViewById(rootView, id);
      if (itemRadius == null) {
        break missingId;
      }

      id = R.id.item_switch;
      Switch itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast expects the root to be a RoundConstraintLayout. A root of any other type passed
      // to bind fails here with ClassCastException, after all five lookups have succeeded.
      return new ItemFenceManageBinding((RoundConstraintLayout) rootView, itemAddress,
          itemFenceType, itemRadius, itemSwitch, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
