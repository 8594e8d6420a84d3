/*
 * Binds the item_show_file layout, a RoundConstraintLayout root with nine required children:
 * ImageViews, an ImageFilterView, a LinearLayout, two RoundLinearLayouts and two RoundTextViews.
 * Both inflate() overloads build the tree and pass it to bind(), which resolves every child by id
 * in the order of the fields. The first absent child stops the search and becomes the subject of a
 * NullPointerException, so a binding object only exists with all nine views present.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;
import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.common_round.RoundLinearLayout;
import com.jalnenor.common_round.RoundTextView;

public final class ItemShowFileBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveTag;

  @NonNull
  public final LinearLayout ivSelect;

  @NonNull
  public final ImageView ivSelectDd;

  @NonNull
  public final ImageFilterView ivShowImg;

  @NonNull
  public final ImageView ivShowTagTag;

  @NonNull
  public final RoundLinearLayout layoutJinji;

  @NonNull
  public final RoundLinearLayout layoutZhuapai;

  @NonNull
  public final RoundTextView tvDownStatus;

  @NonNull
  public final RoundTextView tvLiveTime;

  private ItemShowFileBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivLiveTag, @NonNull LinearLayout ivSelect, @NonNull ImageView ivSelectDd,
      @NonNull ImageFilterView ivShowImg, @NonNull ImageView ivShowTagTag,
      @NonNull RoundLinearLayout layoutJinji, @NonNull RoundLinearLayout layoutZhuapai,
      @NonNull RoundTextView tvDownStatus, @NonNull RoundTextView tvLiveTime) {
    this.rootView = rootView;
    this.ivLiveTag = ivLiveTag;
    this.ivSelect = ivSelect;
    this.ivSelectDd = ivSelectDd;
    this.ivShowImg = ivShowImg;
    this.ivShowTagTag = ivShowTagTag;
    this.layoutJinji = layoutJinji;
    this.layoutZhuapai = layoutZhuapai;
    this.tvDownStatus = tvDownStatus;
    this.tvLiveTime = tvLiveTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload gets no layout params from a parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the separate addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_show_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowFileBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    // id is reassigned before each lookup, so at a break it holds exactly the failed one. Example:
    // if iv_live_tag and iv_select are found but iv_select_dd is not, id stays R.id.iv_select_dd
    // and the later lookups are skipped.
    missingId: {
      id = R.id.iv_live_tag;
      ImageView ivLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTag == null) {
        break missingId;
      }

      id = R.id.iv_select;
      LinearLayout ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_select_dd;
      ImageView ivSelectDd = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDd == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageFilterView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      id = R.id.iv_show_tag_tag;
      ImageView ivShowTagTag = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTagTag == null) {
        break missingId;
      }

      // Only the first missing child is reported; if layout_jinji and tv_live_time are both
      // absent, the message names layout_jinji, and tv_live_time shows up only once that one is
      // present.
      id = R.id.layout_jinji;
      RoundLinearLayout layoutJinji = ViewBindings.findChildViewById(rootView, id);
      if (layoutJinji == null) {
        break missingId;
      }

      id = R.id.layout_zhuapai;
      RoundLinearLayout layoutZhuapai = ViewBindings.findChildViewById(rootView, id);
      if (layoutZhuapai == null) {
        break missingId;
      }

      id = R.id.tv_down_status;
      RoundTextView tvDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      RoundTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a root that is not a
      // RoundConstraintLayout gives ClassCastException here rather than the missing-id message.
      return new ItemShowFileBinding((RoundConstraintLayout) rootView, ivLiveTag, ivSelect,
          ivSelectDd, ivShowImg, ivShowTagTag, layoutJinji, layoutZhuapai, tvDownStatus, tvLiveTime);
    }
    // getResourceName yields the package-qualified name, so the message reads like
    // package:id/iv_select_dd instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
