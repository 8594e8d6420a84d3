/*
 * Binds the layout_wifi_dialog layout, rooted at a RoundLinearLayout, to three text views. inflate
 * builds the tree, and bind finds tv_show_allow, tv_show_deny and tv_show_title in that order.
 * bind builds the binding only when all three are present and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package cn.com.jalnenor.ota_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.baselib.view.RoundLinearLayout;
import cn.com.jalnenor.ota_tool.R;

/**
 * Matches LayoutTitlePopBinding field for field, yet inflates layout_wifi_dialog, so each
 * binding's inflate produces a different layout.
 */
public final class LayoutWifiDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvShowAllow;

  @NonNull
  public final TextView tvShowDeny;

  @NonNull
  public final TextView tvShowTitle;

  private LayoutWifiDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvShowAllow, @NonNull TextView tvShowDeny, @NonNull TextView tvShowTitle) {
    this.rootView = rootView;
    this.tvShowAllow = tvShowAllow;
    this.tvShowDeny = tvShowDeny;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root is returned. A true attachToParent adds the root to
    // the parent by hand and requires one.
    View root = inflater.inflate(R.layout.layout_wifi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifiDialogBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_show_allow;
      // A null result here means no view under rootView has this ID.
      TextView tvShowAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllow == null) {
        break missingId;
      }

      id = R.id.tv_show_deny;
      TextView tvShowDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDeny == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      return new LayoutWifiDialogBinding((RoundLinearLayout) rootView, tvShowAllow, tvShowDeny,
          tvShowTitle);
    }
    // Example: if tv_show_title is missing, two lookups pass and the error names id/tv_show_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
