/*
 * Wraps the domain list popup layout: a rounded frame with a title, a RecyclerView and cancel and
 * confirm texts. inflate builds the tree and hands it to bind, which searches the four children in
 * a fixed order, then casts the root and builds the holder. A missing child ends the search with a
 * NullPointerException naming its resource, so every field of a returned object is set.
 */
package com.jalnenor.common_xpopup.databinding;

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
import com.jalnenor.common_xpopup.R;

public final class LayoutPopupDomainListBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final RecyclerView rvCarNo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LayoutPopupDomainListBinding(@NonNull RoundFrameLayout rootView,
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
  public static LayoutPopupDomainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupDomainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to it is a separate step taken only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_domain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupDomainListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out of this labeled block leaves it at the
    // first missing view; for example, with rv_car_no and tv_cancel present but tv_confirm absent,
    // the message names tv_confirm and tv_title is never searched.
    missingId: {
      id = R.id.rv_car_no;
      // The found view is cast to the variable's type on assignment, so a view with this ID that
      // is not a RecyclerView throws ClassCastException.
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

      // The root is cast only after all children are found, so a root that is not a
      // RoundFrameLayout fails here with ClassCastException.
      return new LayoutPopupDomainListBinding((RoundFrameLayout) rootView, rvCarNo, tvCancel,
          tvConfirm, tvTitle);
    }
    // getResourceName maps the integer ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
