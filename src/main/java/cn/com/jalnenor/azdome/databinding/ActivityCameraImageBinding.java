/*
 * Maps the activity_camera_image layout, rooted in a ConstraintLayout, to eleven typed children:
 * an AppBarLayout, a RelativeLayout, a TextView, four LinearLayouts, a TextImageView, an
 * ImageView, a ProgressBar and a Toolbar. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and return bind's result. bind resolves the
 * children one by one in field order. A single absent id aborts the whole binding with a
 * NullPointerException that names it, so no partially filled instance can exist.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCameraImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final TextView ijkPathName;

  @NonNull
  public final LinearLayout imageDel;

  @NonNull
  public final LinearLayout imageDown;

  @NonNull
  public final TextImageView imageDownTextimage;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final LinearLayout lineAll;

  @NonNull
  public final LinearLayout lineMf;

  @NonNull
  public final ProgressBar pbPicBrowse;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Twelve non-null arguments in field order; bind is the only caller.
   */
  private ActivityCameraImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout ijkBack, @NonNull TextView ijkPathName,
      @NonNull LinearLayout imageDel, @NonNull LinearLayout imageDown,
      @NonNull TextImageView imageDownTextimage, @NonNull ImageView imgCamera,
      @NonNull LinearLayout lineAll, @NonNull LinearLayout lineMf, @NonNull ProgressBar pbPicBrowse,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ijkBack = ijkBack;
    this.ijkPathName = ijkPathName;
    this.imageDel = imageDel;
    this.imageDown = imageDown;
    this.imageDownTextimage = imageDownTextimage;
    this.imgCamera = imgCamera;
    this.lineAll = lineAll;
    this.lineMf = lineMf;
    this.pbPicBrowse = pbPicBrowse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach: the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the addView below is the single place attachment
    // happens.
    View root = inflater.inflate(R.layout.activity_camera_image, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Eleven lookups follow, each reassigning id first so that a break leaves the failing id
    // behind for the message.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.ijk_path_name;
      TextView ijkPathName = ViewBindings.findChildViewById(rootView, id);
      if (ijkPathName == null) {
        break missingId;
      }

      id = R.id.image_del;
      LinearLayout imageDel = ViewBindings.findChildViewById(rootView, id);
      if (imageDel == null) {
        break missingId;
      }

      id = R.id.image_down;
      LinearLayout imageDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDown == null) {
        break missingId;
      }

      id = R.id.image_down_textimage;
      TextImageView imageDownTextimage = ViewBindings.findChildViewById(rootView, id);
      if (imageDownTextimage == null) {
        break missingId;
      }

      // The ImageView lookup accepts any subclass registered under img_camera; a view of an
      // unrelated class fails the assignment with ClassCastException.
      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.line_all;
      LinearLayout lineAll = ViewBindings.findChildViewById(rootView, id);
      if (lineAll == null) {
        break missingId;
      }

      id = R.id.line_mf;
      LinearLayout lineMf = ViewBindings.findChildViewById(rootView, id);
      if (lineMf == null) {
        break missingId;
      }

      // If both pb_pic_browse and toolbar were absent, only pb_pic_browse is reported, since the
      // scan stops at the first gap.
      id = R.id.pb_pic_browse;
      ProgressBar pbPicBrowse = ViewBindings.findChildViewById(rootView, id);
      if (pbPicBrowse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast still needs a ConstraintLayout
      // root.
      return new ActivityCameraImageBinding((ConstraintLayout) rootView, appBar, ijkBack,
          ijkPathName, imageDel, imageDown, imageDownTextimage, imgCamera, lineAll, lineMf,
          pbPicBrowse, toolbar);
    }
    // Reached only through a break, so id holds one of the ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
