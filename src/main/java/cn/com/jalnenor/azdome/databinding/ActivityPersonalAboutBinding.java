/*
 * Binds the about screen's layout to twenty-two typed view references plus its RelativeLayout
 * root. inflate builds the tree from R.layout.activity_personal_about and passes the root to bind.
 * bind looks each view up by id in a fixed order and only then calls the private constructor, so a
 * live instance never holds a null reference. The first id that cannot be found ends the lookups
 * and is reported by name in a NullPointerException.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityPersonalAboutBinding implements ViewBinding {
  public final LinearLayout aboutCentral;

  public final RelativeLayout aboutClear;

  public final TextView aboutClearSize;

  public final LinearLayout aboutDash;

  public final RelativeLayout aboutDevice;

  public final RelativeLayout aboutEmail;

  public final TextView aboutName;

  public final RelativeLayout aboutPrivacyPolicy;

  public final RelativeLayout aboutProtocol;

  public final RelativeLayout aboutUpgrade;

  public final RelativeLayout aboutUser;

  /**
   * Held as a plain View, so callers get only View methods; bind accepts whatever view type the
   * layout puts under about_view.
   */
  public final View aboutView;

  /**
   * Typed as RelativeLayout here, while other bindings in this package read an app_bar id as
   * LinearLayout or AppBarLayout; each binding must match its own layout.
   */
  public final RelativeLayout appBar;

  public final RelativeLayout ijkBack;

  public final TextView imgIjkName;

  public final LinearLayout novaVersion;

  public final TextView progressCamVersion;

  public final LinearLayout progressHead;

  public final TextView progressVersion;

  public final RelativeLayout rlFeedBack;

  public final RelativeLayout rlOfflineMap;

  /**
   * Like aboutView, a plain View, found under the id named view; it is the last one bind checks.
   */
  public final View view;

  /**
   * Root of the inflated tree, returned by getRoot. bind casts its argument to RelativeLayout, so
   * binding a root of another type throws ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Private so that bind, after checking every lookup, is the only way to build an instance.
   * Arguments follow the field order; swapping two same-typed parameters, such as two of the
   * RelativeLayout ones, would still compile but bind the wrong views.
   */
  private ActivityPersonalAboutBinding(RelativeLayout rootView, LinearLayout aboutCentral,
      RelativeLayout aboutClear, TextView aboutClearSize, LinearLayout aboutDash,
      RelativeLayout aboutDevice, RelativeLayout aboutEmail, TextView aboutName,
      RelativeLayout aboutPrivacyPolicy, RelativeLayout aboutProtocol,
      RelativeLayout aboutUpgrade, RelativeLayout aboutUser, View aboutView,
      RelativeLayout appBar, RelativeLayout ijkBack, TextView imgIjkName,
      LinearLayout novaVersion, TextView progressCamVersion, LinearLayout progressHead,
      TextView progressVersion, RelativeLayout rlFeedBack, RelativeLayout rlOfflineMap,
      View view) {
    this.rootView = rootView;
    this.aboutCentral = aboutCentral;
    this.aboutClear = aboutClear;
    this.aboutClearSize = aboutClearSize;
    this.aboutDash = aboutDash;
    this.aboutDevice = aboutDevice;
    this.aboutEmail = aboutEmail;
    this.aboutName = aboutName;
    this.aboutPrivacyPolicy = aboutPrivacyPolicy;
    this.aboutProtocol = aboutProtocol;
    this.aboutUpgrade = aboutUpgrade;
    this.aboutUser = aboutUser;
    this.aboutView = aboutView;
    this.appBar = appBar;
    this.ijkBack = ijkBack;
    this.imgIjkName = imgIjkName;
    this.novaVersion = novaVersion;
    this.progressCamVersion = progressCamVersion;
    this.progressHead = progressHead;
    this.progressVersion = progressVersion;
    this.rlFeedBack = rlFeedBack;
    this.rlOfflineMap = rlOfflineMap;
    this.view = view;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonalAboutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when parent is given, because the parent only supplies layout
    // params. The add below runs only when requested, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonalAboutBinding bind(View rootView) {
    int id;
    // Each step sets id before searching, so any break jumps to the throw with id naming the view
    // that was missing.
    missingId: {
      id = R.id.about_central;
      // findChildViewById is generic and returns the type the variable asks for. A view of another
      // class under this id therefore fails with ClassCastException rather than returning null.
      LinearLayout aboutCentral = ViewBindings.findChildViewById(rootView, id);
      if (aboutCentral == null) {
        break missingId;
      }

      id = R.id.about_clear;
      RelativeLayout aboutClear = ViewBindings.findChildViewById(rootView, id);
      if (aboutClear == null) {
        break missingId;
      }

      id = R.id.about_clear_size;
      TextView aboutClearSize = ViewBindings.findChildViewById(rootView, id);
      if (aboutClearSize == null) {
        break missingId;
      }

      id = R.id.about_dash;
      LinearLayout aboutDash = ViewBindings.findChildViewById(rootView, id);
      if (aboutDash == null) {
        break missingId;
      }

      id = R.id.about_device;
      RelativeLayout aboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (aboutDevice == null) {
        break missingId;
      }

      // Worked case: if about_email is absent, the five lookups above succeed, id is set to
      // R.id.about_email, the lookup returns null, and the break skips the remaining sixteen.
      id = R.id.about_email;
      RelativeLayout aboutEmail = ViewBindings.findChildViewById(rootView, id);
      if (aboutEmail == null) {
        break missingId;
      }

      id = R.id.about_name;
      TextView aboutName = ViewBindings.findChildViewById(rootView, id);
      if (aboutName == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy;
      RelativeLayout aboutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.about_protocol;
      RelativeLayout aboutProtocol = ViewBindings.findChildViewById(rootView, id);
      if (aboutProtocol == null) {
        break missingId;
      }

      id = R.id.about_upgrade;
      RelativeLayout aboutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpgrade == null) {
        break missingId;
      }

      id = R.id.about_user;
      RelativeLayout aboutUser = ViewBindings.findChildViewById(rootView, id);
      if (aboutUser == null) {
        break missingId;
      }

      id = R.id.about_view;
      View aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.img_ijk_name;
      TextView imgIjkName = ViewBindings.findChildViewById(rootView, id);
      if (imgIjkName == null) {
        break missingId;
      }

      id = R.id.nova_version;
      LinearLayout novaVersion = ViewBindings.findChildViewById(rootView, id);
      if (novaVersion == null) {
        break missingId;
      }

      id = R.id.progress_cam_version;
      TextView progressCamVersion = ViewBindings.findChildViewById(rootView, id);
      if (progressCamVersion == null) {
        break missingId;
      }

      id = R.id.progress_head;
      LinearLayout progressHead = ViewBindings.findChildViewById(rootView, id);
      if (progressHead == null) {
        break missingId;
      }

      id = R.id.progress_version;
      TextView progressVersion = ViewBindings.findChildViewById(rootView, id);
      if (progressVersion == null) {
        break missingId;
      }

      id = R.id.rl_feed_back;
      RelativeLayout rlFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.rl_offline_map;
      RelativeLayout rlOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (rlOfflineMap == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the argument order must mirror the
      // constructor's parameter list.
      return new ActivityPersonalAboutBinding((RelativeLayout) rootView, aboutCentral, aboutClear,
          aboutClearSize, aboutDash, aboutDevice, aboutEmail, aboutName, aboutPrivacyPolicy,
          aboutProtocol, aboutUpgrade, aboutUser, aboutView, appBar, ijkBack, imgIjkName,
          novaVersion, progressCamVersion, progressHead, progressVersion, rlFeedBack, rlOfflineMap,
          view);
    }
    // getResourceName maps the int id back to its name, for example one ending in id/about_email
    // from the case above, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
