/*
 * Wraps the layout_popup_dev_list_item layout. inflate inflates it and calls bind, which finds a
 * LinearLayout, a RadioButton and a TextView under the root. bind builds the binding only when all
 * three are found, so a returned instance never has a null field.
 */
package com.jalnenor.fourth.databinding;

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

import com.jalnenor.fourth.R;

public final class LayoutPopupDevListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by a search below the root, so it is a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvCarNo;

  private LayoutPopupDevListItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutPopupDevListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupDevListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and addView below attaches the root. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_dev_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupDevListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Order is ll_item, radioButton, tv_car_no. If radioButton is missing, id holds
    // R.id.radioButton at the break, and tv_car_no is never searched.
    missingId: {
      id = R.id.ll_item;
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutPopupDevListItemBinding((LinearLayout) rootView, llItem, radioButton, tvCarNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
