/*
 * Binds the notify_list_header_layout resource: a ConstraintLayout root holding a TextView,
 * tv_head_event_time, and a plain View, view_head_empty. inflate builds the tree, and bind
 * resolves both children by id in that order and throws on the first one missing, so a returned
 * binding always has all three references.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

public final class NotifyListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeadEventTime;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewHeadEmpty;

  private NotifyListHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeadEventTime, @NonNull View viewHeadEmpty) {
    this.rootView = rootView;
    this.tvHeadEventTime = tvHeadEventTime;
    this.viewHeadEmpty = viewHeadEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; attaching stays with the check below.
    View root = inflater.inflate(R.layout.notify_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyListHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_head_event_time;
      TextView tvHeadEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadEventTime == null) {
        break missingId;
      }

      // Reached only after tv_head_event_time was found; if view_head_empty is missing, id now
      // holds its resource id for the message.
      id = R.id.view_head_empty;
      View viewHeadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadEmpty == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new NotifyListHeaderLayoutBinding((ConstraintLayout) rootView, tvHeadEventTime,
          viewHeadEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
