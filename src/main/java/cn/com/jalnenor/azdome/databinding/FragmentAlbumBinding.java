/*
 * Binds the fragment_album_ layout into a holder for its ConstraintLayout root, an app bar, a tab
 * layout, two plain Views and a BanViewPager. inflate produces the view tree from the resource and
 * delegates to bind. bind looks up the five children by id in a fixed order and stops at the first
 * missing one with a NullPointerException that names it. The finished object carries only these
 * final references, so a fragment can link the tabs and the pager without searching the tree.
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

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This field is declared as a plain View, so the lookup for tl_tab_bottom accepts any widget
   * type.
   */
  @NonNull
  public final View tlTabBottom;

  @NonNull
  public final CommonTabLayout tlTabs;

  @NonNull
  public final View view;

  @NonNull
  public final BanViewPager vpFragment;

  private FragmentAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View tlTabBottom, @NonNull CommonTabLayout tlTabs, @NonNull View view,
      @NonNull BanViewPager vpFragment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tlTabBottom = tlTabBottom;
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
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name carries a trailing underscore, fragment_album_, which must match the
    // layout name exactly.
    View root = inflater.inflate(R.layout.fragment_album_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception can name the missing view.
    int id;
    // The order is app_bar, tl_tab_bottom, tl_tabs, view, vp_fragment. For a layout missing both
    // tl_tabs and vp_fragment, the message names tl_tabs.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tl_tab_bottom;
      View tlTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (tlTabBottom == null) {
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

      // This is reached only when all five lookups return non-null, which meets the non-null
      // contract of the constructor parameters.
      return new FragmentAlbumBinding((ConstraintLayout) rootView, appBar, tlTabBottom, tlTabs,
          view, vpFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
