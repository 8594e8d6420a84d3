/*
 * Holds typed references to five views of the fragmentdialog_downloadvideo layout, whose root is a
 * RelativeLayout. One of these views is the app's RingProgressBar. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up the five ids in order and creates the
 * binding only when each is found, otherwise it throws NullPointerException naming the first
 * missing id.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.RingProgressBar;

public final class FragmentdialogDownloadvideoBinding implements ViewBinding {
  /**
   * Private; exposed as a RelativeLayout through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout certain;

  @NonNull
  public final LinearLayout containerSeek;

  @NonNull
  public final LinearLayout containerTip;

  @NonNull
  public final RingProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so every instance comes from bind with all five views already checked against null.
   */
  private FragmentdialogDownloadvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout certain, @NonNull LinearLayout containerSeek,
      @NonNull LinearLayout containerTip, @NonNull RingProgressBar progressBar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.certain = certain;
    this.containerSeek = containerSeek;
    this.containerTip = containerTip;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentdialogDownloadvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentdialogDownloadvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout's top view instead of the parent. Attaching
    // is then done by addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragmentdialog_downloadvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentdialogDownloadvideoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block, leaving id on that view. If certain and
    // tv_progress were both absent, certain would be named, since it is checked first.
    missingId: {
      id = R.id.certain;
      LinearLayout certain = ViewBindings.findChildViewById(rootView, id);
      if (certain == null) {
        break missingId;
      }

      id = R.id.container_seek;
      LinearLayout containerSeek = ViewBindings.findChildViewById(rootView, id);
      if (containerSeek == null) {
        break missingId;
      }

      id = R.id.container_tip;
      LinearLayout containerTip = ViewBindings.findChildViewById(rootView, id);
      if (containerTip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view under progress_bar must be a RingProgressBar; a plain ProgressBar there makes
      // this assignment throw ClassCastException.
      RingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentdialogDownloadvideoBinding((RelativeLayout) rootView, certain, containerSeek,
          containerTip, progressBar, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
