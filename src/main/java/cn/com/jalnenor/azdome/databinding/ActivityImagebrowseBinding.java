/*
 * Wraps the view tree inflated from layout activity_imagebrowse, exposing its RelativeLayout root
 * and seven other final fields. One of those fields, clPicBrowse, is the root itself rather than a
 * descendant. Both inflate overloads end in bind, which finds the six descendants, reuses the root
 * for clPicBrowse, and only then calls the private constructor.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityImagebrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Never looked up among descendants, so it can never be the id named in the missing-view
   * message.
   */
  @NonNull
  public final RelativeLayout clPicBrowse;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final RelativeLayout localFileDel;

  @NonNull
  public final TextView localFileName;

  @NonNull
  public final LinearLayout localFileShare;

  @NonNull
  public final Toolbar toolbar;

  /**
   * BanViewPager comes from the app's cn.com.jalnenor.azdome.ui.widgets.view package; the view
   * with id viewPager must be of that class.
   */
  @NonNull
  public final BanViewPager viewPager;

  private ActivityImagebrowseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout clPicBrowse,
      @NonNull RelativeLayout ijkBack, @NonNull RelativeLayout localFileDel,
      @NonNull TextView localFileName, @NonNull LinearLayout localFileShare,
      @NonNull Toolbar toolbar, @NonNull BanViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clPicBrowse = clPicBrowse;
    this.ijkBack = ijkBack;
    this.localFileDel = localFileDel;
    this.localFileName = localFileName;
    this.localFileShare = localFileShare;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagebrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagebrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_imagebrowse, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagebrowseBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one ends in an exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, so this step cannot break. It
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout clPicBrowse = (RelativeLayout) rootView;

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.local_file_del;
      RelativeLayout localFileDel = ViewBindings.findChildViewById(rootView, id);
      if (localFileDel == null) {
        break missingId;
      }

      id = R.id.local_file_name;
      TextView localFileName = ViewBindings.findChildViewById(rootView, id);
      if (localFileName == null) {
        break missingId;
      }

      id = R.id.local_file_share;
      LinearLayout localFileShare = ViewBindings.findChildViewById(rootView, id);
      if (localFileShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BanViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView appears twice: once as the root and once as clPicBrowse, so both fields hold one
      // object.
      return new ActivityImagebrowseBinding((RelativeLayout) rootView, appBar, clPicBrowse,
          ijkBack, localFileDel, localFileName, localFileShare, toolbar, viewPager);
    }
    // If local_file_name is missing, app_bar, ijk_back and local_file_del are found first and
    // clPicBrowse is set from the root. The break then leaves id at local_file_name, so toolbar
    // and viewPager are never searched, and the message names local_file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
