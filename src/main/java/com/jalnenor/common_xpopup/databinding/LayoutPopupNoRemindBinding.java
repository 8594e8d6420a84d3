/*
 * Wraps the no-remind popup layout: a ConstraintLayout with a check box, title, content, save and
 * cancel texts and a line view. inflate builds the tree and hands it to bind, which searches the
 * six children in a fixed order and builds the holder only when every one is found. Callers read
 * the check box and texts through the public fields; the holder keeps no other state.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_xpopup.R;

public final class LayoutPopupNoRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNoRemind;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentNoRemind;

  @NonNull
  public final TextView tvSaveNoRemind;

  @NonNull
  public final TextView tvTitleNoRemind;

  @NonNull
  public final View viewNoRemindLine;

  private LayoutPopupNoRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNoRemind, @NonNull TextView tvCancel,
      @NonNull TextView tvContentNoRemind, @NonNull TextView tvSaveNoRemind,
      @NonNull TextView tvTitleNoRemind, @NonNull View viewNoRemindLine) {
    this.rootView = rootView;
    this.cbNoRemind = cbNoRemind;
    this.tvCancel = tvCancel;
    this.tvContentNoRemind = tvContentNoRemind;
    this.tvSaveNoRemind = tvSaveNoRemind;
    this.tvTitleNoRemind = tvTitleNoRemind;
    this.viewNoRemindLine = viewNoRemindLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupNoRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupNoRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is done separately and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_popup_no_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupNoRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search, so breaking out early keeps the first missing
    // one; for example, if cb_no_remind is absent, id stays R.id.cb_no_remind and no later child
    // is searched.
    missingId: {
      id = R.id.cb_no_remind;
      // The found view is cast to CheckBox on assignment, so a view with this ID but of another
      // class throws ClassCastException.
      CheckBox cbNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNoRemind == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_no_remind;
      TextView tvContentNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNoRemind == null) {
        break missingId;
      }

      id = R.id.tv_save_no_remind;
      TextView tvSaveNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveNoRemind == null) {
        break missingId;
      }

      id = R.id.tv_title_no_remind;
      TextView tvTitleNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoRemind == null) {
        break missingId;
      }

      id = R.id.view_no_remind_line;
      // As a plain View this lookup accepts any view class, so only absence can fail it.
      View viewNoRemindLine = ViewBindings.findChildViewById(rootView, id);
      if (viewNoRemindLine == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails here only after all
      // six children are found.
      return new LayoutPopupNoRemindBinding((ConstraintLayout) rootView, cbNoRemind, tvCancel,
          tvContentNoRemind, tvSaveNoRemind, tvTitleNoRemind, viewNoRemindLine);
    }
    // getResourceName maps the integer ID to a package:id/entry name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
