/*
 * Binds the item_novasetting_switch layout: a root RelativeLayout holding a text view, a
 * SwitchCompat held as tvNovaSet, and a view child. bind looks these up in that order and builds
 * the binding only when all three are found; otherwise it throws naming the first absent id.
 * reNova repeats the root, so callers can reach it under that field as well as through getRoot.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ItemNovasettingSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout reNova;

  @NonNull
  public final TextView tvItem;

  /**
   * Typed as SwitchCompat. The generic lookup in bind casts to this type, so a view with id
   * tv_nova_set of another class fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat tvNovaSet;

  @NonNull
  public final View view;

  private ItemNovasettingSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reNova, @NonNull TextView tvItem, @NonNull SwitchCompat tvNovaSet,
      @NonNull View view) {
    this.rootView = rootView;
    this.reNova = reNova;
    this.tvItem = tvItem;
    this.tvNovaSet = tvNovaSet;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovasettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no layout params from a container,
    // and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovasettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_novasetting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovasettingSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      RelativeLayout reNova = (RelativeLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_nova_set;
      SwitchCompat tvNovaSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNovaSet == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemNovasettingSwitchBinding((RelativeLayout) rootView, reNova, tvItem, tvNovaSet,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for every missing child, with the id's resource name
    // appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
