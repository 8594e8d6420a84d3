/*
 * Gives typed access to the nine views of the item_fence_warning layout, plus its root. The
 * inflate overloads inflate the layout and hand the root to bind. bind resolves each child by id,
 * stops at the first one that is missing, and only then calls the private constructor, so a
 * returned binding never holds a null field. One field is the root itself rather than a looked-up
 * child, so rootView and itemRootView refer to the same LinearLayout.
 */
package com.jalnenor.fourth.databinding;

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

import com.jalnenor.common_round.RoundLinearLayout;
import com.jalnenor.fourth.R;

public final class ItemFenceWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout itemExpired;

  /**
   * Same object as rootView. bind fills it from the root with a cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RoundLinearLayout newTip;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView warningLocation;

  @NonNull
  public final TextView warningTime;

  @NonNull
  public final TextView warningType;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private ItemFenceWarningBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout itemExpired, @NonNull LinearLayout itemRootView,
      @NonNull TextView itemTitle, @NonNull LinearLayout linearLayout,
      @NonNull RoundLinearLayout newTip, @NonNull ImageView selectImg,
      @NonNull TextView warningLocation, @NonNull TextView warningTime,
      @NonNull TextView warningType) {
    this.rootView = rootView;
    this.itemExpired = itemExpired;
    this.itemRootView = itemRootView;
    this.itemTitle = itemTitle;
    this.linearLayout = linearLayout;
    this.newTip = newTip;
    this.selectImg = selectImg;
    this.warningLocation = warningLocation;
    this.warningTime = warningTime;
    this.warningType = warningType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFenceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFenceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root params suited to that parent without attaching it.
    // Attaching happens below, and only when asked. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_fence_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFenceWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Ids are checked in the order they appear here. If new_tip is missing, item_expired,
    // item_title and linearLayout have already passed, id holds R.id.new_tip at the break, and
    // select_img and the three warning views are never searched.
    missingId: {
      id = R.id.item_expired;
      RoundLinearLayout itemExpired = ViewBindings.findChildViewById(rootView, id);
      if (itemExpired == null) {
        break missingId;
      }

      // This view is the root itself, taken by cast with no lookup, so it cannot be missing. A
      // root that is not a LinearLayout throws ClassCastException here, before item_title is
      // searched.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.new_tip;
      RoundLinearLayout newTip = ViewBindings.findChildViewById(rootView, id);
      if (newTip == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.warning_location;
      TextView warningLocation = ViewBindings.findChildViewById(rootView, id);
      if (warningLocation == null) {
        break missingId;
      }

      id = R.id.warning_time;
      TextView warningTime = ViewBindings.findChildViewById(rootView, id);
      if (warningTime == null) {
        break missingId;
      }

      id = R.id.warning_type;
      TextView warningType = ViewBindings.findChildViewById(rootView, id);
      if (warningType == null) {
        break missingId;
      }

      // The same root object fills both the rootView and itemRootView arguments.
      return new ItemFenceWarningBinding((LinearLayout) rootView, itemExpired, itemRootView,
          itemTitle, linearLayout, newTip, selectImg, warningLocation, warningTime, warningType);
    }
    // This code is reached only through a break, so id holds the first id that was not found.
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
