/*
 * Binds the item_resol layout, a ConstraintLayout root holding one required TextView. inflate()
 * builds the view tree and hands it to bind(), which looks up tvItemPop by id and either returns a
 * binding or throws, naming the missing id.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;

public final class ItemResolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemPop;

  private ItemResolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemPop) {
    this.rootView = rootView;
    this.tvItemPop = tvItemPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params while
    // making attachment optional; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_resol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResolBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.tv_item_pop;
      TextView tvItemPop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPop == null) {
        break missingId;
      }

      return new ItemResolBinding((ConstraintLayout) rootView, tvItemPop);
    }
    // Only reached through the break, so id is the lookup that failed, and the message carries its
    // full resource name ending in id/tv_item_pop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
