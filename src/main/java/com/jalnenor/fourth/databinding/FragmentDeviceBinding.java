/*
 * Holds typed references to the views of the fragment_device layout, so callers avoid repeated id
 * lookups. Either inflate overload inflates the layout and hands the root to bind; bind can also
 * be called directly on a root that is already inflated. bind resolves fifteen child views by id
 * in a fixed order, takes a sixteenth field from the root itself, and passes them all with the
 * root to the private constructor. The instance keeps no other state, and every field is assigned
 * once. A missing view stops construction with an exception naming its resource id.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.widget.PullRefreshLayout;
import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.R;
import com.youth.banner.Banner;

public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * The inflated layout's root, typed as FrameLayout because bind casts the view it receives to
   * that type; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout btnAddDevice;

  @NonNull
  public final ConstraintLayout clGreetingBg;

  @NonNull
  public final ConstraintLayout clNoDevice;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final Banner itemBanner;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivDevNotification;

  @NonNull
  public final ImageView ivIconAdd;

  @NonNull
  public final ImageView ivNoDevShow;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final TextView ivRobotGreetings;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final FrameLayout layoutMainIndexx;

  @NonNull
  public final LinearLayout llGotDevice;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the constructor stores the references without further checks.
   */
  private FragmentDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout btnAddDevice, @NonNull ConstraintLayout clGreetingBg,
      @NonNull ConstraintLayout clNoDevice, @NonNull CardView cvBanner, @NonNull Banner itemBanner,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivDevNotification,
      @NonNull ImageView ivIconAdd, @NonNull ImageView ivNoDevShow, @NonNull ImageView ivRedDot,
      @NonNull ImageView ivRobot, @NonNull TextView ivRobotGreetings,
      @NonNull FrameLayout layoutMainIndexx, @NonNull LinearLayout llGotDevice,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.clGreetingBg = clGreetingBg;
    this.clNoDevice = clNoDevice;
    this.cvBanner = cvBanner;
    this.itemBanner = itemBanner;
    this.ivAddDevice = ivAddDevice;
    this.ivDevNotification = ivDevNotification;
    this.ivIconAdd = ivIconAdd;
    this.ivNoDevShow = ivNoDevShow;
    this.ivRedDot = ivRedDot;
    this.ivRobot = ivRobot;
    this.ivRobotGreetings = ivRobotGreetings;
    this.layoutMainIndexx = layoutMainIndexx;
    this.llGotDevice = llGotDevice;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so parent still supplies
    // layout params while the returned view is the layout root rather than the parent; the add
    // below then attaches it by hand.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block: any failed lookup breaks out to the throw below with id still holding the
    // failing resource, and the only normal way out is the return at the end of the block.
    missingId: {
      id = R.id.btn_add_device;
      // findChildViewById searches the children of rootView, not rootView itself, so a view is
      // found only if it sits below the root.
      RoundConstraintLayout btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.cl_greeting_bg;
      ConstraintLayout clGreetingBg = ViewBindings.findChildViewById(rootView, id);
      if (clGreetingBg == null) {
        break missingId;
      }

      id = R.id.cl_no_device;
      ConstraintLayout clNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (clNoDevice == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.item_banner;
      Banner itemBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemBanner == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_dev_notification;
      ImageView ivDevNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivDevNotification == null) {
        break missingId;
      }

      id = R.id.iv_icon_add;
      ImageView ivIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAdd == null) {
        break missingId;
      }

      id = R.id.iv_no_dev_show;
      ImageView ivNoDevShow = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevShow == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.iv_robot_greetings;
      TextView ivRobotGreetings = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotGreetings == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search above would not match the
      // root view itself; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout layoutMainIndexx = (FrameLayout) rootView;

      id = R.id.ll_got_device;
      LinearLayout llGotDevice = ViewBindings.findChildViewById(rootView, id);
      if (llGotDevice == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded, so every argument is non-null; the root
      // is cast to FrameLayout again for the constructor.
      return new FragmentDeviceBinding((FrameLayout) rootView, btnAddDevice, clGreetingBg,
          clNoDevice, cvBanner, itemBanner, ivAddDevice, ivDevNotification, ivIconAdd, ivNoDevShow,
          ivRedDot, ivRobot, ivRobotGreetings, layoutMainIndexx, llGotDevice, pullRefreshLayout,
          recyclerView);
    }
    // Only reached through a break, so id is the first view that was missing: if cl_no_device is
    // absent, the message names it even when later views are also absent, since their lookups
    // never ran. getResourceName turns the int into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
