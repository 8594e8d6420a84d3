/*
 * Holds typed references to the views of progress_bar_dialog_layout. These are a RelativeLayout
 * root plus a HudCircularProgressBar, a ProgressBar, a WhorlView, two TextViews, an ImageView and
 * an inner RelativeLayout. inflate builds the tree and passes it to bind, which finds seven
 * children by id in field order. bind throws with the resource name of the first child that is
 * absent. dialogWindowBackground is not looked up; it is the root itself, so it and getRoot return
 * the same RelativeLayout.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.dialog.WhorlView;
import cn.com.privemex.widgets.video.HudCircularProgressBar;

public final class ProgressBarDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HudCircularProgressBar circularProgressBar;

  @NonNull
  public final RelativeLayout dialogViewBg;

  /**
   * Same object as rootView, filled in bind from the cast root.
   */
  @NonNull
  public final RelativeLayout dialogWindowBackground;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  /**
   * Typed as ImageView, so the view with id tvClose must be an ImageView, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvShowPrompt;

  @NonNull
  public final WhorlView whorl;

  private ProgressBarDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HudCircularProgressBar circularProgressBar, @NonNull RelativeLayout dialogViewBg,
      @NonNull RelativeLayout dialogWindowBackground, @NonNull ProgressBar horizontalProgressBar,
      @NonNull ImageView tvClose, @NonNull TextView tvShow, @NonNull TextView tvShowPrompt,
      @NonNull WhorlView whorl) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.dialogViewBg = dialogViewBg;
    this.dialogWindowBackground = dialogWindowBackground;
    this.horizontalProgressBar = horizontalProgressBar;
    this.tvClose = tvClose;
    this.tvShow = tvShow;
    this.tvShowPrompt = tvShowPrompt;
    this.whorl = whorl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is left to the explicit addView below, so a parent only shapes layout params;
    // attachToRoot true needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_bar_dialog_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If the view under circularProgressBar is not a HudCircularProgressBar, this assignment
      // throws ClassCastException instead of the missing-view exception.
      HudCircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, R.id.circularProgressBar);
      if (circularProgressBar == null) {
        id = R.id.circularProgressBar;
        break missingId;
      }

      RelativeLayout dialogViewBg = ViewBindings.findChildViewById(rootView, R.id.dialog_view_bg);
      if (dialogViewBg == null) {
        id = R.id.dialog_view_bg;
        break missingId;
      }

      // No null check, because the root cannot be missing; only its type is enforced, by the cast.
      RelativeLayout dialogWindowBackground = (RelativeLayout) rootView;

      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, R.id.horizontalProgressBar);
      if (horizontalProgressBar == null) {
        id = R.id.horizontalProgressBar;
        break missingId;
      }

      ImageView tvClose = ViewBindings.findChildViewById(rootView, R.id.tvClose);
      if (tvClose == null) {
        id = R.id.tvClose;
        break missingId;
      }

      TextView tvShow = ViewBindings.findChildViewById(rootView, R.id.tvShow);
      if (tvShow == null) {
        id = R.id.tvShow;
        break missingId;
      }

      TextView tvShowPrompt = ViewBindings.findChildViewById(rootView, R.id.tvShowPrompt);
      if (tvShowPrompt == null) {
        id = R.id.tvShowPrompt;
        break missingId;
      }

      // whorl is checked last, so the exception names it only when every earlier child was found.
      WhorlView whorl = ViewBindings.findChildViewById(rootView, R.id.whorl);
      if (whorl == null) {
        id = R.id.whorl;
        break missingId;
      }

      return new ProgressBarDialogLayoutBinding((RelativeLayout) rootView, circularProgressBar,
          dialogViewBg, dialogWindowBackground, horizontalProgressBar, tvClose, tvShow, tvShowPrompt,
          whorl);
    }
    // For example, if tvShow is absent, id holds R.id.tvShow and the message ends with its
    // resource name, of the form package:id/tvShow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
