/*
 * Binds the layout R.layout.activity_personal_setting_language to typed fields: a LinearLayout app
 * bar, ijkBack, imgIjkName, the languageRecycler list and a plain View named view. inflate builds
 * the tree and passes the root to bind, which finds the five ids in order and constructs the
 * binding only if all are present. The root must be a RelativeLayout, and the first missing id is
 * reported in a NullPointerException.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityPersonalSettingLanguageBinding implements ViewBinding {
  public final LinearLayout appBar;

  public final RelativeLayout ijkBack;

  public final TextView imgIjkName;

  public final RecyclerView languageRecycler;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  public final View view;

  /**
   * Root returned by getRoot, cast from the view given to bind.
   */
  private final RelativeLayout rootView;

  private ActivityPersonalSettingLanguageBinding(RelativeLayout rootView, LinearLayout appBar,
      RelativeLayout ijkBack, TextView imgIjkName, RecyclerView languageRecycler, View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ijkBack = ijkBack;
    this.imgIjkName = imgIjkName;
    this.languageRecycler = languageRecycler;
    this.view = view;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonalSettingLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalSettingLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonalSettingLanguageBinding bind(View rootView) {
    int id;
    // Each step assigns id before searching, so a break exits with id naming the first absent
    // view. If view is missing, the four lookups before it pass and id is R.id.view.
    missingId: {
      id = R.id.app_bar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.language_recycler;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityPersonalSettingLanguageBinding((RelativeLayout) rootView, appBar, ijkBack,
          imgIjkName, languageRecycler, view);
    }
    // The resource name makes the message readable instead of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
