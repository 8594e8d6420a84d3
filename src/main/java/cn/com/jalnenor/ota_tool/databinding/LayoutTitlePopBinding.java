/*
 * Binds the layout_title_pop layout, whose root is a RoundLinearLayout, to three text views.
 * inflate builds the tree, and bind finds tv_show_allow, tv_show_deny and tv_show_title in that
 * order, building the binding only when all three exist. LayoutWifiDialogBinding uses the same
 * three IDs and field names for a different layout.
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

public final class LayoutTitlePopBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvShowAllow;

  @NonNull
  public final TextView tvShowDeny;

  @NonNull
  public final TextView tvShowTitle;

  private LayoutTitlePopBinding(@NonNull RoundLinearLayout rootView,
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
  public static LayoutTitlePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root, not the parent. A true attachToParent
    // adds the root to the parent afterwards and so needs one.
    View root = inflater.inflate(R.layout.layout_title_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlePopBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // The first null lookup breaks here, and the remaining IDs are not searched.
    missingId: {
      id = R.id.tv_show_allow;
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

      // Throws ClassCastException if the layout's root is not a RoundLinearLayout.
      return new LayoutTitlePopBinding((RoundLinearLayout) rootView, tvShowAllow, tvShowDeny,
          tvShowTitle);
    }
    // Example: a missing tv_show_deny leaves id at that ID, so the message names id/tv_show_deny.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
