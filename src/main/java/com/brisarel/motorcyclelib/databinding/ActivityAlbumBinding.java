/*
 * Holds typed references to the album screen's views, looked up once from the inflated
 * activity_album layout so callers reach them as fields instead of repeating lookups. Both inflate
 * methods create the view tree and pass it to bind. bind finds each of the eighteen required
 * children and fails with a NullPointerException that names the first one absent. bind can also be
 * called on a view tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivPageBackBi;

  @NonNull
  public final RelativeLayout layoutBiTop;

  @NonNull
  public final LinearLayout layoutBottomDelete;

  @NonNull
  public final LinearLayout layoutBottomDownload;

  @NonNull
  public final LinearLayout layoutBottomSelect;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final LinearLayout layoutVideoErr;

  @NonNull
  public final TextView tvPageRightBi;

  @NonNull
  public final TextView tvPageTitleBi;

  @NonNull
  public final TextView tvSelectText1;

  @NonNull
  public final TextView tvSelectText2;

  @NonNull
  public final TextView tvSelectText3;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found.
   */
  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivPageBackBi,
      @NonNull RelativeLayout layoutBiTop, @NonNull LinearLayout layoutBottomDelete,
      @NonNull LinearLayout layoutBottomDownload, @NonNull LinearLayout layoutBottomSelect,
      @NonNull LinearLayout layoutPhoto, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout layoutVideo, @NonNull LinearLayout layoutVideoErr,
      @NonNull TextView tvPageRightBi, @NonNull TextView tvPageTitleBi,
      @NonNull TextView tvSelectText1, @NonNull TextView tvSelectText2,
      @NonNull TextView tvSelectText3, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivPageBackBi = ivPageBackBi;
    this.layoutBiTop = layoutBiTop;
    this.layoutBottomDelete = layoutBottomDelete;
    this.layoutBottomDownload = layoutBottomDownload;
    this.layoutBottomSelect = layoutBottomSelect;
    this.layoutPhoto = layoutPhoto;
    this.layoutTitle = layoutTitle;
    this.layoutVideo = layoutVideo;
    this.layoutVideoErr = layoutVideoErr;
    this.tvPageRightBi = tvPageRightBi;
    this.tvPageTitleBi = tvPageTitleBi;
    this.tvSelectText1 = tvSelectText1;
    this.tvSelectText2 = tvSelectText2;
    this.tvSelectText3 = tvSelectText3;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the layout's root, so the
    // root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent's type without adding the view yet. The view is added only below, and only when the
    // caller asked for it.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and whose descendants carry all
   * eighteen IDs; extra views are ignored.
   */
  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is overwritten before each one, so after a break it
      // holds exactly the ID that was not found. For example, if every view up to v_line_1 exists
      // but v_line_2 does not, id is R.id.v_line_2 and v_line_3 is never searched.
      id = R.id.fragment_container;
      // findChildViewById searches below the root rather than the root itself. It returns null
      // instead of throwing when the ID is absent, which the check below relies on.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_page_back_bi;
      ImageView ivPageBackBi = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBackBi == null) {
        break missingId;
      }

      id = R.id.layout_bi_top;
      RelativeLayout layoutBiTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom_delete;
      LinearLayout layoutBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomDelete == null) {
        break missingId;
      }

      id = R.id.layout_bottom_download;
      LinearLayout layoutBottomDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomDownload == null) {
        break missingId;
      }

      id = R.id.layout_bottom_select;
      LinearLayout layoutBottomSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSelect == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_video_err;
      LinearLayout layoutVideoErr = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoErr == null) {
        break missingId;
      }

      id = R.id.tv_page_right_bi;
      TextView tvPageRightBi = ViewBindings.findChildViewById(rootView, id);
      if (tvPageRightBi == null) {
        break missingId;
      }

      id = R.id.tv_page_title_bi;
      TextView tvPageTitleBi = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitleBi == null) {
        break missingId;
      }

      id = R.id.tv_select_text1;
      TextView tvSelectText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectText1 == null) {
        break missingId;
      }

      id = R.id.tv_select_text2;
      TextView tvSelectText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectText2 == null) {
        break missingId;
      }

      id = R.id.tv_select_text3;
      TextView tvSelectText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectText3 == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is another view type, even when every
      // child was found.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, fragmentContainer, ivPageBackBi,
          layoutBiTop, layoutBottomDelete, layoutBottomDownload, layoutBottomSelect, layoutPhoto,
          layoutTitle, layoutVideo, layoutVideoErr, tvPageRightBi, tvPageTitleBi, tvSelectText1,
          tvSelectText2, tvSelectText3, vLine1, vLine2, vLine3);
    }
    // Reached only through a break. getResourceName gives the full "package:type/entry" form, for
    // example "com.brisarel.motorcyclelib:id/layout_photo".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and so from both inflate methods, which means a layout that drops any of
    // these IDs fails at inflation rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
