/*
 * Binds the item_color_type layout, rooted in a LinearLayout, to two children: a TextView and a
 * plain View. Every inflate path ends in bind, which resolves tv_color_text and then v_dot and
 * throws a NullPointerException naming the first one absent. Any instance that is returned
 * therefore holds two non-null child references.
 */
package cn.com.privemex.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.privemex.exoplayer.R;

public final class ItemColorTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvColorText;

  @NonNull
  public final View vDot;

  private ItemColorTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvColorText,
      @NonNull View vDot) {
    this.rootView = rootView;
    this.tvColorText = tvColorText;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's LayoutParams come from its type. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_color_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_color_text;
      TextView tvColorText = ViewBindings.findChildViewById(rootView, id);
      if (tvColorText == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class throws ClassCastException here, after
      // both lookups have succeeded.
      return new ItemColorTypeBinding((LinearLayout) rootView, tvColorText, vDot);
    }
    // If tv_color_text is missing, v_dot is never looked up and the message names tv_color_text in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
