/*
 * Gives typed access to the activity_web layout: inflate loads it and passes the root to bind,
 * which looks up six child views by id, among them a WebView, and builds the binding only when all
 * six are found. Otherwise bind throws a NullPointerException naming the first absent id, so
 * dropping or renaming one of these ids in the layout shows up only at runtime.
 */
package cn.com.jalnenor.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.module_user.R;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout's top element has
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorScreen;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final WebView webActivity;

  @NonNull
  public final ImageView webBlack;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final ConstraintLayout webTitleBar;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout errorScreen,
      @NonNull TextView refreshBtn, @NonNull WebView webActivity, @NonNull ImageView webBlack,
      @NonNull TextView webTitle, @NonNull ConstraintLayout webTitleBar) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.refreshBtn = refreshBtn;
    this.webActivity = webActivity;
    this.webBlack = webBlack;
    this.webTitle = webTitle;
    this.webTitleBar = webTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without the view being attached; addView below attaches
    // it only when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_screen;
      FrameLayout errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.web_activity;
      // The assignment casts the found view to WebView, so a view of another type under this id
      // throws ClassCastException here rather than yielding null.
      WebView webActivity = ViewBindings.findChildViewById(rootView, id);
      if (webActivity == null) {
        break missingId;
      }

      id = R.id.web_black;
      ImageView webBlack = ViewBindings.findChildViewById(rootView, id);
      if (webBlack == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.web_title_bar;
      ConstraintLayout webTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (webTitleBar == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, errorScreen, refreshBtn, webActivity,
          webBlack, webTitle, webTitleBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
