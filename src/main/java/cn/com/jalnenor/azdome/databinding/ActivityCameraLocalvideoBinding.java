/*
 * Wraps the activity_camera_localvideo layout so callers reach its app bar, tab strip, plain view
 * and pager through typed final fields. Both inflate overloads end in bind. bind searches the
 * inflated tree for each required ID in a fixed order and builds the holder only when all four are
 * found; otherwise it throws, naming the first missing ID.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCameraLocalvideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CommonTabLayout tlTabs;

  @NonNull
  public final View view;

  @NonNull
  public final BanViewPager vpFragment;

  /**
   * Private, so every instance comes from bind after all four views were found and none is null.
   */
  private ActivityCameraLocalvideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CommonTabLayout tlTabs, @NonNull View view,
      @NonNull BanViewPager vpFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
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
  public static ActivityCameraLocalvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraLocalvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout parameters from it, and attaching is
    // left to the next step. With attachToParent true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_camera_localvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraLocalvideoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityCameraLocalvideoBinding((ConstraintLayout) rootView, appbar, tlTabs, view,
          vpFragment);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. If tl_tabs is absent,
    // for example, the message ends in id/tl_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
