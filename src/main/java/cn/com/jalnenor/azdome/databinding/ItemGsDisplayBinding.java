/*
 * Binds the item_gs_display layout: a RelativeLayout root plus an ImageView, two TextViews and a
 * plain View found beneath it. The root is exposed twice, through getRoot and the reNova field,
 * which hold the same object. bind is the single check point for both inflate overloads and throws
 * naming the first id it cannot find.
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

public final class ItemGsDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout reNova;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final View view;

  private ItemGsDisplayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout reNova,
      @NonNull ImageView rightImg, @NonNull TextView tvItem, @NonNull TextView tvItemTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.reNova = reNova;
    this.rightImg = rightImg;
    this.tvItem = tvItem;
    this.tvItemTitle = tvItemTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gs_display, parent, false);
    // The add happens before bind, so if bind then throws, root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of looked up because the child lookup never matches the root
      // itself; a root that is not a RelativeLayout throws ClassCastException here, before any id
      // is checked.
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

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemGsDisplayBinding((RelativeLayout) rootView, reNova, rightImg, tvItem,
          tvItemTitle, view);
    }
    // Reached only by a break, when id holds the failed lookup; e.g. with right_img and tv_item
    // found but tv_item_title absent, the message ends with tv_item_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
