/*
 * Binds the activity_camerapicture layout, placing its app bar, progress bar, caption text,
 * ViewPager, image view and toolbar behind final fields. Both inflate overloads funnel into bind.
 * bind finds the six views in a fixed order and builds the instance only when none is missing; the
 * first absent ID is reported through a NullPointerException.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCamerapictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar pbPicBrowse;

  @NonNull
  public final TextView picText;

  @NonNull
  public final ViewPager picViewpager;

  @NonNull
  public final ImageView pvPic;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so the non-null contract on each field holds for every instance.
   */
  private ActivityCamerapictureBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressBar pbPicBrowse, @NonNull TextView picText,
      @NonNull ViewPager picViewpager, @NonNull ImageView pvPic, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pbPicBrowse = pbPicBrowse;
    this.picText = picText;
    this.picViewpager = picViewpager;
    this.pvPic = pvPic;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent for layout parameters and no
   * attaching.
   */
  @NonNull
  public static ActivityCamerapictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamerapictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind expects.
    // Attaching, if asked, is done by addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_camerapicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamerapictureBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pb_pic_browse;
      ProgressBar pbPicBrowse = ViewBindings.findChildViewById(rootView, id);
      if (pbPicBrowse == null) {
        break missingId;
      }

      id = R.id.pic_text;
      TextView picText = ViewBindings.findChildViewById(rootView, id);
      if (picText == null) {
        break missingId;
      }

      id = R.id.pic_viewpager;
      ViewPager picViewpager = ViewBindings.findChildViewById(rootView, id);
      if (picViewpager == null) {
        break missingId;
      }

      // pv_pic is assigned to an ImageView here. A view with that ID of an unrelated type would
      // throw ClassCastException at this assignment.
      id = R.id.pv_pic;
      ImageView pvPic = ViewBindings.findChildViewById(rootView, id);
      if (pvPic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityCamerapictureBinding((FrameLayout) rootView, appBar, pbPicBrowse, picText,
          picViewpager, pvPic, toolbar);
    }
    // If pic_viewpager is missing, appBar, pbPicBrowse and picText were found first, and the
    // message names id/pic_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
