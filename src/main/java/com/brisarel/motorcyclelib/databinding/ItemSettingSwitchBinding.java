/*
 * Binds the item_setting_switch layout, a RelativeLayout row holding two TextViews, a SwitchCompat
 * and a plain View. inflate() creates the tree and always finishes in bind(), which resolves the
 * children by id in a fixed order and fails on the first one absent. The root is exposed twice, as
 * getRoot() and as reNova, both the same object.
 */
package com.brisarel.motorcyclelib.databinding;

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

import com.brisarel.motorcyclelib.R;

public final class ItemSettingSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind() casts the root instead of looking up an id, so it can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout reNova;

  @NonNull
  public final TextView tvItemSwitch;

  @NonNull
  public final TextView tvItemSwitchTips;

  @NonNull
  public final SwitchCompat tvNovaSetBi;

  @NonNull
  public final View view;

  private ItemSettingSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reNova, @NonNull TextView tvItemSwitch,
      @NonNull TextView tvItemSwitchTips, @NonNull SwitchCompat tvNovaSetBi,
      @NonNull View view) {
    this.rootView = rootView;
    this.reNova = reNova;
    this.tvItemSwitch = tvItemSwitch;
    this.tvItemSwitchTips = tvItemSwitchTips;
    this.tvNovaSetBi = tvNovaSetBi;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; attaching is done by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSwitchBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any lookup
      // runs.
      RelativeLayout reNova = (RelativeLayout) rootView;
      // Checks run in this order, so when several children are absent the exception names the
      // earliest: with both tv_item_switch_tips and view missing, id holds
      // R.id.tv_item_switch_tips at the break.
      id = R.id.tv_item_switch;
      TextView tvItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSwitch == null) {
        break missingId;
      }

      id = R.id.tv_item_switch_tips;
      TextView tvItemSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSwitchTips == null) {
        break missingId;
      }

      id = R.id.tv_nova_set_bi;
      SwitchCompat tvNovaSetBi = ViewBindings.findChildViewById(rootView, id);
      if (tvNovaSetBi == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemSettingSwitchBinding((RelativeLayout) rootView, reNova, tvItemSwitch,
          tvItemSwitchTips, tvNovaSetBi, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
