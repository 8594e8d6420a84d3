/*
 * Binds the activity_camera_settings layout: an app bar with a toolbar, a back area with its
 * image, a title text, a plain view and a frame used as a container. Callers use one of the
 * inflate overloads, or bind on an existing tree. bind looks up the seven IDs in declaration
 * order, and the instance is built only after every lookup returns a view. The root itself is kept
 * separately and returned by getRoot.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCameraSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final ImageView ivBackCameraSettings;

  @NonNull
  public final FrameLayout settingsContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleCameraSettings;

  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ActivityCameraSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout ijkBack,
      @NonNull ImageView ivBackCameraSettings, @NonNull FrameLayout settingsContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitleCameraSettings, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ijkBack = ijkBack;
    this.ivBackCameraSettings = ivBackCameraSettings;
    this.settingsContainer = settingsContainer;
    this.toolbar = toolbar;
    this.tvTitleCameraSettings = tvTitleCameraSettings;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no layout parameters from a container
   * and is not attached.
   */
  @NonNull
  public static ActivityCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind needs. With the flag set, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_camera_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingsBinding bind(@NonNull View rootView) {
    // Updated before each findChildViewById call, so when a lookup returns null the break leaves
    // it holding that view's ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.iv_back_camera_settings;
      ImageView ivBackCameraSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCameraSettings == null) {
        break missingId;
      }

      id = R.id.settings_container;
      FrameLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_camera_settings;
      TextView tvTitleCameraSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCameraSettings == null) {
        break missingId;
      }

      // view is checked last. A layout lacking both toolbar and view reports toolbar, since the
      // first miss ends the search.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityCameraSettingsBinding((RelativeLayout) rootView, appBar, ijkBack,
          ivBackCameraSettings, settingsContainer, toolbar, tvTitleCameraSettings, view);
    }
    // Converts the int ID to its resource name so the NullPointerException message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
