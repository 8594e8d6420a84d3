/*
 * Binds the layout_popup_filter_list layout, whose root is a RoundFrameLayout, to typed fields for
 * a RecyclerView and three text views. inflate inflates the layout and passes the root to bind.
 * bind looks up the four children in order and stops with an exception at the first one missing. A
 * binding is only created when all four children are present.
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

public final class LayoutPopupFilterListBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * Only the view is held here, and bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCarNo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LayoutPopupFilterListBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RecyclerView rvCarNo, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvCarNo = rvCarNo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root whose layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens in addView below, which throws
    // if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.layout_popup_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupFilterListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups go rv_car_no, tv_cancel, tv_confirm, tv_title. If tv_cancel is missing, id holds
    // R.id.tv_cancel at the break, and the last two are never searched.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundFrameLayout, or this cast throws ClassCastException.
      return new LayoutPopupFilterListBinding((RoundFrameLayout) rootView, rvCarNo, tvCancel,
          tvConfirm, tvTitle);
    }
    // Reached only through a break. The name of the first id that was not found goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
