/*
 * Binds the layout_update_dialog layout to eight child views under a RoundConstraintLayout root:
 * two text views, a plain View, four more text views and a RecyclerView. inflate creates the tree
 * and hands its root to bind. bind checks each ID in declaration order and constructs the binding
 * only after every lookup succeeds; the first missing ID aborts with a NullPointerException that
 * names it.
 */
package cn.com.jalnenor.ota_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.baselib.view.RoundConstraintLayout;
import cn.com.jalnenor.ota_tool.R;

public final class LayoutUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView iKnowTvUpdate;

  @NonNull
  public final TextView iKnowTvUpdateCancel;

  /**
   * Typed as a plain View, so callers get no TextView methods on it without a cast.
   */
  @NonNull
  public final View tvMainPushLine;

  @NonNull
  public final TextView tvMainPushTips;

  @NonNull
  public final TextView tvMainVersionName333dd;

  @NonNull
  public final TextView tvUpdateVersionSdfsf1;

  @NonNull
  public final TextView tvUpdateVersionSdfsf2;

  /**
   * This binding sets no adapter or layout manager on the list; it only hands out the view found
   * by bind.
   */
  @NonNull
  public final RecyclerView updateKnowRecyclerview;

  /**
   * Called only from bind after all eight lookups succeeded, so no argument is null.
   */
  private LayoutUpdateDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView iKnowTvUpdate, @NonNull TextView iKnowTvUpdateCancel,
      @NonNull View tvMainPushLine, @NonNull TextView tvMainPushTips,
      @NonNull TextView tvMainVersionName333dd, @NonNull TextView tvUpdateVersionSdfsf1,
      @NonNull TextView tvUpdateVersionSdfsf2, @NonNull RecyclerView updateKnowRecyclerview) {
    this.rootView = rootView;
    this.iKnowTvUpdate = iKnowTvUpdate;
    this.iKnowTvUpdateCancel = iKnowTvUpdateCancel;
    this.tvMainPushLine = tvMainPushLine;
    this.tvMainPushTips = tvMainPushTips;
    this.tvMainVersionName333dd = tvMainVersionName333dd;
    this.tvUpdateVersionSdfsf1 = tvUpdateVersionSdfsf1;
    this.tvUpdateVersionSdfsf2 = tvUpdateVersionSdfsf2;
    this.updateKnowRecyclerview = updateKnowRecyclerview;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind requires.
    // Attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateDialogBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Breaking from this labelled block skips the constructor call and lands on the error, with id
    // holding the lookup that failed.
    missingId: {
      id = R.id.i_know_tv_update;
      TextView iKnowTvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTvUpdate == null) {
        break missingId;
      }

      id = R.id.i_know_tv_update_cancel;
      TextView iKnowTvUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTvUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tv_main_push_line;
      // Because the target type is View, any view with this ID is accepted. The typed lookups
      // around it throw ClassCastException when the found view has a different type.
      View tvMainPushLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPushLine == null) {
        break missingId;
      }

      id = R.id.tv_main_push_tips;
      TextView tvMainPushTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPushTips == null) {
        break missingId;
      }

      id = R.id.tv_main_version_name333dd;
      TextView tvMainVersionName333dd = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVersionName333dd == null) {
        break missingId;
      }

      id = R.id.tv_update_version_sdfsf1;
      TextView tvUpdateVersionSdfsf1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersionSdfsf1 == null) {
        break missingId;
      }

      id = R.id.tv_update_version_sdfsf2;
      TextView tvUpdateVersionSdfsf2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersionSdfsf2 == null) {
        break missingId;
      }

      id = R.id.update_know_recyclerview;
      RecyclerView updateKnowRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (updateKnowRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundConstraintLayout.
      return new LayoutUpdateDialogBinding((RoundConstraintLayout) rootView, iKnowTvUpdate,
          iKnowTvUpdateCancel, tvMainPushLine, tvMainPushTips, tvMainVersionName333dd,
          tvUpdateVersionSdfsf1, tvUpdateVersionSdfsf2, updateKnowRecyclerview);
    }
    // Example: if update_know_recyclerview is absent, seven lookups pass and the eighth breaks, so
    // the message names id/update_know_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
