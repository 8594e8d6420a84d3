/*
 * Maps the activity_mstar_resolution_setting layout, rooted in a RelativeLayout, to four typed
 * child fields. inflate creates the tree and calls bind. bind looks up each child by id below the
 * root and throws NullPointerException naming the first one missing; otherwise it returns the new
 * binding.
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

public final class ActivityMstarResolutionSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final TextView mstarSettingText;

  /**
   * Only the view reference is held; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMstarResolutionSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ijkBack, @NonNull TextView mstarSettingText,
      @NonNull RecyclerView rv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ijkBack = ijkBack;
    this.mstarSettingText = mstarSettingText;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMstarResolutionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMstarResolutionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only shapes layout params.
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_mstar_resolution_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMstarResolutionSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in order: ijk_back, mstar_setting_text, rv, toolbar. id keeps the last one
    // tried, so a break reports it.
    missingId: {
      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.mstar_setting_text;
      TextView mstarSettingText = ViewBindings.findChildViewById(rootView, id);
      if (mstarSettingText == null) {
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

      // The root is cast to RelativeLayout only here, after all children are found, so a wrong
      // root type surfaces as ClassCastException.
      return new ActivityMstarResolutionSettingBinding((RelativeLayout) rootView, ijkBack,
          mstarSettingText, rv, toolbar);
    }
    // For example, a tree lacking rv fails with <package>:id/rv in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
