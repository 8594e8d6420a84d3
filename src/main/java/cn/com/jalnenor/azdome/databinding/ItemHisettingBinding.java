/*
 * Binds the item_hisetting layout to typed fields: the RelativeLayout root, also held as reNova,
 * and four views under it, an ImageView, two TextViews and a View. Either inflate path inflates
 * the layout and passes it to bind, which checks each required id in turn and either builds the
 * instance or throws a NullPointerException naming the missing view.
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

public final class ItemHisettingBinding implements ViewBinding {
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

  private ItemHisettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout reNova,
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
  public static ItemHisettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHisettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflater call whatever the flag says; the parent, when given, only
    // shapes the root's layout params, and the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hisetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHisettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for the root's own view, since the search covers only its descendants; reNova
      // and rootView end up as the same object.
      RelativeLayout reNova = (RelativeLayout) rootView;

      id = R.id.right_img;
      // A view with this id but a different class is not treated as missing: the typed assignment
      // throws ClassCastException instead.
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

      return new ItemHisettingBinding((RelativeLayout) rootView, reNova, rightImg, tvItem,
          tvItemTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
