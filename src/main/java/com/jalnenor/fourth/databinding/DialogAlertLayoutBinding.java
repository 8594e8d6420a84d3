/*
 * Binds the dialog_alert_layout tree, a LinearLayout root holding four TextViews. inflate builds
 * the tree and bind fetches the four views by id in a fixed order, throwing a NullPointerException
 * with the resource name of the first one absent. Because every field is typed TextView, any
 * TextView subclass, Button included, is accepted under those ids.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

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

  /**
   * Private, so instances only come from bind with all four views already found.
   */
  private DialogAlertLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogContent,
      @NonNull TextView dialogEndBtn, @NonNull TextView dialogStartBtn,
      @NonNull TextView dialogTitle) {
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
    // The parent gives layout params but the view is not attached here; attaching happens below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a break reports the right view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names, so dialog_end_btn is checked before
      // dialog_start_btn; if both are missing, dialog_end_btn is the one reported.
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

      // The cast requires the dialog layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new DialogAlertLayoutBinding((LinearLayout) rootView, dialogContent, dialogEndBtn,
          dialogStartBtn, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
