/*
 * Binds the item_novasetting layout to typed view fields, with tvItemTitle in the place the
 * display item uses for its data text. inflate creates the tree, and bind resolves right_img,
 * tv_item, tv_item_title and view, returning a binding only when all four exist. reNova and
 * getRoot both give the root RelativeLayout.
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

public final class ItemNovasettingBinding implements ViewBinding {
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

  private ItemNovasettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout reNova,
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

  /**
   * Inflates with no parent and no attaching, so the result is in no container until the caller
   * adds getRoot() to one.
   */
  @NonNull
  public static ItemNovasettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovasettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_novasetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovasettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view check.
      RelativeLayout reNova = (RelativeLayout) rootView;

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        // Breaking out of the labeled block skips the remaining lookups and lands at the error
        // path with id unchanged.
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

      return new ItemNovasettingBinding((RelativeLayout) rootView, reNova, rightImg, tvItem,
          tvItemTitle, view);
    }
    // getResourceName turns the int id into its package:type/name form, for example ending in
    // id/tv_item_title, so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
