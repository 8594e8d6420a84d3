/*
 * Binds list_items, a LinearLayout root with a TextView and an ImageView found by id; the
 * RelativeLayout01 field holds the root LinearLayout itself. inflate creates the tree, and bind
 * checks the two children, throwing with the name of the first missing id.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ItemTitle;

  /**
   * Refers to the same view as rootView; bind sets it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout RelativeLayout01;

  @NonNull
  public final ImageView imagelast;

  private ListItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView ItemTitle,
      @NonNull LinearLayout RelativeLayout01, @NonNull ImageView imagelast) {
    this.rootView = rootView;
    this.ItemTitle = ItemTitle;
    this.RelativeLayout01 = RelativeLayout01;
    this.imagelast = imagelast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent only lends layout params to the inflated root. Attaching happens below, and
    // attachToRoot true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_items, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      TextView ItemTitle = ViewBindings.findChildViewById(rootView, R.id.ItemTitle);
      if (ItemTitle == null) {
        id = R.id.ItemTitle;
        break missingId;
      }

      // Cast without a null check, because the root is never null here; the cast fails with
      // ClassCastException if list_items has another root type.
      LinearLayout RelativeLayout01 = (LinearLayout) rootView;

      ImageView imagelast = ViewBindings.findChildViewById(rootView, R.id.imagelast);
      if (imagelast == null) {
        id = R.id.imagelast;
        break missingId;
      }

      return new ListItemsBinding((LinearLayout) rootView, ItemTitle, RelativeLayout01, imagelast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
