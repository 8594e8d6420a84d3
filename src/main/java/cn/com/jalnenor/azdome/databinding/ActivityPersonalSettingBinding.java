/*
 * Binds the layout R.layout.activity_personal_setting to typed references for its app bar,
 * ijkBack, imgIjkName and settingsLanguage views. bind is the only path to an instance. It looks
 * each id up in order and calls the private constructor only when every view exists, so the fields
 * are never null; otherwise it throws, naming the first id not found.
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

public final class ActivityPersonalSettingBinding implements ViewBinding {
  public final LinearLayout appBar;

  public final RelativeLayout ijkBack;

  public final TextView imgIjkName;

  public final RelativeLayout settingsLanguage;

  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout's root must be
   * one.
   */
  private final LinearLayout rootView;

  private ActivityPersonalSettingBinding(LinearLayout rootView, LinearLayout appBar,
      RelativeLayout ijkBack, TextView imgIjkName, RelativeLayout settingsLanguage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ijkBack = ijkBack;
    this.imgIjkName = imgIjkName;
    this.settingsLanguage = settingsLanguage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonalSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only to build layout params. Adding happens below when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonalSettingBinding bind(View rootView) {
    int id;
    // A break from any step skips the remaining lookups and leaves id set to the view that was not
    // found.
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

      id = R.id.settings_language;
      RelativeLayout settingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguage == null) {
        break missingId;
      }

      return new ActivityPersonalSettingBinding((LinearLayout) rootView, appBar, ijkBack,
          imgIjkName, settingsLanguage);
    }
    // Turns the numeric id into its resource name, such as one ending in id/settings_language, so
    // the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
