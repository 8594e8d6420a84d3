/*
 * Binds the scan result layout R.layout.scan_res, whose root is a RoundConstraintLayout, to four
 * TextView fields. inflate creates the tree and passes its root to bind, which checks the four ids
 * in a fixed order. bind then either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.R;

public final class ScanResBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvDevResContinue;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ScanResBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvDevResContinue, @NonNull TextView tvSn, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvDevResContinue = tvDevResContinue;
    this.tvSn = tvSn;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is created without container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the inflated root, not the parent.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanResBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching, so a break leaves id on the missing view. If
    // tv_dev_res_continue and tv_sn exist but tv_title does not, the exception names tv_title and
    // tv_type is never checked.
    missingId: {
      id = R.id.tv_dev_res_continue;
      TextView tvDevResContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevResContinue == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another class throws a
      // ClassCastException only once every child has been found.
      return new ScanResBinding((RoundConstraintLayout) rootView, tvDevResContinue, tvSn, tvTitle,
          tvType);
    }
    // Builds the readable resource name for the message; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
