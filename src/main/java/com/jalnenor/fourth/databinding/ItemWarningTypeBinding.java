/*
 * Wraps the item_warning_type layout: inflate inflates it and calls bind. bind checks two
 * children, an ImageView and a TextView, before creating the binding, so both fields are always
 * non-null on a returned instance.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

public final class ItemWarningTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSelectType;

  @NonNull
  public final TextView itemTypeTitle;

  private ItemWarningTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSelectType, @NonNull TextView itemTypeTitle) {
    this.rootView = rootView;
    this.itemSelectType = itemSelectType;
    this.itemTypeTitle = itemTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only sizes the root for it. addView below attaches it, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_warning_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // item_select_type is checked before item_type_title. If both are missing, only
    // item_select_type is reported, because the first break ends the search.
    missingId: {
      id = R.id.item_select_type;
      ImageView itemSelectType = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectType == null) {
        break missingId;
      }

      id = R.id.item_type_title;
      TextView itemTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups pass.
      return new ItemWarningTypeBinding((ConstraintLayout) rootView, itemSelectType, itemTypeTitle);
    }
    // Reached only after a break, with id set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
