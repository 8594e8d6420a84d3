/*
 * Gives typed access to the views of the activity_banner_web layout: a WebView, a title bar with a
 * title and an image, and an error screen with a refresh button, all under a root LinearLayout.
 * The inflate overloads inflate the layout unattached, optionally add it to a parent, and hand the
 * root to bind. bind looks up the six views by id and throws, naming the first one it cannot find.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenor.fourth.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityBannerWebBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * errorScreen and webActivity are both bound unconditionally. bind sets no visibility, so the
   * caller decides which of them is shown.
   */
  @NonNull
  public final android.widget.LinearLayout errorScreen;

  @NonNull
  public final android.widget.Button refreshBtn;

  @NonNull
  public final android.webkit.WebView webActivity;

  @NonNull
  public final android.widget.ImageView webBlack;

  @NonNull
  public final android.widget.TextView webTitle;

  @NonNull
  public final android.widget.RelativeLayout webTitleBar;

  private ActivityBannerWebBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout errorScreen, @NonNull android.widget.Button refreshBtn, @NonNull android.webkit.WebView webActivity, @NonNull android.widget.ImageView webBlack, @NonNull android.widget.TextView webTitle, @NonNull android.widget.RelativeLayout webTitleBar) {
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
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required only when attachToParent is true, since addView is then called on it. The
   * inflater itself gets false so that it returns the layout root.
   */
  @NonNull
  public static ActivityBannerWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_banner_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from error_screen to web_title_bar. The first null result breaks out with id
    // still set to that view's id, skipping the return.
    missingId: {
      id = R.id.error_screen;
      android.widget.LinearLayout errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      android.widget.Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.web_activity;
      android.webkit.WebView webActivity = ViewBindings.findChildViewById(rootView, id);
      if (webActivity == null) {
        break missingId;
      }

      id = R.id.web_black;
      android.widget.ImageView webBlack = ViewBindings.findChildViewById(rootView, id);
      if (webBlack == null) {
        break missingId;
      }

      id = R.id.web_title;
      android.widget.TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.web_title_bar;
      android.widget.RelativeLayout webTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (webTitleBar == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a LinearLayout for this cast
      // to succeed.
      return new ActivityBannerWebBinding((android.widget.LinearLayout) rootView, errorScreen, refreshBtn, webActivity, webBlack, webTitle, webTitleBar);
    }
    // For example, a layout without refresh_btn ends here with id set to R.id.refresh_btn, and the
    // message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
