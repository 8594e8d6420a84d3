/*
 * Wraps the activity_bi_setting layout, whose root is a LinearLayout, and gives direct access to
 * its single RecyclerView with id bi_recycler_view_setting. inflate builds the tree and passes it
 * to bind. bind finds the RecyclerView and returns the holder, or throws naming the id if it is
 * missing.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;

public final class ActivityBiSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView biRecyclerViewSetting;

  private ActivityBiSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView biRecyclerViewSetting) {
    this.rootView = rootView;
    this.biRecyclerViewSetting = biRecyclerViewSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the root's layout params, and addView
    // attaches afterward when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is assigned before the lookup so the throw after the block can name it when the break is
    // taken.
    missingId: {
      id = R.id.bi_recycler_view_setting;
      RecyclerView biRecyclerViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (biRecyclerViewSetting == null) {
        break missingId;
      }

      // The cast runs after the lookup, so if the RecyclerView sits under a different root type,
      // bind fails with ClassCastException rather than the missing-view message.
      return new ActivityBiSettingBinding((LinearLayout) rootView, biRecyclerViewSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
