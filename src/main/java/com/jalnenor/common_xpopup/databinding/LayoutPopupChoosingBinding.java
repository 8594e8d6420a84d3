/*
 * Wraps the choosing popup layout, a rounded frame holding a cancel text and two option texts.
 * inflate builds the tree and hands it to bind, which checks the three texts in order and then
 * casts the root. Any missing text view stops binding with a NullPointerException naming that
 * view, so a returned object always has all three fields set.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundFrameLayout;
import com.jalnenor.common_xpopup.R;

public final class LayoutPopupChoosingBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSec;

  private LayoutPopupChoosingBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvFirst, @NonNull TextView tvSec) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFirst = tvFirst;
    this.tvSec = tvSec;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupChoosingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupChoosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_choosing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupChoosingBinding bind(@NonNull View rootView) {
    int id;
    // The order tv_cancel, tv_first, tv_sec decides which ID is reported when several are missing:
    // id is set just before each search, and the first failed search breaks out with id still
    // naming that view.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      // The root cast comes last here, so missing children are reported before a wrong root type
      // would throw ClassCastException.
      return new LayoutPopupChoosingBinding((RoundFrameLayout) rootView, tvCancel, tvFirst, tvSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
