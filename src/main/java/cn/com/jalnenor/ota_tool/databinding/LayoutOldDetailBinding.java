/*
 * Binds the layout_old_detail layout. inflate creates the tree, and bind finds four children under
 * its ConstraintLayout root in this order: layout_update, tv_device_name, tv_dot and
 * tv_fw_version. The binding exists only if all four are found; otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package cn.com.jalnenor.ota_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.baselib.view.RoundTextView;
import cn.com.jalnenor.ota_tool.R;

/**
 * The field names match four of ActivityVersionDetailBinding's, but lookups search only under the
 * root passed to bind. Each binding therefore points into its own tree.
 */
public final class LayoutOldDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final RoundTextView tvDot;

  @NonNull
  public final TextView tvFwVersion;

  private LayoutOldDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutUpdate, @NonNull TextView tvDeviceName,
      @NonNull RoundTextView tvDot, @NonNull TextView tvFwVersion) {
    this.rootView = rootView;
    this.layoutUpdate = layoutUpdate;
    this.tvDeviceName = tvDeviceName;
    this.tvDot = tvDot;
    this.tvFwVersion = tvFwVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root itself. Attaching is done by hand below, so a
    // true attachToParent requires a parent.
    View root = inflater.inflate(R.layout.layout_old_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOldDetailBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // A break from here skips the return and leaves id at the lookup that failed.
    missingId: {
      id = R.id.layout_update;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      RoundTextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_fw_version;
      TextView tvFwVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFwVersion == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutOldDetailBinding((ConstraintLayout) rootView, layoutUpdate, tvDeviceName,
          tvDot, tvFwVersion);
    }
    // Example: if tv_dot is missing, two lookups pass and the error names id/tv_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
