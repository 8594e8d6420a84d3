/*
 * Binds vertical_progress_layout, rooted in a ConstraintLayout, to a TextView and the project's
 * VerticalProgressView. inflate always finishes in bind, which resolves tv_progress and then
 * vp_volume and throws a NullPointerException naming the first one missing. Only when both resolve
 * is the holder built, and its references are final.
 */
package cn.com.privemex.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.privemex.exoplayer.R;
import cn.com.privemex.exoplayer.view.VerticalProgressView;

public final class VerticalProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final VerticalProgressView vpVolume;

  private VerticalProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProgress, @NonNull VerticalProgressView vpVolume) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.vpVolume = vpVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lets the inflater build fitting LayoutParams for the root, while false
    // keeps the return value the root itself. Attaching is done separately.
    View root = inflater.inflate(R.layout.vertical_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalProgressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.vp_volume;
      // The assignment casts to VerticalProgressView, so a vp_volume view of another class throws
      // ClassCastException instead of reaching the missing-id branch.
      VerticalProgressView vpVolume = ViewBindings.findChildViewById(rootView, id);
      if (vpVolume == null) {
        break missingId;
      }

      return new VerticalProgressLayoutBinding((ConstraintLayout) rootView, tvProgress, vpVolume);
    }
    // For a missing vp_volume the message ends in cn.com.privemex.exoplayer:id/vp_volume. A
    // missing tv_progress is reported first, because vp_volume is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
