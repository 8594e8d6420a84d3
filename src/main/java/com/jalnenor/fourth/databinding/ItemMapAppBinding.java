/*
 * Wraps the item_map_app layout: inflate inflates it, and bind checks that its one required child,
 * map_app_name, exists before returning a binding that holds that TextView and the
 * ConstraintLayout root.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

public final class ItemMapAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapAppName;

  private ItemMapAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mapAppName) {
    this.rootView = rootView;
    this.mapAppName = mapAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are dropped, and the caller sets them when it
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // With a single lookup, any failure reports map_app_name.
    missingId: {
      id = R.id.map_app_name;
      TextView mapAppName = ViewBindings.findChildViewById(rootView, id);
      if (mapAppName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMapAppBinding((ConstraintLayout) rootView, mapAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
