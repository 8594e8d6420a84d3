/*
 * Binds the views of the activity_notification_center layout to typed, final fields so callers can
 * reach them without repeated lookups. Both inflate methods inflate the layout and pass its root
 * to bind. A caller can also pass bind a root that is already inflated. bind resolves twenty-eight
 * child views by id in a fixed order and builds an instance through the private constructor only
 * when every one is found. Otherwise it throws a NullPointerException that names the first missing
 * id. The root itself must be a ConstraintLayout, because bind casts it to one.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every public field is final and set once by the private constructor, so an instance stays tied
 * to the one view tree it was built from. Binding another tree means calling bind or inflate again
 * to get a new instance.
 */
public final class ActivityNotificationCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The NonNull annotations on this and every field below hold because bind reaches the
   * constructor only after it has null-checked each lookup.
   */
  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ConstraintLayout clDelAll;

  @NonNull
  public final ConstraintLayout clNotifyTitle;

  @NonNull
  public final ConstraintLayout clTypeSelectDate;

  @NonNull
  public final ConstraintLayout clTypeSelectEvent;

  @NonNull
  public final ConstraintLayout clTypeSelectPlate;

  @NonNull
  public final ImageView ivAllChoose;

  @NonNull
  public final ImageView ivAllRead;

  @NonNull
  public final ImageView ivBtnDate;

  @NonNull
  public final ImageView ivBtnEvent;

  @NonNull
  public final ImageView ivBtnPlate;

  @NonNull
  public final ImageView ivDeleteBg;

  @NonNull
  public final ImageView ivDeleteBtn;

  @NonNull
  public final ImageView ivEmptyNotify;

  @NonNull
  public final ImageView ivNotifyBack;

  @NonNull
  public final ImageView ivNotifyDelete;

  @NonNull
  public final LinearLayout llNotifyEmpty;

  @NonNull
  public final SmartRefreshLayout pullNotifyList;

  @NonNull
  public final RecyclerView rvNotifyList;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  @NonNull
  public final TextView tvAllChoose;

  @NonNull
  public final TextView tvChooses;

  @NonNull
  public final TextView tvDateDesc;

  @NonNull
  public final TextView tvDeleteBtn;

  @NonNull
  public final TextView tvEmptyNotify;

  @NonNull
  public final TextView tvEventDesc;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvPlateDesc;

  /**
   * Only bind calls this. Several parameters share a type, for example ten ImageView parameters in
   * a row. Two swapped arguments in the call from bind would still compile but would wire fields
   * to the wrong views, so the call must follow this order exactly.
   */
  private ActivityNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ConstraintLayout clDelAll,
      @NonNull ConstraintLayout clNotifyTitle, @NonNull ConstraintLayout clTypeSelectDate,
      @NonNull ConstraintLayout clTypeSelectEvent, @NonNull ConstraintLayout clTypeSelectPlate,
      @NonNull ImageView ivAllChoose, @NonNull ImageView ivAllRead, @NonNull ImageView ivBtnDate,
      @NonNull ImageView ivBtnEvent, @NonNull ImageView ivBtnPlate, @NonNull ImageView ivDeleteBg,
      @NonNull ImageView ivDeleteBtn, @NonNull ImageView ivEmptyNotify,
      @NonNull ImageView ivNotifyBack, @NonNull ImageView ivNotifyDelete,
      @NonNull LinearLayout llNotifyEmpty, @NonNull SmartRefreshLayout pullNotifyList,
      @NonNull RecyclerView rvNotifyList, @NonNull StickyHeaderLayout stickyLayout,
      @NonNull TextView tvAllChoose, @NonNull TextView tvChooses, @NonNull TextView tvDateDesc,
      @NonNull TextView tvDeleteBtn, @NonNull TextView tvEmptyNotify, @NonNull TextView tvEventDesc,
      @NonNull TextView tvNotifyTitle, @NonNull TextView tvPlateDesc) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.clDelAll = clDelAll;
    this.clNotifyTitle = clNotifyTitle;
    this.clTypeSelectDate = clTypeSelectDate;
    this.clTypeSelectEvent = clTypeSelectEvent;
    this.clTypeSelectPlate = clTypeSelectPlate;
    this.ivAllChoose = ivAllChoose;
    this.ivAllRead = ivAllRead;
    this.ivBtnDate = ivBtnDate;
    this.ivBtnEvent = ivBtnEvent;
    this.ivBtnPlate = ivBtnPlate;
    this.ivDeleteBg = ivDeleteBg;
    this.ivDeleteBtn = ivDeleteBtn;
    this.ivEmptyNotify = ivEmptyNotify;
    this.ivNotifyBack = ivNotifyBack;
    this.ivNotifyDelete = ivNotifyDelete;
    this.llNotifyEmpty = llNotifyEmpty;
    this.pullNotifyList = pullNotifyList;
    this.rvNotifyList = rvNotifyList;
    this.stickyLayout = stickyLayout;
    this.tvAllChoose = tvAllChoose;
    this.tvChooses = tvChooses;
    this.tvDateDesc = tvDateDesc;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvEmptyNotify = tvEmptyNotify;
    this.tvEventDesc = tvEventDesc;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvPlateDesc = tvPlateDesc;
  }

  /**
   * Implements ViewBinding. The narrower return type gives callers the ConstraintLayout without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout parameters from. The
   * root's own layout attributes are therefore not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, whatever attachToParent says. The parent
    // is given only so the root gets layout parameters that match that container, and attaching is
    // done separately by addView.
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    // parent is Nullable, but if attachToParent is true and parent is null, addView is called on
    // null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the root has already been added
    // to the parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds these ids, not only one produced by inflate. Because the
   * lookups run from top to bottom, a tree missing both cf_footer and tv_plate_desc fails with
   * cf_footer in the message.
   */
  @NonNull
  public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed check jump past the return to the throw below, with id
    // still holding the id that failed. Reaching the return means all twenty-eight lookups
    // succeeded.
    missingId: {
      id = R.id.cf_footer;
      ClassicsFooter cfFooter = ViewBindings.findChildViewById(rootView, id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.cl_del_all;
      ConstraintLayout clDelAll = ViewBindings.findChildViewById(rootView, id);
      if (clDelAll == null) {
        break missingId;
      }

      id = R.id.cl_notify_title;
      ConstraintLayout clNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clNotifyTitle == null) {
        break missingId;
      }

      id = R.id.cl_type_select_date;
      ConstraintLayout clTypeSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (clTypeSelectDate == null) {
        break missingId;
      }

      id = R.id.cl_type_select_event;
      ConstraintLayout clTypeSelectEvent = ViewBindings.findChildViewById(rootView, id);
      if (clTypeSelectEvent == null) {
        break missingId;
      }

      id = R.id.cl_type_select_plate;
      ConstraintLayout clTypeSelectPlate = ViewBindings.findChildViewById(rootView, id);
      if (clTypeSelectPlate == null) {
        break missingId;
      }

      id = R.id.iv_all_choose;
      ImageView ivAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivAllChoose == null) {
        break missingId;
      }

      id = R.id.iv_all_read;
      ImageView ivAllRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAllRead == null) {
        break missingId;
      }

      id = R.id.iv_btn_date;
      ImageView ivBtnDate = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDate == null) {
        break missingId;
      }

      id = R.id.iv_btn_event;
      ImageView ivBtnEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnEvent == null) {
        break missingId;
      }

      id = R.id.iv_btn_plate;
      ImageView ivBtnPlate = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPlate == null) {
        break missingId;
      }

      id = R.id.iv_delete_bg;
      ImageView ivDeleteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBg == null) {
        break missingId;
      }

      id = R.id.iv_delete_btn;
      ImageView ivDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBtn == null) {
        break missingId;
      }

      id = R.id.iv_empty_notify;
      ImageView ivEmptyNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyNotify == null) {
        break missingId;
      }

      id = R.id.iv_notify_back;
      ImageView ivNotifyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyBack == null) {
        break missingId;
      }

      id = R.id.iv_notify_delete;
      ImageView ivNotifyDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyDelete == null) {
        break missingId;
      }

      id = R.id.ll_notify_empty;
      LinearLayout llNotifyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyEmpty == null) {
        break missingId;
      }

      id = R.id.pull_notify_list;
      SmartRefreshLayout pullNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (pullNotifyList == null) {
        break missingId;
      }

      id = R.id.rv_notify_list;
      RecyclerView rvNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifyList == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyHeaderLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_choose;
      TextView tvAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvAllChoose == null) {
        break missingId;
      }

      id = R.id.tv_chooses;
      TextView tvChooses = ViewBindings.findChildViewById(rootView, id);
      if (tvChooses == null) {
        break missingId;
      }

      id = R.id.tv_date_desc;
      TextView tvDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_delete_btn;
      TextView tvDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tv_empty_notify;
      TextView tvEmptyNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNotify == null) {
        break missingId;
      }

      id = R.id.tv_event_desc;
      TextView tvEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDesc == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_plate_desc;
      TextView tvPlateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateDesc == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A tree with all the ids but a root of
      // another type therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new ActivityNotificationCenterBinding((ConstraintLayout) rootView, cfFooter,
          clDelAll, clNotifyTitle, clTypeSelectDate, clTypeSelectEvent, clTypeSelectPlate,
          ivAllChoose, ivAllRead, ivBtnDate, ivBtnEvent, ivBtnPlate, ivDeleteBg, ivDeleteBtn,
          ivEmptyNotify, ivNotifyBack, ivNotifyDelete, llNotifyEmpty, pullNotifyList, rvNotifyList,
          stickyLayout, tvAllChoose, tvChooses, tvDateDesc, tvDeleteBtn, tvEmptyNotify, tvEventDesc,
          tvNotifyTitle, tvPlateDesc);
    }
    // getResourceName turns the integer id that failed into its resource name, in
    // package:type/entry form, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException stands for a view missing from the layout, not for a null
    // argument. A caller that must survive a mismatched layout has to catch it around bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
