/*
 * Binds four_popup_dev_switch_item, whose LinearLayout root holds a RoundButton, a nested
 * LinearLayout, a RadioButton and a TextView. Both inflate overloads end in bind. bind resolves
 * the four children by id in a fixed order and returns a binding only when every one exists.
 * Otherwise it throws an exception naming the first id it could not find.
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

import com.jalnenor.common_round.RoundButton;
import com.jalnenor.fourth.R;

public final class FourPopupDevSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btStatus;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvCarNo;

  private FourPopupDevSwitchItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btStatus, @NonNull LinearLayout llItem,
      @NonNull RadioButton radioButton, @NonNull TextView tvCarNo) {
    this.rootView = rootView;
    this.btStatus = btStatus;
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
  public static FourPopupDevSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourPopupDevSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only takes its layout params. When attachToParent is true the root
    // is added below, so parent must not be null.
    View root = inflater.inflate(R.layout.four_popup_dev_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourPopupDevSwitchItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each break jumps past the return to the error path, with id left at the view that was just
    // searched for.
    missingId: {
      id = R.id.bt_status;
      // The generic result is cast to RoundButton on assignment, so a view of another type with
      // this id throws ClassCastException.
      RoundButton btStatus = ViewBindings.findChildViewById(rootView, id);
      if (btStatus == null) {
        break missingId;
      }

      id = R.id.ll_item;
      // findChildViewById searches below rootView, so llItem is a nested LinearLayout distinct
      // from the root.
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

      // A root that is not a LinearLayout throws ClassCastException.
      return new FourPopupDevSwitchItemBinding((LinearLayout) rootView, btStatus, llItem,
          radioButton, tvCarNo);
    }
    // Checks run in order, so if both ll_item and tv_car_no are absent the message ends in
    // id/ll_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
