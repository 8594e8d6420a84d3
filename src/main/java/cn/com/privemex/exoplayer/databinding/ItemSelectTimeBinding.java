/*
 * Binds item_select_time, rooted in a ConstraintLayout, to two children: a plain TextView and the
 * project's RoundTextView. Both inflate overloads call bind, which checks tv_time_select1 before
 * tv_time_select2 and throws a NullPointerException naming the first id missing. When both are
 * present it returns a holder whose references are final.
 */
package cn.com.privemex.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.privemex.exoplayer.R;
import cn.com.privemex.exoplayer.view.RoundTextView;

public final class ItemSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeSelect1;

  @NonNull
  public final RoundTextView tvTimeSelect2;

  private ItemSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTimeSelect1, @NonNull RoundTextView tvTimeSelect2) {
    this.rootView = rootView;
    this.tvTimeSelect1 = tvTimeSelect1;
    this.tvTimeSelect2 = tvTimeSelect2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams of the parent's type but
    // still returns the inflated root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_time_select1;
      TextView tvTimeSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_time_select2;
      // The assignment casts to RoundTextView, so a tv_time_select2 of any other class throws
      // ClassCastException rather than the missing-id error.
      RoundTextView tvTimeSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after both lookups have passed.
      return new ItemSelectTimeBinding((ConstraintLayout) rootView, tvTimeSelect1, tvTimeSelect2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
