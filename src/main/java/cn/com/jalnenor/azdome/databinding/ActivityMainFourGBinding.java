/*
 * Binds the activity_main_four_g layout, rooted in a ConstraintLayout, to typed final fields. The
 * inflate overloads create the tree and delegate to bind, which needs all eight child ids to be
 * present. No view is optional, so one absent id stops construction with an exception naming it.
 * None of the fields aliases the root; each one is found by id beneath it.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.jalnenor.azdome.R;

import com.jalnenor.common_round.RoundLinearLayout;

public final class ActivityMainFourGBinding implements ViewBinding {
  /**
   * Returned by getRoot, and kept private so callers see it only through that typed accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgDev;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final LinearLayout llBottomIv;

  /**
   * Typed as RoundLinearLayout, so the view under ll_bottom_tv must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout llBottomTv;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityMainFourGBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgDev,
      @NonNull ImageView ivDevice, @NonNull ImageView ivMine, @NonNull LinearLayout llBottomIv,
      @NonNull RoundLinearLayout llBottomTv, @NonNull TextView tvDevice, @NonNull TextView tvMine,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.ivBgDev = ivBgDev;
    this.ivDevice = ivDevice;
    this.ivMine = ivMine;
    this.llBottomIv = llBottomIv;
    this.llBottomTv = llBottomTv;
    this.tvDevice = tvDevice;
    this.tvMine = tvMine;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainFourGBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainFourGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The explicit addView below adds it only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_main_four_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainFourGBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first miss. If both iv_mine and tv_device
    // are absent, id is left at iv_mine and only that name is reported.
    missingId: {
      id = R.id.iv_bg_dev;
      ImageView ivBgDev = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDev == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ll_bottom_iv;
      LinearLayout llBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (llBottomIv == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tv;
      // The lookup is generic and the type check happens on assignment. A different view class
      // under ll_bottom_tv throws ClassCastException instead of breaking to the missing-id path.
      RoundLinearLayout llBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTv == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a root that is not a ConstraintLayout
      // shows up last, as ClassCastException.
      return new ActivityMainFourGBinding((ConstraintLayout) rootView, ivBgDev, ivDevice, ivMine,
          llBottomIv, llBottomTv, tvDevice, tvMine, viewPage);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
