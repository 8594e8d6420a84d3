/*
 * Gives typed access to four named views of the activity_setting_version_data layout, which has a
 * RelativeLayout root. inflate(inflater) calls the three-argument inflate with no parent, which
 * inflates the layout and hands the root to bind; bind can also be called directly on a view
 * inflated elsewhere. bind checks hi_setting_text, ijk_back, toolbar and tv_version_data in that
 * order. It throws NullPointerException with the resource name of the first missing id, so a
 * constructed binding never holds a null field.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

/**
 * A view binding class for the layout file {@code /activity_setting_version_data.xml}.
 */
public final class ActivitySettingVersionDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hiSettingText;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVersionData;

  private ActivitySettingVersionDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hiSettingText, @NonNull RelativeLayout ijkBack, @NonNull Toolbar toolbar,
      @NonNull TextView tvVersionData) {
    this.rootView = rootView;
    this.hiSettingText = hiSettingText;
    this.ijkBack = ijkBack;
    this.toolbar = toolbar;
    this.tvVersionData = tvVersionData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingVersionDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without layout parameters
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVersionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_version_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVersionDataBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return below and lands on the throw, which reports
    // whichever id was assigned last.
    missingId: {
      id = R.id.hi_setting_text;
      TextView hiSettingText = ViewBindings.findChildViewById(rootView, id);
      if (hiSettingText == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_version_data;
      TextView tvVersionData = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionData == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a RelativeLayout, matching the return
      // type of getRoot.
      return new ActivitySettingVersionDataBinding((RelativeLayout) rootView, hiSettingText,
          ijkBack, toolbar, tvVersionData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
