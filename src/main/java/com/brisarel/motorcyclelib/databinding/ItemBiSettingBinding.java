/*
 * Binds the item_bi_setting layout, whose LinearLayout root is exposed twice, through getRoot and
 * as the reNova field, together with an ImageView, three TextViews and a plain View found by id.
 * inflate builds the tree detached, optionally adds it to parent, and passes it to bind. bind
 * resolves the five children in a fixed order and throws, naming the first id it cannot find, so a
 * binding exists only with every child field set.
 */
package com.brisarel.motorcyclelib.databinding;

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

import com.brisarel.motorcyclelib.R;

public final class ItemBiSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reNova;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView tvBiTipss;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final View view;

  /**
   * bind passes the same object as rootView and reNova, so changes made through either field act
   * on the same view.
   */
  private ItemBiSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reNova,
      @NonNull ImageView rightImg, @NonNull TextView tvBiTipss, @NonNull TextView tvItem,
      @NonNull TextView tvItemTitle, @NonNull View view) {
    this.rootView = rootView;
    this.reNova = reNova;
    this.rightImg = rightImg;
    this.tvBiTipss = tvBiTipss;
    this.tvItem = tvItem;
    this.tvItemTitle = tvItemTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind gets the item's own root.
    View root = inflater.inflate(R.layout.item_bi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * reNova is taken from the root before any lookup, so a root that is not a LinearLayout fails
   * with ClassCastException before any missing-id check runs.
   */
  @NonNull
  public static ItemBiSettingBinding bind(@NonNull View rootView) {
    // The root layout itself serves as reNova.
    LinearLayout reNova = (LinearLayout) rootView;

    int id;
    // Lookups run right_img, tv_bi_tipss, tv_item, tv_item_title, then view; the first null stops
    // the block, and later ids are not checked.
    missingId: {
      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.tv_bi_tipss;
      TextView tvBiTipss = ViewBindings.findChildViewById(rootView, id);
      if (tvBiTipss == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The view field is typed only as View, so any widget class with this id satisfies the
      // lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside reNova, so both fields hold the same
      // object.
      return new ItemBiSettingBinding((LinearLayout) rootView, reNova, rightImg, tvBiTipss, tvItem,
          tvItemTitle, view);
    }
    // id still holds the failed lookup's id, which getResourceName turns into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
