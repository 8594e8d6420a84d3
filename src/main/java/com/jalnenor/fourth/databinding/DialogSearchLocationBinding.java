/*
 * Binds dialog_search_location, exposing its LinearLayout root, an EditText, a RecyclerView, a
 * cancel TextView and an ImageView. Both inflate overloads end in bind. bind fetches the four
 * children by id in declaration order and returns a binding only when all four exist. Otherwise it
 * throws an exception naming the first one missing.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

public final class DialogSearchLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView clearEditText;

  private DialogSearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEditText, @NonNull RecyclerView addressRv,
      @NonNull TextView cancelBtn, @NonNull ImageView clearEditText) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressRv = addressRv;
    this.cancelBtn = cancelBtn;
    this.clearEditText = clearEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. The root is attached below when requested, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchLocationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that
    // failed.
    missingId: {
      id = R.id.address_edit_text;
      EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.address_rv;
      RecyclerView addressRv = ViewBindings.findChildViewById(rootView, id);
      if (addressRv == null) {
        break missingId;
      }

      // Reached only if the EditText and RecyclerView were both found.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clear_edit_text;
      ImageView clearEditText = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText == null) {
        break missingId;
      }

      // All four lookups succeeded at this point; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogSearchLocationBinding((LinearLayout) rootView, addressEditText, addressRv,
          cancelBtn, clearEditText);
    }
    // Lookups stop at the first gap. If address_rv and clear_edit_text are both absent, only
    // address_rv is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
