/*
 * Binds the dialog_custom_ee layout, a LinearLayout root with a confirm Button and a content
 * TextView, to final fields. inflate builds the tree without attaching it through the inflater,
 * optionally adds it to parent, and calls bind. bind finds both children by id and throws if
 * either is absent.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;

public final class DialogCustomEeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextView textContent;

  private DialogCustomEeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonConfirm,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomEeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomEeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent; attachment, if requested, is
    // done by addView.
    View root = inflater.inflate(R.layout.dialog_custom_ee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomEeBinding bind(@NonNull View rootView) {
    int id;
    // button_confirm is checked before text_content, so when both are missing the message reports
    // button_confirm.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogCustomEeBinding((LinearLayout) rootView, buttonConfirm, textContent);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
