/*
 * Binds the activity_select_cam layout, whose root is a ConstraintLayout, to three RelativeLayout
 * children exposed as final fields. Both inflate overloads lead into bind. bind finds the children
 * in the order select_networking, select_relat, select_wifi, and either constructs the binding or
 * throws NullPointerException naming the first id that is missing.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

/**
 * A view binding class for the layout file {@code /activity_select_cam.xml}.
 */
public final class ActivitySelectCamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout selectNetworking;

  @NonNull
  public final RelativeLayout selectRelat;

  @NonNull
  public final RelativeLayout selectWifi;

  private ActivitySelectCamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout selectNetworking, @NonNull RelativeLayout selectRelat,
      @NonNull RelativeLayout selectWifi) {
    this.rootView = rootView;
    this.selectNetworking = selectNetworking;
    this.selectRelat = selectRelat;
    this.selectWifi = selectWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the root happens below and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCamBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the constructor call to the error path, with id still set
    // to that view's identifier.
    missingId: {
      id = R.id.select_networking;
      RelativeLayout selectNetworking = ViewBindings.findChildViewById(rootView, id);
      if (selectNetworking == null) {
        break missingId;
      }

      id = R.id.select_relat;
      RelativeLayout selectRelat = ViewBindings.findChildViewById(rootView, id);
      if (selectRelat == null) {
        break missingId;
      }

      id = R.id.select_wifi;
      RelativeLayout selectWifi = ViewBindings.findChildViewById(rootView, id);
      if (selectWifi == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivitySelectCamBinding((ConstraintLayout) rootView, selectNetworking,
          selectRelat, selectWifi);
    }
    // Converts the failing numeric id into its resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
