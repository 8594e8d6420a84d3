/*
 * Gives typed access to the activity_camera layout: an AppBarLayout, a FrameLayout, a
 * CommonTabLayout, a plain View and a BanViewPager, plus the ConstraintLayout root exposed a
 * second time as layoutMain. Inflation always goes through bind, which looks up the five children
 * by id and throws with the first missing one's resource name.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout fragmentContainer111;

  /**
   * Holds the same object as rootView; it is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final CommonTabLayout tlTabs;

  @NonNull
  public final View view;

  @NonNull
  public final BanViewPager vpFragment;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout fragmentContainer111, @NonNull ConstraintLayout layoutMain,
      @NonNull CommonTabLayout tlTabs, @NonNull View view, @NonNull BanViewPager vpFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainer111 = fragmentContainer111;
    this.layoutMain = layoutMain;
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
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; attachment, if requested, is done by hand next.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks run appbar, fragment_container111, tl_tabs, view, vp_fragment; the first null ends
    // the block with id set to that child.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fragment_container111;
      FrameLayout fragmentContainer111 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer111 == null) {
        break missingId;
      }

      // The root itself is reused rather than searched for, so this step has no null check and
      // cannot break out; a root of another type throws ClassCastException here.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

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

      // rootView and layoutMain are passed as the same reference.
      return new ActivityCameraBinding((ConstraintLayout) rootView, appbar, fragmentContainer111,
          layoutMain, tlTabs, view, vpFragment);
    }
    // getResourceName gives the full resource name for the id that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
