/*
 * Binds the layout_center_impl_confirm layout to its LinearLayout root and five children: four
 * TextViews and one AppCompatEditText. inflate always delegates to bind after inflating. bind
 * resolves the children one at a time, and the first absent one aborts with an exception naming
 * it.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_xpopup.R;

public final class LayoutCenterImplConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatEditText tvInput;

  @NonNull
  public final TextView tvTitle;

  private LayoutCenterImplConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull AppCompatEditText tvInput, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvInput = tvInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterImplConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater builds no layout parameters from the root's layout
    // attributes. A container that later adds getRoot() applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterImplConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps one path through bind for both cases. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_center_impl_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterImplConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The lookup order is tv_cancel, tv_confirm, tv_content, tv_input, tv_title. For example, with
    // tv_confirm and tv_title both absent, the message names tv_confirm because the block exits at
    // the first failure.
    missingId: {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_input;
      AppCompatEditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCenterImplConfirmBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvContent, tvInput, tvTitle);
    }
    // getResourceName turns the integer id into a readable entry name, of the form
    // package:id/tv_confirm, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
