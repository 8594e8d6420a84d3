/*
 * Binds the activity_track_list layout. Its LinearLayout root must contain fifteen child views: a
 * SmartRefreshLayout, a ClassicsFooter, a RecyclerView, two ConstraintLayouts, a LinearLayout,
 * five ImageViews and four TextViews. Callers get an instance from inflate, which builds the tree,
 * or from bind, given a tree that already exists. Both leave every field set and non-null. bind
 * checks the views one by one and stops at the first ID it cannot find, so a layout that only
 * partly matches never yields a binding.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenor.fourth.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityTrackListBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Found by ID from the root like the others, so it may sit anywhere in the tree, including
   * inside pullTrackList.
   */
  @NonNull
  public final com.scwang.smart.refresh.footer.ClassicsFooter cfFooter;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDelAll;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFilterTips;

  @NonNull
  public final android.widget.ImageView ivAllChoose;

  @NonNull
  public final android.widget.ImageView ivCloseFilter;

  @NonNull
  public final android.widget.ImageView ivDeleteBg;

  @NonNull
  public final android.widget.ImageView ivDeleteBtn;

  @NonNull
  public final android.widget.ImageView ivEmptyUpgrade;

  @NonNull
  public final android.widget.LinearLayout llTrackEmpty;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout pullTrackList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTrackList;

  @NonNull
  public final android.widget.TextView tvChooses;

  @NonNull
  public final android.widget.TextView tvDeleteBtn;

  @NonNull
  public final android.widget.TextView tvEmptyUpgrade;

  @NonNull
  public final android.widget.TextView tvTipsTitle;

  /**
   * Private, so only bind can build one, and only after all fifteen lookups succeeded; it copies
   * references and validates nothing.
   */
  private ActivityTrackListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.scwang.smart.refresh.footer.ClassicsFooter cfFooter, @NonNull androidx.constraintlayout.widget.ConstraintLayout clDelAll, @NonNull androidx.constraintlayout.widget.ConstraintLayout clFilterTips, @NonNull android.widget.ImageView ivAllChoose, @NonNull android.widget.ImageView ivCloseFilter, @NonNull android.widget.ImageView ivDeleteBg, @NonNull android.widget.ImageView ivDeleteBtn, @NonNull android.widget.ImageView ivEmptyUpgrade, @NonNull android.widget.LinearLayout llTrackEmpty, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout pullTrackList, @NonNull androidx.recyclerview.widget.RecyclerView rvTrackList, @NonNull android.widget.TextView tvChooses, @NonNull android.widget.TextView tvDeleteBtn, @NonNull android.widget.TextView tvEmptyUpgrade, @NonNull android.widget.TextView tvTipsTitle) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.clDelAll = clDelAll;
    this.clFilterTips = clFilterTips;
    this.ivAllChoose = ivAllChoose;
    this.ivCloseFilter = ivCloseFilter;
    this.ivDeleteBg = ivDeleteBg;
    this.ivDeleteBtn = ivDeleteBtn;
    this.ivEmptyUpgrade = ivEmptyUpgrade;
    this.llTrackEmpty = llTrackEmpty;
    this.pullTrackList = pullTrackList;
    this.rvTrackList = rvTrackList;
    this.tvChooses = tvChooses;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvEmptyUpgrade = tvEmptyUpgrade;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView so the returned
    // view is the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_track_list, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the end of this block, where id still holds the last ID tried.
    missingId: {
      // Assigning id before each lookup makes the error name the first missing view in this order.
      // For example, with iv_all_choose and tv_tips_title both absent, only iv_all_choose is
      // reported.
      id = R.id.cf_footer;
      com.scwang.smart.refresh.footer.ClassicsFooter cfFooter = ViewBindings.findChildViewById(rootView, id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.cl_del_all;
      androidx.constraintlayout.widget.ConstraintLayout clDelAll = ViewBindings.findChildViewById(rootView, id);
      if (clDelAll == null) {
        break missingId;
      }

      id = R.id.cl_filter_tips;
      androidx.constraintlayout.widget.ConstraintLayout clFilterTips = ViewBindings.findChildViewById(rootView, id);
      if (clFilterTips == null) {
        break missingId;
      }

      id = R.id.iv_all_choose;
      android.widget.ImageView ivAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivAllChoose == null) {
        break missingId;
      }

      id = R.id.iv_close_filter;
      android.widget.ImageView ivCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFilter == null) {
        break missingId;
      }

      id = R.id.iv_delete_bg;
      android.widget.ImageView ivDeleteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBg == null) {
        break missingId;
      }

      id = R.id.iv_delete_btn;
      android.widget.ImageView ivDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBtn == null) {
        break missingId;
      }

      id = R.id.iv_empty_upgrade;
      android.widget.ImageView ivEmptyUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_track_empty;
      android.widget.LinearLayout llTrackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llTrackEmpty == null) {
        break missingId;
      }

      id = R.id.pull_track_list;
      com.scwang.smart.refresh.layout.SmartRefreshLayout pullTrackList = ViewBindings.findChildViewById(rootView, id);
      if (pullTrackList == null) {
        break missingId;
      }

      // Looked up from the root, not from pullTrackList, so its position in the tree can change
      // without touching this code as long as the ID stays.
      id = R.id.rv_track_list;
      androidx.recyclerview.widget.RecyclerView rvTrackList = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackList == null) {
        break missingId;
      }

      id = R.id.tv_chooses;
      android.widget.TextView tvChooses = ViewBindings.findChildViewById(rootView, id);
      if (tvChooses == null) {
        break missingId;
      }

      id = R.id.tv_delete_btn;
      android.widget.TextView tvDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tv_empty_upgrade;
      android.widget.TextView tvEmptyUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      android.widget.TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Only reached when none of the fifteen lookups returned null; casting rootView throws
      // ClassCastException if the root isn't a LinearLayout.
      return new ActivityTrackListBinding((android.widget.LinearLayout) rootView, cfFooter, clDelAll, clFilterTips, ivAllChoose, ivCloseFilter, ivDeleteBg, ivDeleteBtn, ivEmptyUpgrade, llTrackEmpty, pullTrackList, rvTrackList, tvChooses, tvDeleteBtn, tvEmptyUpgrade, tvTipsTitle);
    }
    // Converts the failing numeric ID to its package:id/name form so the NullPointerException
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
