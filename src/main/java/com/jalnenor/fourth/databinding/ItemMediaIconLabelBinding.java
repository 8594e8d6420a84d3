/*
 * Binds the item_media_icon_label layout to typed fields. inflate inflates the layout and calls
 * bind. bind searches for five children by id, uses the root itself as the sixth view, and builds
 * the binding only when none are missing. llLayout and rootView end up as the same
 * ConstraintLayout. The two spacer fields are typed as plain View, so a view of any class with
 * those ids is accepted.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

public final class ItemMediaIconLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBgIcon;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView: bind fills it from the root by cast, not by a search.
   */
  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed as View, so no narrower type is checked for this id or for view_right_empty.
   */
  @NonNull
  public final View viewLeftEmpty;

  @NonNull
  public final View viewRightEmpty;

  private ItemMediaIconLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBgIcon, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout llLayout, @NonNull TextView tvLabel,
      @NonNull View viewLeftEmpty, @NonNull View viewRightEmpty) {
    this.rootView = rootView;
    this.clBgIcon = clBgIcon;
    this.ivIcon = ivIcon;
    this.llLayout = llLayout;
    this.tvLabel = tvLabel;
    this.viewLeftEmpty = viewLeftEmpty;
    this.viewRightEmpty = viewRightEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaIconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching waits for the flag, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_media_icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaIconLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups go cl_bg_icon, iv_icon, tv_label, view_left_empty, view_right_empty. If tv_label is
    // absent, id holds R.id.tv_label at the break, and the two spacers are never searched.
    missingId: {
      id = R.id.cl_bg_icon;
      ConstraintLayout clBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (clBgIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, so this step can't break out. A root
      // of another type throws ClassCastException here.
      ConstraintLayout llLayout = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_left_empty;
      View viewLeftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftEmpty == null) {
        break missingId;
      }

      id = R.id.view_right_empty;
      View viewRightEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewRightEmpty == null) {
        break missingId;
      }

      // The same root is passed as both rootView and llLayout.
      return new ItemMediaIconLabelBinding((ConstraintLayout) rootView, clBgIcon, ivIcon, llLayout,
          tvLabel, viewLeftEmpty, viewRightEmpty);
    }
    // Only a break reaches this point. id is the first id not found, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
