/*
 * Binds the layout_resolution layout: a RoundConstraintLayout root around one required
 * RecyclerView. inflate() builds the tree and bind() finds the RecyclerView by id, returning a
 * binding or throwing with the id's resource name.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;
import com.jalnenor.common_round.RoundConstraintLayout;

public final class LayoutResolutionBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewListPop;

  private LayoutResolutionBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewListPop) {
    this.rootView = rootView;
    this.recyclerViewListPop = recyclerViewListPop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies layout params only; addView then attaches on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResolutionBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      // LayoutPopList2Binding uses the same id for its list; the lookup searches only under this
      // rootView, so the two layouts are resolved independently.
      id = R.id.recyclerView_list_pop;
      RecyclerView recyclerViewListPop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListPop == null) {
        break missingId;
      }

      return new LayoutResolutionBinding((RoundConstraintLayout) rootView, recyclerViewListPop);
    }
    // Only reached via the break, so id is R.id.recyclerView_list_pop and the message ends with
    // id/recyclerView_list_pop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
