/*
 * Binds the activity_version_detail layout to typed fields. inflate creates the view tree and
 * hands its root to bind. bind looks up ten child views by ID in a fixed order and builds the
 * binding only once every one is found, so each public field is set exactly once and is never null
 * afterwards. The first lookup that fails stops the search and becomes a NullPointerException
 * naming that ID.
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
 * Every field is final and assigned only in the private constructor, which only bind calls.
 */
public final class ActivityVersionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutUnbind;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final RoundTextView tvDot;

  @NonNull
  public final TextView tvFwVersion;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitile;

  @NonNull
  public final RoundTextView tvUnbindDevice;

  private ActivityVersionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutUnbind, @NonNull LinearLayout layoutUpdate,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDeviceName,
      @NonNull RoundTextView tvDot, @NonNull TextView tvFwVersion, @NonNull TextView tvTip,
      @NonNull TextView tvTitile, @NonNull RoundTextView tvUnbindDevice) {
    this.rootView = rootView;
    this.layoutUnbind = layoutUnbind;
    this.layoutUpdate = layoutUpdate;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeviceName = tvDeviceName;
    this.tvDot = tvDot;
    this.tvFwVersion = tvFwVersion;
    this.tvTip = tvTip;
    this.tvTitile = tvTitile;
    this.tvUnbindDevice = tvUnbindDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs. When
    // attachToParent is true, the root is added to the parent by hand, so the parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_version_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionDetailBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error. A full
    // pass through all ten checks never reaches the code after the block.
    missingId: {
      id = R.id.layout_unbind;
      // findChildViewById gives null when no view under rootView carries this ID, and that null is
      // the only thing that breaks out.
      ConstraintLayout layoutUnbind = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnbind == null) {
        break missingId;
      }

      id = R.id.layout_update;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_titile;
      TextView tvTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitile == null) {
        break missingId;
      }

      id = R.id.tv_unbind_device;
      RoundTextView tvUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDevice == null) {
        break missingId;
      }

      // Reached only when all ten views were found. Casting rootView throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityVersionDetailBinding((ConstraintLayout) rootView, layoutUnbind,
          layoutUpdate, tvCancel, tvConfirm, tvDeviceName, tvDot, tvFwVersion, tvTip, tvTitile,
          tvUnbindDevice);
    }
    // Example: if tv_tip is absent, the first seven lookups pass and id still holds R.id.tv_tip.
    // The message then ends with the resource name for id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
