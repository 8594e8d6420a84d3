/*
 * Binds four_popup_dev_switch. It exposes the RoundFrameLayout root, a RecyclerView and two
 * TextViews, one for cancel and one for confirm. Both inflate overloads end in bind. bind looks up
 * the three children by id in order and returns a binding only when all are present. Otherwise it
 * throws an exception naming the first missing id.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundFrameLayout;
import com.jalnenor.fourth.R;

public final class FourPopupDevSwitchBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final RecyclerView rvCarNo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private FourPopupDevSwitchBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RecyclerView rvCarNo, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvCarNo = rvCarNo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourPopupDevSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourPopupDevSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. When attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.four_popup_dev_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourPopupDevSwitchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break skips the return below, and because id is set before each lookup it still names the
    // failed view.
    missingId: {
      id = R.id.rv_car_no;
      RecyclerView rvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (rvCarNo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a RoundFrameLayout
      // throws ClassCastException.
      return new FourPopupDevSwitchBinding((RoundFrameLayout) rootView, rvCarNo, tvCancel,
          tvConfirm);
    }
    // If tv_cancel is missing, the message ends in id/tv_cancel and tv_confirm is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
