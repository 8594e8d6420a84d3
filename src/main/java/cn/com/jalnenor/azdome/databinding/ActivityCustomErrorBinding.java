/*
 * Binds the activity_custom_error layout, exposing a copy button, an error-details text view and a
 * restart button on a LinearLayout root. bind looks up the three IDs in that order and returns a
 * binding only when all exist. inflate either leaves the new tree standalone or attaches it to a
 * given parent first.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityCustomErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final TextView errorDetails;

  @NonNull
  public final Button restartButton;

  /**
   * Private; instances exist only through bind, so no field is ever null.
   */
  private ActivityCustomErrorBinding(@NonNull LinearLayout rootView, @NonNull Button copyButton,
      @NonNull TextView errorDetails, @NonNull Button restartButton) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.errorDetails = errorDetails;
    this.restartButton = restartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, so a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_custom_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomErrorBinding bind(@NonNull View rootView) {
    // Records which ID is being searched so a failed lookup can be named after the block.
    int id;
    missingId: {
      id = R.id.copy_button;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.error_details;
      TextView errorDetails = ViewBindings.findChildViewById(rootView, id);
      if (errorDetails == null) {
        break missingId;
      }

      id = R.id.restart_button;
      Button restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes the cast throw.
      return new ActivityCustomErrorBinding((LinearLayout) rootView, copyButton, errorDetails,
          restartButton);
    }
    // If copy_button is missing, the search stops at once and the message names id/copy_button
    // even when the other two are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
