/*
 * Wraps the activity_local_image layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload creates the view tree and hands it to bind,
 * which resolves each required id in a fixed order and builds the instance. bind can also wrap a
 * tree inflated elsewhere. Every field is set once in the private constructor.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLocalImageBinding implements ViewBinding {
  /**
   * Kept private, so callers reach it only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not found by id: bind casts the root itself for this field, so it and getRoot() are one
   * object.
   */
  @NonNull
  public final ConstraintLayout clPicBrowse;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final LinearLayout lienDel;

  @NonNull
  public final LinearLayout lineAll;

  @NonNull
  public final LinearLayout lineMf;

  @NonNull
  public final LinearLayout lineShare;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLocalImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clPicBrowse,
      @NonNull ImageView imgCamera, @NonNull LinearLayout lienDel, @NonNull LinearLayout lineAll,
      @NonNull LinearLayout lineMf, @NonNull LinearLayout lineShare, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clPicBrowse = clPicBrowse;
    this.imgCamera = imgCamera;
    this.lienDel = lienDel;
    this.lineAll = lineAll;
    this.lineMf = lineMf;
    this.lineShare = lineShare;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the add
    // happens below on request. parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_local_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after the add above, leaving the root in parent with no binding
    // returned.
    return bind(root);
  }

  @NonNull
  public static ActivityLocalImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so after a break it names the first view not found.
    // Because the lookups run top to bottom, that order decides which view is reported when
    // several are absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken directly. A root that
      // is not a ConstraintLayout fails here with ClassCastException, once app_bar has been found.
      ConstraintLayout clPicBrowse = (ConstraintLayout) rootView;

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.lien_del;
      LinearLayout lienDel = ViewBindings.findChildViewById(rootView, id);
      if (lienDel == null) {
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

      id = R.id.line_share;
      LinearLayout lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLocalImageBinding((ConstraintLayout) rootView, appBar, clPicBrowse,
          imgCamera, lienDel, lineAll, lineMf, lineShare, toolbar);
    }
    // getResourceName turns the int id back into its full name, so a missing img_camera is
    // reported as <package>:id/img_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
