/*
 * Binds the fragment_dialog_progressbar layout, a RoundLinearLayout root with a MyCircleProgress
 * view and a TextView with the id tv_download_num. inflate builds the tree detached, optionally
 * attaches it to parent, and passes it to bind. bind looks both children up by id and builds the
 * binding only when both are found; otherwise it throws, naming the missing id.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;
import com.brisarel.motorcyclelib.view.MyCircleProgress;
import com.jalnenor.common_round.RoundLinearLayout;

public final class FragmentDialogProgressbarBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MyCircleProgress circleProgress;

  @NonNull
  public final TextView tvDownloadNum;

  /**
   * Private; bind calls it only after both lookups return non-null views.
   */
  private FragmentDialogProgressbarBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MyCircleProgress circleProgress, @NonNull TextView tvDownloadNum) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.tvDownloadNum = tvDownloadNum;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root; parent supplies only layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // The circle progress view is checked first, so if both children are missing, the error names
    // circle_progress.
    missingId: {
      id = R.id.circle_progress;
      MyCircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_num;
      TextView tvDownloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadNum == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout; another class fails this cast with
      // ClassCastException.
      return new FragmentDialogProgressbarBinding((RoundLinearLayout) rootView, circleProgress,
          tvDownloadNum);
    }
    // id holds the id that failed, so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
