/*
 * Wraps one row of the domain list: a LinearLayout root holding an inner layout, a radio button
 * and a text. inflate builds the row from its layout and hands it to bind, which finds the three
 * children in order and fails fast on the first one missing. The holder only keeps these
 * references for whoever fills the row.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_xpopup.R;

public final class LayoutPopupDomainListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvCarNo;

  private LayoutPopupDomainListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull RadioButton radioButton, @NonNull TextView tvCarNo) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.radioButton = radioButton;
    this.tvCarNo = tvCarNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupDomainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupDomainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching, which matters when the parent is a list
    // container that does its own adding; attachToParent should then be false.
    View root = inflater.inflate(R.layout.layout_popup_domain_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupDomainListItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, leaving this block early carries the ID of the first
    // missing child, ll_item, radioButton or tv_car_no in that order, to the message code below.
    missingId: {
      id = R.id.ll_item;
      // The search covers the root's descendants, so ll_item names a nested layout and never the
      // root itself.
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_car_no;
      TextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNo == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type only surfaces once every child has been found.
      return new LayoutPopupDomainListItemBinding((LinearLayout) rootView, llItem, radioButton,
          tvCarNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
