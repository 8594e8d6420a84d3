/*
 * View binding for the activity_ota layout. inflate builds the view tree and hands its root to
 * bind. bind looks up three buttons by id and returns an object that holds them with the root
 * LinearLayout. The constructor is private, so instances come only from bind. A layout missing any
 * of the ids makes bind throw.
 */
package cn.com.jalnenor.ota_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.ota_tool.R;

public final class ActivityOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLink;

  @NonNull
  public final Button btnOta;

  @NonNull
  public final Button btnPermission;

  private ActivityOtaBinding(@NonNull LinearLayout rootView, @NonNull Button btnLink,
      @NonNull Button btnOta, @NonNull Button btnPermission) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.btnOta = btnOta;
    this.btnPermission = btnPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved. Attaching is done by
    // hand below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in order and break out on the first null, skipping the constructor, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.btn_link;
      Button btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btn_ota;
      Button btnOta = ViewBindings.findChildViewById(rootView, id);
      if (btnOta == null) {
        break missingId;
      }

      id = R.id.btn_permission;
      Button btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityOtaBinding((LinearLayout) rootView, btnLink, btnOta, btnPermission);
    }
    // Converts the int id into its resource name, for example package:id/btn_ota, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
