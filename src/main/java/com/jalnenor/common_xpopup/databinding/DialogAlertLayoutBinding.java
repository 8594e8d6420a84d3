/*
 * Gives typed access to the views of dialog_alert_layout: a LinearLayout root holding title,
 * content, start-button and end-button TextViews. Both inflate overloads inflate the layout
 * without attaching it and then call bind. bind looks up the four children by id in a fixed order.
 * It either builds the binding or throws an exception that names the first id it could not find.
 */
package com.jalnenor.common_xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_xpopup.R;

public final class DialogAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogEndBtn;

  @NonNull
  public final TextView dialogStartBtn;

  @NonNull
  public final TextView dialogTitle;

  private DialogAlertLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogEndBtn,
      @NonNull TextView dialogStartBtn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogEndBtn = dialogEndBtn;
    this.dialogStartBtn = dialogStartBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // is done by addView below, and a null parent with attachToParent true ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it identifies exactly which view was absent.
    int id;
    // Any null lookup breaks out of this labelled block; the return inside runs only when all four
    // views were found.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_end_btn;
      TextView dialogEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogEndBtn == null) {
        break missingId;
      }

      id = R.id.dialog_start_btn;
      TextView dialogStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogAlertLayoutBinding((LinearLayout) rootView, dialogContent, dialogEndBtn,
          dialogStartBtn, dialogTitle);
    }
    // Turns the numeric id into its package:type/entry name for the message, for example one
    // ending in id/dialog_end_btn when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
