/*
 * Wraps a view tree built from the marker_car_layout resource and holds its four required child
 * views as final fields. Both inflate methods funnel into bind, which looks each child up by id
 * and throws when one is absent, so every instance has all of its fields set.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundLinearLayout;
import com.jalnenor.fourth.R;

public final class MarkerCarLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RoundLinearLayout, so a root of any other type fails with
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationAddressTime;

  private MarkerCarLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull TextView locationAddress, @NonNull TextView locationAddressTime) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.locationAddress = locationAddress;
    this.locationAddressTime = locationAddressTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for
    // parent, while the decision to attach stays with the check below.
    View root = inflater.inflate(R.layout.marker_car_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id; if imageView4
    // is absent, the message names imageView4 and the last two lookups never run.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.location_address;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_address_time;
      TextView locationAddressTime = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressTime == null) {
        break missingId;
      }

      return new MarkerCarLayoutBinding((RoundLinearLayout) rootView, imageView3, imageView4,
          locationAddress, locationAddressTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
