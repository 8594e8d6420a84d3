/*
 * Binds a layout with one required child: inflate creates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind returns a binding once the reason text is found and
 * otherwise throws with its resource name. The root is cast to LinearLayout.
 */
package com.jalnenor.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.module_login.R;

/**
 * Binds R.layout.activity_no_sms: one text with the reasons a code may not arrive.
 */
public final class ActivityNoSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoSmsReason;

  private ActivityNoSmsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoSmsReason) {
    this.rootView = rootView;
    this.tvNoSmsReason = tvNoSmsReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value stays the layout's own view. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_no_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoSmsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The only lookup, so a missing view is always reported as tv_no_sms_reason.
      id = R.id.tv_no_sms_reason;
      TextView tvNoSmsReason = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSmsReason == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is of another type.
      return new ActivityNoSmsBinding((LinearLayout) rootView, tvNoSmsReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
