/*
 * Wraps the activity_camera_bi layout, rooted in a ConstraintLayout, with eight typed children: an
 * AppBarLayout, three LinearLayouts, a TextImageView, a CommonTabLayout, a plain View and a
 * BanViewPager. The inflate overloads create the tree without attaching it, optionally add it to a
 * parent, and then defer to bind. bind resolves each child by id in declaration order. It either
 * returns a fully populated binding or throws a NullPointerException carrying the resource name of
 * the first id that had no match.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCameraBiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout lienDelBi;

  @NonNull
  public final LinearLayout lienDownBi;

  @NonNull
  public final LinearLayout lineHeadingBi;

  @NonNull
  public final TextImageView tivDownImgBi;

  @NonNull
  public final CommonTabLayout tlTabs;

  /**
   * Typed as plain View, so any widget carrying R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final BanViewPager vpFragment;

  /**
   * Only bind calls this, so each of the nine fields is non-null in every instance.
   */
  private ActivityCameraBiBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout lienDelBi, @NonNull LinearLayout lienDownBi,
      @NonNull LinearLayout lineHeadingBi, @NonNull TextImageView tivDownImgBi,
      @NonNull CommonTabLayout tlTabs, @NonNull View view, @NonNull BanViewPager vpFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lienDelBi = lienDelBi;
    this.lienDownBi = lienDownBi;
    this.lineHeadingBi = lineHeadingBi;
    this.tivDownImgBi = tivDownImgBi;
    this.tlTabs = tlTabs;
    this.view = view;
    this.vpFragment = vpFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the explicit addView below; parent, when given, is used
    // only for layout params.
    View root = inflater.inflate(R.layout.activity_camera_bi, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each break leaves the block with id still set to the lookup that failed, skipping the
    // constructor call and falling through to the error path.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.lien_del_bi;
      LinearLayout lienDelBi = ViewBindings.findChildViewById(rootView, id);
      if (lienDelBi == null) {
        break missingId;
      }

      id = R.id.lien_down_bi;
      LinearLayout lienDownBi = ViewBindings.findChildViewById(rootView, id);
      if (lienDownBi == null) {
        break missingId;
      }

      id = R.id.line_heading_bi;
      LinearLayout lineHeadingBi = ViewBindings.findChildViewById(rootView, id);
      if (lineHeadingBi == null) {
        break missingId;
      }

      id = R.id.tiv_down_img_bi;
      TextImageView tivDownImgBi = ViewBindings.findChildViewById(rootView, id);
      if (tivDownImgBi == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      CommonTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp_fragment;
      BanViewPager vpFragment = ViewBindings.findChildViewById(rootView, id);
      if (vpFragment == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout.
      return new ActivityCameraBiBinding((ConstraintLayout) rootView, appbar, lienDelBi, lienDownBi,
          lineHeadingBi, tivDownImgBi, tlTabs, view, vpFragment);
    }
    // Resolves the numeric id to its full resource name so the message reads as a layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
