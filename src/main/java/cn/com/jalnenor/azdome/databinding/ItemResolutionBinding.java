/*
 * Binds the item_resolution layout: a RelativeLayout root, an inner RelativeLayout found as
 * item_relat, an ImageView iv_Select and a TextView tv_Resolution. bind resolves the three
 * children in that order and constructs the binding only when all exist; otherwise it throws
 * naming the first absent id.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ItemResolutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by id item_relat, not the root itself, so it is a different view from getRoot().
   */
  @NonNull
  public final RelativeLayout itemRelat;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvResolution;

  private ItemResolutionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemRelat,
      @NonNull ImageView ivSelect, @NonNull TextView tvResolution) {
    this.rootView = rootView;
    this.itemRelat = itemRelat;
    this.ivSelect = ivSelect;
    this.tvResolution = tvResolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resolution, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the returned tree is the item root; a true flag
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResolutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_relat;
      RelativeLayout itemRelat = ViewBindings.findChildViewById(rootView, id);
      if (itemRelat == null) {
        break missingId;
      }

      // Resource ids are case sensitive, so this lookup uses iv_Select exactly as declared in
      // R.id.
      id = R.id.iv_Select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_Resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing child is
      // reported even if the root has the wrong type.
      return new ItemResolutionBinding((RelativeLayout) rootView, itemRelat, ivSelect, tvResolution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
