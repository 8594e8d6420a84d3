/*
 * Binds the layout_calendar_notify layout to typed fields, including a CalendarView, two arrow
 * images, three text views and a divider view. inflate inflates the layout into a
 * RoundConstraintLayout root and delegates to bind. bind searches for the seven children in a
 * fixed order and throws on the first one absent. Because of this, a returned binding has every
 * field set. All fields are final, so one binding stays tied to the views it found for its whole
 * life.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.R;
import com.haibin.calendarview.CalendarView;

public final class LayoutCalendarNotifyBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Typed as the calendar library's CalendarView, so a view with this id of any other class makes
   * the lookup's result unusable as this type.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Plain View: any view class with id view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private LayoutCalendarNotifyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvYearMonth, @NonNull View viewLine) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvYearMonth = tvYearMonth;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params without attaching it. Attaching happens
    // below only when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarNotifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The search order is calendarView, the left arrow, the right arrow, tv_cancel, tv_confirm,
    // tv_year_month, view_line. If tv_confirm is missing, the first four have passed, id holds
    // R.id.tv_confirm, and the last two are never searched.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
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

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast expects a RoundConstraintLayout root, and any other type throws
      // ClassCastException.
      return new LayoutCalendarNotifyBinding((RoundConstraintLayout) rootView, calendarView,
          ivArrowLeft, ivArrowRight, tvCancel, tvConfirm, tvYearMonth, viewLine);
    }
    // id is the first id that failed. Its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
