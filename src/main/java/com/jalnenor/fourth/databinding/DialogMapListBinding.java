/*
 * Binds dialog_map_list, whose RoundLinearLayout root holds a cancel TextView and a RecyclerView.
 * Both inflate overloads end in bind. bind checks the two children in a fixed order and throws as
 * soon as one is absent, so a binding is only ever built with both views present.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundLinearLayout;
import com.jalnenor.fourth.R;

public final class DialogMapListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView mapListRv;

  private DialogMapListBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView mapListRv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mapListRv = mapListRv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break leaves this block early, so the return below runs only after every lookup has found
    // its view.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Checked second, so if cancel and map_list_rv are both absent only cancel is named in the
      // error.
      id = R.id.map_list_rv;
      RecyclerView mapListRv = ViewBindings.findChildViewById(rootView, id);
      if (mapListRv == null) {
        break missingId;
      }

      // A root of a type other than RoundLinearLayout throws ClassCastException.
      return new DialogMapListBinding((RoundLinearLayout) rootView, cancel, mapListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in id/map_list_rv when
    // only the list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
