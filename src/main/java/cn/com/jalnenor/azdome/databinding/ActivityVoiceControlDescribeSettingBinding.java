/*
 * Gives typed access to the activity_voice_control_describe_setting layout: a RelativeLayout root
 * holding a TextView, a RelativeLayout, a RecyclerView and a Toolbar. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves the four ids in order and builds
 * the binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityVoiceControlDescribeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hiSettingText;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVoiceControlDescribeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hiSettingText, @NonNull RelativeLayout ijkBack, @NonNull RecyclerView rv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.hiSettingText = hiSettingText;
    this.ijkBack = ijkBack;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceControlDescribeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceControlDescribeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under this method's control. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_voice_control_describe_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceControlDescribeSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The ids are checked from hi_setting_text to toolbar. If both rv and toolbar are missing, the
    // message names rv only.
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityVoiceControlDescribeSettingBinding((RelativeLayout) rootView, hiSettingText,
          ijkBack, rv, toolbar);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
