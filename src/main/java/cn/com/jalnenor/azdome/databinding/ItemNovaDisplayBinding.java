/*
 * Binds the item_nova_display layout to typed view fields. inflate builds the view tree and passes
 * it to bind. bind finds each required child by id and either returns an instance holding them or
 * throws, naming the first id it could not find. The root RelativeLayout is kept twice: privately
 * as rootView for getRoot and publicly as reNova.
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

public final class ItemNovaDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout reNova;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemData;

  @NonNull
  public final View view;

  private ItemNovaDisplayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout reNova,
      @NonNull ImageView rightImg, @NonNull TextView tvItem, @NonNull TextView tvItemData,
      @NonNull View view) {
    this.rootView = rootView;
    this.reNova = reNova;
    this.rightImg = rightImg;
    this.tvItem = tvItem;
    this.tvItemData = tvItemData;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovaDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovaDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root instead of the parent, while parent still
    // supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_nova_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order right_img, tv_item, tv_item_data, view, so when several are missing
   * only the first in that order is reported.
   */
  @NonNull
  public static ItemNovaDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      RelativeLayout reNova = (RelativeLayout) rootView;

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_data;
      TextView tvItemData = ViewBindings.findChildViewById(rootView, id);
      if (tvItemData == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemNovaDisplayBinding((RelativeLayout) rootView, reNova, rightImg, tvItem,
          tvItemData, view);
    }
    // id still holds the lookup that came back null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
