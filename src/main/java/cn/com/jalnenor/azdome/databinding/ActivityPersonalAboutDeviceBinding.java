/*
 * Binds the layout R.layout.activity_personal_about_device's app bar, ijkBack and imgIjkName views
 * to typed fields. inflate builds the tree, then bind looks up the three ids in order and builds
 * the instance only if all exist; otherwise it throws with the missing view's name.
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

public final class ActivityPersonalAboutDeviceBinding implements ViewBinding {
  /**
   * A LinearLayout here, whereas the about layout's app_bar is a RelativeLayout. The type must
   * match this layout's view, or the lookup throws ClassCastException.
   */
  public final LinearLayout appBar;

  public final RelativeLayout ijkBack;

  public final TextView imgIjkName;

  private final LinearLayout rootView;

  private ActivityPersonalAboutDeviceBinding(LinearLayout rootView, LinearLayout appBar,
      RelativeLayout ijkBack, TextView imgIjkName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ijkBack = ijkBack;
    this.imgIjkName = imgIjkName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonalAboutDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalAboutDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below on request and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_about_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonalAboutDeviceBinding bind(View rootView) {
    int id;
    // A break leaves id holding the first id not found, and the later lookups are skipped.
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

      // The cast requires the root to be a LinearLayout.
      return new ActivityPersonalAboutDeviceBinding((LinearLayout) rootView, appBar, ijkBack,
          imgIjkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
