/*
 * Binds the marker_layout_with_car_no resource: a RelativeLayout root holding one required
 * TextView, tv_car_no. inflate creates the tree and, when asked, adds it to a parent before
 * handing it to bind, which returns the binding or throws if tv_car_no is absent.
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

public final class MarkerLayoutWithCarNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCarNo;

  private MarkerLayoutWithCarNoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCarNo) {
    this.rootView = rootView;
    this.tvCarNo = tvCarNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLayoutWithCarNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLayoutWithCarNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards means bind always receives the layout's own root; the inflater
    // would instead return the parent if asked to attach.
    View root = inflater.inflate(R.layout.marker_layout_with_car_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLayoutWithCarNoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_car_no;
      TextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNo == null) {
        break missingId;
      }

      return new MarkerLayoutWithCarNoBinding((RelativeLayout) rootView, tvCarNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of tv_car_no, the only id this method checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
