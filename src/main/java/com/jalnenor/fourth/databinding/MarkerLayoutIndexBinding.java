/*
 * Binds the marker_layout_index resource, whose RelativeLayout root must contain one TextView with
 * id tv_address. inflate builds the tree and passes it to bind, which either returns a binding
 * holding both views or throws naming the missing id.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

public final class MarkerLayoutIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddress;

  private MarkerLayoutIndexBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLayoutIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLayoutIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; adding the root to it happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.marker_layout_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLayoutIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even after tv_address
      // was found.
      return new MarkerLayoutIndexBinding((RelativeLayout) rootView, tvAddress);
    }
    // Runs only when the lookup broke out, so id is tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
