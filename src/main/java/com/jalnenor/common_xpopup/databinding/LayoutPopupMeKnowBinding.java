/*
 * Wraps the know popup layout: a ConstraintLayout with title, content, save and cancel texts and a
 * line view. inflate builds the tree and passes it to bind, which searches the five children in a
 * fixed order and builds the holder only when all are present. A missing child ends binding with a
 * NullPointerException naming it; nothing else is checked or stored.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_xpopup.R;

public final class LayoutPopupMeKnowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentKnow;

  @NonNull
  public final TextView tvSaveKnow;

  @NonNull
  public final TextView tvTitleKnow;

  @NonNull
  public final View viewKnowLine;

  private LayoutPopupMeKnowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContentKnow, @NonNull TextView tvSaveKnow, @NonNull TextView tvTitleKnow,
      @NonNull View viewKnowLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContentKnow = tvContentKnow;
    this.tvSaveKnow = tvSaveKnow;
    this.tvTitleKnow = tvTitleKnow;
    this.viewKnowLine = viewKnowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMeKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMeKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is a separate
    // step taken when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_me_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMeKnowBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break reports the first missing child; for
    // example, with tv_cancel and tv_content_know present and tv_save_know absent, id is
    // R.id.tv_save_know when the block is left.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_know;
      TextView tvContentKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvContentKnow == null) {
        break missingId;
      }

      id = R.id.tv_save_know;
      TextView tvSaveKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveKnow == null) {
        break missingId;
      }

      id = R.id.tv_title_know;
      TextView tvTitleKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleKnow == null) {
        break missingId;
      }

      id = R.id.view_know_line;
      // Declared as a plain View, so any view class with this ID is accepted and no
      // ClassCastException can arise from this lookup.
      View viewKnowLine = ViewBindings.findChildViewById(rootView, id);
      if (viewKnowLine == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all five children are found.
      return new LayoutPopupMeKnowBinding((ConstraintLayout) rootView, tvCancel, tvContentKnow,
          tvSaveKnow, tvTitleKnow, viewKnowLine);
    }
    // getResourceName turns the stored integer ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
