/*
 * Binds layout_pop_list2, a RoundLinearLayout root holding a title TextView, a LinearLayout, a
 * plain View, a RecyclerView and the TextViews tvCancel and tvConfirm. inflate() produces the tree
 * and bind() resolves all six children by id in field order, throwing on the first one it cannot
 * find, so callers get either a complete binding or an exception.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;
import com.jalnenor.common_round.RoundLinearLayout;

public final class LayoutPopList2Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView recyclerViewListPop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private LayoutPopList2Binding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView dialogTitleTv, @NonNull LinearLayout layoutBtn, @NonNull View line1,
      @NonNull RecyclerView recyclerViewListPop, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.dialogTitleTv = dialogTitleTv;
    this.layoutBtn = layoutBtn;
    this.line1 = line1;
    this.recyclerViewListPop = recyclerViewListPop;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent contributes layout params only; attaching is a separate
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopList2Binding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      // line1 is typed as plain View, so any widget carrying this id satisfies the lookup.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // LayoutResolutionBinding uses the same recyclerView_list_pop id; each lookup stays within
      // its own root, so the two layouts do not interfere.
      id = R.id.recyclerView_list_pop;
      RecyclerView recyclerViewListPop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListPop == null) {
        break missingId;
      }

      // When several views are missing, the one checked first is reported: with tvCancel and
      // tvConfirm both absent, id is R.id.tvCancel at the break.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups, so a root of another type fails with
      // ClassCastException, not the missing-id message.
      return new LayoutPopList2Binding((RoundLinearLayout) rootView, dialogTitleTv, layoutBtn,
          line1, recyclerViewListPop, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
