/*
 * Binds the layout_comm_pop layout, whose root is a RoundConstraintLayout, to five child views.
 * inflate builds the tree and passes the root to bind, which looks up layout_bottom_tips and four
 * text views in order. bind builds the binding only after all five are found; the first missing
 * one aborts with a NullPointerException naming its ID.
 */
package cn.com.jalnenor.ota_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.baselib.view.RoundConstraintLayout;
import cn.com.jalnenor.ota_tool.R;

/**
 * Fields are final and set once by the private constructor, so a binding never changes which views
 * it points to.
 */
public final class LayoutCommPopBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomTips;

  @NonNull
  public final TextView tvCommCancel;

  @NonNull
  public final TextView tvCommConfirm;

  @NonNull
  public final TextView tvCommMessage;

  @NonNull
  public final TextView tvCommTitle;

  private LayoutCommPopBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout layoutBottomTips, @NonNull TextView tvCommCancel,
      @NonNull TextView tvCommConfirm, @NonNull TextView tvCommMessage,
      @NonNull TextView tvCommTitle) {
    this.rootView = rootView;
    this.layoutBottomTips = layoutBottomTips;
    this.tvCommCancel = tvCommCancel;
    this.tvCommConfirm = tvCommConfirm;
    this.tvCommMessage = tvCommMessage;
    this.tvCommTitle = tvCommTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated root rather than the parent, which is
    // what bind expects. A true attachToParent then adds the root by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_comm_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommPopBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Any break leaves this block and goes straight to the error; only a chain of five successful
    // lookups reaches the return.
    missingId: {
      id = R.id.layout_bottom_tips;
      LinearLayout layoutBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_comm_cancel;
      TextView tvCommCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommCancel == null) {
        break missingId;
      }

      id = R.id.tv_comm_confirm;
      TextView tvCommConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCommConfirm == null) {
        break missingId;
      }

      id = R.id.tv_comm_message;
      TextView tvCommMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCommMessage == null) {
        break missingId;
      }

      id = R.id.tv_comm_title;
      TextView tvCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a
      // RoundConstraintLayout.
      return new LayoutCommPopBinding((RoundConstraintLayout) rootView, layoutBottomTips,
          tvCommCancel, tvCommConfirm, tvCommMessage, tvCommTitle);
    }
    // For example, a layout without tv_comm_message passes three lookups and breaks on the fourth,
    // so the message names id/tv_comm_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
