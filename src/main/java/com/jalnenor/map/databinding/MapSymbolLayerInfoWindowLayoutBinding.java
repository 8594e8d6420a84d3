/*
 * Wraps an info-window layout whose root is a BubbleLayout and exposes its one description
 * TextView as a typed field. Both inflate overloads end in bind. bind looks up the child by id and
 * either builds the holder or throws with the missing view's resource name, so a caller gets a
 * fully populated object or an exception.
 */
package com.jalnenor.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.map.R;
import com.mapbox.mapboxsdk.annotations.BubbleLayout;

public final class MapSymbolLayerInfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView infoWindowDescription;

  private MapSymbolLayerInfoWindowLayoutBinding(@NonNull BubbleLayout rootView,
      @NonNull TextView infoWindowDescription) {
    this.rootView = rootView;
    this.infoWindowDescription = infoWindowDescription;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSymbolLayerInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSymbolLayerInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so bind receives the layout's
    // own root, while parent can still shape its layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.map_symbol_layer_info_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSymbolLayerInfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.info_window_description;
      TextView infoWindowDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowDescription == null) {
        break missingId;
      }

      // A root that is not a BubbleLayout makes this cast throw ClassCastException.
      return new MapSymbolLayerInfoWindowLayoutBinding((BubbleLayout) rootView,
          infoWindowDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
