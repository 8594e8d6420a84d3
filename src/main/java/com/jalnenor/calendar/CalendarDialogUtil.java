/*
 * Shows modal date-picker dialogs built on CalendarView inside CustomDialog and reports the
 * confirmed choice to a listener. Each method inflates a layout, finds its views, and marks the
 * given calendars with putMultiSelect. It wires the arrows to page months, keeps the header
 * showing year and month, and keeps the last selected day in a one-element array that the confirm
 * button reads. An optional dash-separated date string chooses the first month shown, and the two
 * showCalendarExtend variants add start and end time pickers whose parts feed two labels that
 * confirm passes on.
 */
package com.jalnenor.calendar;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jalnenor.common_calendar.R;
import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.common_round.RoundLinearLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds only static helpers; each call builds its own dialog, and all of its state lives in locals
 * captured by that dialog's bind callback, so two open dialogs share nothing.
 */
public class CalendarDialogUtil {

    /**
     * Basic date dialog. Each entry of arrayList is marked on the calendar. A str containing a
     * dash must hold three numeric dash-separated parts (year, month, day), or parsing throws
     * while the dialog binds. On confirm, calendarListener gets the selected day and the dialog
     * closes; the cancel button closes it with no callback.
     */
    public static void showCalendar(AppCompatActivity activity, String str, CalendarListener calendarListener, ArrayList<Calendar> arrayList) {
        CustomDialog.build(activity, R.layout.calendar_layout, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // A one-element array lets the anonymous listeners below replace the selected day
                // while the captured reference stays final; it stays null until onCalendarSelect
                // runs.
                final Calendar[] mCalendar = new Calendar[1];
                CalendarView calendarView = v.findViewById(R.id.calendarView);
                TextView tv_year_month = v.findViewById(R.id.tv_year_month);
                ImageView iv_arrow_left = v.findViewById(R.id.iv_arrow_left);
                ImageView iv_arrow_right = v.findViewById(R.id.iv_arrow_right);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                // The weekday header row is drawn by EnglishWeekBar instead of the view's default
                // bar.
                calendarView.setWeekBar(EnglishWeekBar.class);
                // Marks every given calendar one at a time; an empty list marks none, and a null
                // list throws here before any listener is attached.
                for (int i = 0; i < arrayList.size(); i++) {
                    calendarView.putMultiSelect(arrayList.get(i));
                }
                // The header is the current year, the year suffix resource, the current month and
                // the month suffix resource, joined with no separator; the month is an int, so it
                // is not zero-padded.
                tv_year_month.setText(calendarView.getCurYear() + CommonApp.instance.getResources().getString(R.string.calendar_year) + calendarView.getCurMonth() + CommonApp.instance.getResources().getString(R.string.calendar_month));
                //iv_arrow_left向左的三角形
                iv_arrow_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pages back one month; the header is refreshed by the month-change
                        // listener below, not here.
                        calendarView.scrollToPre();
                    }
                });
                //iv_arrow_right向右的三角形
                iv_arrow_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendarView.scrollToNext();
                    }
                });
                //tv_cancel取消
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                //tv_confirm确定
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a selected day, confirm only shows a toast and the dialog stays
                        // open, so the listener never receives null.
                        if (mCalendar[0] == null) {
                            Toast.makeText(activity, CommonApp.instance.getText(R.string.calendar_select),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The listener runs before dismissal, while the dialog and its views still
                        // exist.
                        calendarListener.getValue(mCalendar[0]);
                        dialog.doDismiss();

                    }
                });
                // Rebuilds the header from the year and month the view reports, using the same
                // resource suffixes as the first header, so paging keeps it in step.
                calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                    @Override
                    public void onMonthChange(int year, int month) {
                        Log.e("onMonthChange", "  goood -- " + year + "  --  " + month);
                        String s = year + CommonApp.instance.getResources().getString(R.string.calendar_year) + month + CommonApp.instance.getResources().getString(R.string.calendar_month);
                        tv_year_month.setText(s);
                    }
                });
                // Only the most recent selection is kept, overwriting any earlier one; the
                // out-of-range callback does nothing and never touches mCalendar.
                calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                    @Override
                    public void onCalendarOutOfRange(Calendar calendar) {

                    }

                    @Override
                    public void onCalendarSelect(Calendar calendar, boolean isClick) {
                        Log.e("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --  " + isClick + "  --   " + calendar.getScheme());
                        mCalendar[0] = calendar;
                    }
                });
                // Listeners are attached before this scroll, so any callbacks it raises already
                // update the header and selection. A string with three numeric dash-separated
                // parts is split into year, month and day and passed as ints to scrollToCalendar.
                // Fewer than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric
                // part throws NumberFormatException. A null or empty str, or one without a dash,
                // scrolls to the current date.
                if (!TextUtils.isEmpty(str) && str.contains("-")) {
                    String[] timeArr = str.split("-");
                    calendarView.scrollToCalendar(Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), Integer.parseInt(timeArr[2]));
                } else {
                    calendarView.scrollToCurrent();
                }

            }
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();

    }

    /**
     * Same dialog as the first showCalendar, with the parameters in a different order and the
     * marked calendars handed over as one list. The first header uses fixed 年 and 月 characters,
     * while later month changes use the string resources.
     */
    public static void showCalendar(AppCompatActivity activity, List<Calendar> list, String str, CalendarListener calendarListener) {
        CustomDialog.build(activity, R.layout.calendar_layout, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // This holds the selected day for the confirm button, as in the first overload; it
                // is null until the view reports a selection.
                final Calendar[] mCalendar = new Calendar[1];
                CalendarView calendarView = v.findViewById(R.id.calendarView);
                TextView tv_year_month = v.findViewById(R.id.tv_year_month);
                ImageView iv_arrow_left = v.findViewById(R.id.iv_arrow_left);
                ImageView iv_arrow_right = v.findViewById(R.id.iv_arrow_right);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                //设置周日的时候属性
                calendarView.setWeekBar(EnglishWeekBar.class);
                // The whole list goes to the view in one call, instead of the per-item loop used
                // by the other methods.
                calendarView.putMultiSelect(list);
                tv_year_month.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
                iv_arrow_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendarView.scrollToPre();
                    }
                });
                iv_arrow_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendarView.scrollToNext();
                    }
                });
                //tv_cancel取消
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                //tv_confirm确定
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same gate as the first overload: no selected day means a toast and
                        // no callback.
                        if (mCalendar[0] == null) {
                            Toast.makeText(activity, CommonApp.instance.getText(R.string.calendar_select),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        calendarListener.getValue(mCalendar[0]);
                        dialog.doDismiss();

                    }
                });
                // Later headers come from the resource suffixes even though the first header above
                // used literal characters.
                calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                    @Override
                    public void onMonthChange(int year, int month) {
                        Log.e("onMonthChange", "  goood -- " + year + "  --  " + month);
                        String s = year + CommonApp.instance.getResources().getString(R.string.calendar_year) + month + CommonApp.instance.getResources().getString(R.string.calendar_month);
                        tv_year_month.setText(s);
                    }
                });
                calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                    @Override
                    public void onCalendarOutOfRange(Calendar calendar) {

                    }

                    @Override
                    public void onCalendarSelect(Calendar calendar, boolean isClick) {
                        Log.e("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --  " + isClick + "  --   " + calendar.getScheme());
                        mCalendar[0] = calendar;
                    }
                });
                // The date string is handled as in the first overload: three numeric
                // dash-separated parts, or an exception at bind time.
                if (!TextUtils.isEmpty(str) && str.contains("-")) {
                    String[] timeArr = str.split("-");
                    calendarView.scrollToCalendar(Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), Integer.parseInt(timeArr[2]));
                } else {
                    calendarView.scrollToCurrent();
                }

            }
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();

    }

    /**
     * Date dialog with start and end times. Confirm passes the selected day and the texts of the
     * two time labels to calendarExtendListener, then closes. str and arrayList behave as in
     * showCalendar. The time holders start at "00" rather than at whatever time the pickers first
     * show.
     */
    public static void showCalendarExtend(AppCompatActivity activity, String str, CalendarExtendListener calendarExtendListener, ArrayList<Calendar> arrayList) {
        CustomDialog.build(activity, R.layout.calendar_extend_layout, (dialog, v) -> {
            // Both TimePickers below are put into 24-hour display with this flag.
            Boolean is24Hour = true;
            final Calendar[] mCalendar = new Calendar[1];
            CalendarView calendarView = v.findViewById(R.id.calendarView);
            TextView tv_year_month = v.findViewById(R.id.tv_year_month);
            ImageView iv_arrow_left = v.findViewById(R.id.iv_arrow_left);
            ImageView iv_arrow_right = v.findViewById(R.id.iv_arrow_right);
            TextView tv_cancel = v.findViewById(R.id.tv_cancel);
            TextView tv_confirm = v.findViewById(R.id.tv_confirm);
            //设置周日的时候属性
            calendarView.setWeekBar(EnglishWeekBar.class);
            // Marks each given calendar on the view; a null list throws before anything else is
            // wired.
            for (int i = 0; i < arrayList.size(); i++) {
                calendarView.putMultiSelect(arrayList.get(i));
            }
            tv_year_month.setText(calendarView.getCurYear() + activity.getResources().getString(R.string.calendar_year) + calendarView.getCurMonth() + activity.getResources().getString(R.string.calendar_month));
            iv_arrow_left.setOnClickListener(v5 -> calendarView.scrollToPre());
            iv_arrow_right.setOnClickListener(v1 -> calendarView.scrollToNext());

            // Keeps the header in step with the displayed month, using the activity's resources
            // for the suffixes.
            calendarView.setOnMonthChangeListener((year, month) -> {
                Log.e("onMonthChange", "  goood -- " + year + "  --  " + month);
                tv_year_month.setText(year + activity.getResources().getString(R.string.calendar_year) + month + activity.getResources().getString(R.string.calendar_month));
            });

            // Only the latest selection is stored; the out-of-range callback does nothing.
            calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {

                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    Log.e("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --  " + isClick + "  --   " + calendar.getScheme());
                    mCalendar[0] = calendar;
                }
            });
            // A date string with three numeric dash-separated parts scrolls to that day; a
            // malformed one throws, and an absent one scrolls to the current date.
            if (!TextUtils.isEmpty(str) && str.contains("-")) {
                String[] timeArr = str.split("-");
                calendarView.scrollToCalendar(Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), Integer.parseInt(timeArr[2]));
            } else {
                calendarView.scrollToCurrent();
            }

            // Both time sections get the same background color, set in code on the rounded
            // layouts.
            RoundLinearLayout roundStartLayout = v.findViewById(R.id.round_start_layout);
            RoundLinearLayout roundEndLayout = v.findViewById(R.id.round_end_layout);
            roundStartLayout.setBgColor(ContextCompat.getColor(activity, R.color.white_F459));
            roundEndLayout.setBgColor(ContextCompat.getColor(activity, R.color.white_F459));

            TextView startPickerText = v.findViewById(R.id.start_picker_text);
            TextView endPickerText = v.findViewById(R.id.end_picker_text);

            LinearLayout startLayout = v.findViewById(R.id.start_layout);
            TimePicker startPicker = v.findViewById(R.id.start_picker);
            NumberPicker startNumPicker = v.findViewById(R.id.start_num_picker);

            LinearLayout endLayout = v.findViewById(R.id.end_layout);
            TimePicker endPicker = v.findViewById(R.id.end_picker);
            NumberPicker endNumPicker = v.findViewById(R.id.end_num_picker);

            startPicker.setIs24HourView(is24Hour);
            endPicker.setIs24HourView(is24Hour);

            // The seconds wheel runs 0 to 59 and wraps from 59 back to 0; it starts at 0 to match
            // the "00" seconds holder below.
            startNumPicker.setMaxValue(59);
            startNumPicker.setMinValue(0);
            startNumPicker.setWrapSelectorWheel(true);
            startNumPicker.setValue(0);

            endNumPicker.setMaxValue(59);
            endNumPicker.setMinValue(0);
            endNumPicker.setValue(0);
            endNumPicker.setWrapSelectorWheel(true);

            // Pads single digits so the wheel always shows two-digit seconds: 7 shows as "07" and
            // 42 stays "42".
            startNumPicker.setFormatter(value -> {
                if (value < 10) {
                    return "0" + value;
                } else {
                    return String.valueOf(value);  // 不变
                }
            });

            endNumPicker.setFormatter(value -> {
                if (value < 10) {
                    return "0" + value;
                } else {
                    return String.valueOf(value);  // 不变
                }
            });


            // Tapping the start label toggles its picker section. Closing it shows a right arrow
            // and opening it shows a down arrow, so the arrow tracks whether the section is open.
            startPickerText.setOnClickListener(v1 -> {
                if (startLayout.getVisibility() == View.VISIBLE) {
                    startLayout.setVisibility(View.GONE);
                    //右箭头
                    Drawable nav_up = activity.getResources().getDrawable(R.mipmap.arrow_right_x);
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set
                    // first; the height also uses the intrinsic width, so the icon is drawn
                    // square.
                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicWidth());
                    startPickerText.setCompoundDrawables(null, null, nav_up, null);
                } else {
                    startLayout.setVisibility(View.VISIBLE);
                    //向下的箭头
                    Drawable nav_up = activity.getResources().getDrawable(R.mipmap.arrow_down_x);
                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicWidth());
                    startPickerText.setCompoundDrawables(null, null, nav_up, null);
                }

            });

            // The end label toggles its own section the same way, independent of the start
            // section.
            endPickerText.setOnClickListener(v1 -> {
                if (endLayout.getVisibility() == View.VISIBLE) {
                    endLayout.setVisibility(View.GONE);
                    //右箭头
                    Drawable nav_up = activity.getResources().getDrawable(R.mipmap.arrow_right_x);
                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicWidth());
                    endPickerText.setCompoundDrawables(null, null, nav_up, null);
                } else {
                    endLayout.setVisibility(View.VISIBLE);
                    //下箭头
                    Drawable nav_up = activity.getResources().getDrawable(R.mipmap.arrow_down_x);
                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicWidth());
                    endPickerText.setCompoundDrawables(null, null, nav_up, null);
                }

            });

            // Mutable holders captured by the lambdas below, each keeping one two-digit part of
            // the start time. They start at "00" whatever the TimePicker shows, so if only the
            // seconds wheel is turned to 30 before the picker fires, the label reads "00:00:30".
            AtomicReference<String> startHour = new AtomicReference<>("00");
            AtomicReference<String> startMinute = new AtomicReference<>("00");
            AtomicReference<String> startSecond = new AtomicReference<>("00");

            // Pads each part and rebuilds the whole label from all three holders.
            // AtomicReference.toString gives the held string, so hour 9, minute 5 and seconds "00"
            // produce "09:05:00".
            startPicker.setOnTimeChangedListener((view, hour, minute) -> {
                if (hour < 10) {
                    startHour.set("0" + hour);
                } else {
                    startHour.set(hour + "");
                }
                if (minute < 10) {
                    startMinute.set("0" + minute);
                } else {
                    startMinute.set(minute + "");
                }
                startPickerText.setText(startHour + ":" + startMinute + ":" + startSecond);
            });

            // Only the seconds holder changes here; hour and minute keep their last values, so
            // turning the wheel to 45 after "09:05:00" gives "09:05:45".
            startNumPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (newVal < 10) {
                    startSecond.set("0" + newVal);
                } else {
                    startSecond.set(newVal + "");
                }
                startPickerText.setText(startHour + ":" + startMinute + ":" + startSecond);
            });


            // The end-time holders mirror the start set, also starting at "00" and fed only by the
            // end pickers.
            AtomicReference<String> endHour = new AtomicReference<>("00");
            AtomicReference<String> endMinute = new AtomicReference<>("00");
            AtomicReference<String> endSecond = new AtomicReference<>("00");

            // Same padding and rebuild as for the start time, but it writes to the end label.
            endPicker.setOnTimeChangedListener((view, hour, minute) -> {
                if (hour < 10) {
                    endHour.set("0" + hour);
                } else {
                    endHour.set(hour + "");
                }
                if (minute < 10) {
                    endMinute.set("0" + minute);
                } else {
                    endMinute.set(minute + "");
                }
                endPickerText.setText(endHour + ":" + endMinute + ":" + endSecond);
            });

            // Seconds for the end time; hour and minute come from the end holders' last values.
            endNumPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (newVal < 10) {
                    endSecond.set("0" + newVal);
                } else {
                    endSecond.set(newVal + "");
                }
                endPickerText.setText(endHour + ":" + endMinute + ":" + endSecond);
            });


            //tv_cancel取消
            tv_cancel.setOnClickListener(v12 -> dialog.doDismiss());
            //tv_confirm确定
            tv_confirm.setOnClickListener(v13 -> {
                // The labels are read rather than the holders, so the listener gets exactly the
                // text that is shown.
                String startTime = startPickerText.getText().toString();
                String endTime = endPickerText.getText().toString();
                // Refuses with a toast when no day is selected or when both labels read exactly
                // "00:00:00". A start of "00:00:00" with any other end is accepted.
                if (mCalendar[0] == null || (startTime.equals("00:00:00") &&
                        endTime.equals("00:00:00"))) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.calendar_select),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes the day plus the start and end label texts, then closes the dialog.
                calendarExtendListener.getValue(mCalendar[0], startPickerText.getText().toString(), endPickerText.getText().toString());
                dialog.doDismiss();

            });


        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();

    }

    /**
     * Variant whose first state comes from selectedDateStringArr: index 0 is the date string,
     * index 1 the start time and index 2 the end time. Missing entries fall back to no date,
     * "00:00:00" and "23:59:59", and entries after index 2 are ignored. The array must not be
     * null, since its length is read directly.
     */
    public static void showCalendarExtend(AppCompatActivity activity, String[] selectedDateStringArr, CalendarExtendListener calendarExtendListener, ArrayList<Calendar> arrayList) {
        CustomDialog.build(activity, R.layout.calendar_extend_layout, (dialog, v) -> {
            Boolean is24Hour = true;
            final Calendar[] mCalendar = new Calendar[1];
            CalendarView calendarView = v.findViewById(R.id.calendarView);
            TextView tv_year_month = v.findViewById(R.id.tv_year_month);
            ImageView iv_arrow_left = v.findViewById(R.id.iv_arrow_left);
            ImageView iv_arrow_right = v.findViewById(R.id.iv_arrow_right);
            TextView tv_cancel = v.findViewById(R.id.tv_cancel);
            TextView tv_confirm = v.findViewById(R.id.tv_confirm);
            //设置周日的时候属性
            calendarView.setWeekBar(EnglishWeekBar.class);
            for (int i = 0; i < arrayList.size(); i++) {
                calendarView.putMultiSelect(arrayList.get(i));
            }
            tv_year_month.setText(calendarView.getCurYear() + activity.getResources().getString(R.string.calendar_year) + calendarView.getCurMonth() + activity.getResources().getString(R.string.calendar_month));
            //iv_arrow_left向左的三角形
            iv_arrow_left.setOnClickListener(v14 -> calendarView.scrollToPre());
            //iv_arrow_right向右的三角形
            iv_arrow_right.setOnClickListener(v15 -> calendarView.scrollToNext());

            calendarView.setOnMonthChangeListener((year, month) -> {
                Log.e("onMonthChange", "  goood -- " + year + "  --  " + month);
                tv_year_month.setText(year + activity.getResources().getString(R.string.calendar_year) + month + activity.getResources().getString(R.string.calendar_month));
            });

            // Stores the latest selected day for confirm; out-of-range days are ignored.
            calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {

                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    Log.e("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --  " + isClick + "  --   " + calendar.getScheme());
                    mCalendar[0] = calendar;
                }
            });
            // Defaults used when the array is short: with only a date entry, the labels show
            // "00:00:00" and "23:59:59".
            String selectedDateString = null;
            String selectedStartTime = "00:00:00";
            String selectedEndTime = "23:59:59";
            if (selectedDateStringArr.length > 0) {
                selectedDateString = selectedDateStringArr[0];
            }
            if (selectedDateStringArr.length > 1) {
                selectedStartTime = selectedDateStringArr[1];
            }
            if (selectedDateStringArr.length > 2) {
                selectedEndTime = selectedDateStringArr[2];
            }


            // A null or empty first entry, or one without a dash, scrolls to the current date;
            // otherwise it needs three numeric parts.
            if (!TextUtils.isEmpty(selectedDateString) && selectedDateString.contains("-")) {
                String[] timeArr = selectedDateString.split("-");
                calendarView.scrollToCalendar(Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), Integer.parseInt(timeArr[2]));
            } else {
                calendarView.scrollToCurrent();
            }

            RoundLinearLayout roundStartLayout = v.findViewById(R.id.round_start_layout);
            RoundLinearLayout roundEndLayout = v.findViewById(R.id.round_end_layout);
            roundStartLayout.setBgColor(ContextCompat.getColor(activity, R.color.white_F459));
            roundEndLayout.setBgColor(ContextCompat.getColor(activity, R.color.white_F459));

            TextView startPickerText = v.findViewById(R.id.start_picker_text);
            TextView endPickerText = v.findViewById(R.id.end_picker_text);

            LinearLayout startLayout = v.findViewById(R.id.start_layout);
            TimePicker startPicker = v.findViewById(R.id.start_picker);
            NumberPicker startNumPicker = v.findViewById(R.id.start_num_picker);

            LinearLayout endLayout = v.findViewById(R.id.end_layout);
            TimePicker endPicker = v.findViewById(R.id.end_picker);
            NumberPicker endNumPicker = v.findViewById(R.id.end_num_picker);

            startPicker.setIs24HourView(is24Hour);
            endPicker.setIs24HourView(is24Hour);

            // The labels show the given strings verbatim, seconds included, until a picker change
            // rewrites them.
            startPickerText.setText(selectedStartTime);
            endPickerText.setText(selectedEndTime);

            // Only the hour and minute parts are applied, so any seconds part is not read here.
            // The seconds pickers are reset to 0 below, and the time listeners are attached later,
            // so these values do not reach the hour and minute holders through a listener. The
            // holders are seeded from the pickers below.
            if (selectedStartTime.contains(":")) {
                // Example "08:30:15" splits into "08", "30" and "15"; parseInt accepts the leading
                // zero, so the picker gets hour 8 and minute 30. A non-numeric part throws
                // NumberFormatException while the dialog binds.
                String[] splitArr = selectedStartTime.split(":");
                if (splitArr.length > 0) {
                    startPicker.setHour(Integer.parseInt(splitArr[0]));
                }
                if (splitArr.length > 1) {
                    startPicker.setMinute(Integer.parseInt(splitArr[1]));
                }
            }
            // The end time is parsed the same way; the default "23:59:59" sets hour 23 and minute
            // 59.
            if (selectedEndTime.contains(":")) {
                String[] splitArr = selectedEndTime.split(":");
                if (splitArr.length > 0) {
                    endPicker.setHour(Integer.parseInt(splitArr[0]));
                }
                if (splitArr.length > 1) {
                    endPicker.setMinute(Integer.parseInt(splitArr[1]));
                }
            }


            // Both seconds wheels start at 0, matching the "00" seconds holders below.
            startNumPicker.setMaxValue(59);
            startNumPicker.setMinValue(0);
            startNumPicker.setWrapSelectorWheel(true);
            startNumPicker.setValue(0);

            endNumPicker.setMaxValue(59);
            endNumPicker.setMinValue(0);
            endNumPicker.setValue(0);
            endNumPicker.setWrapSelectorWheel(true);

            // Two-digit display for the start seconds wheel, as in the other variant.
            startNumPicker.setFormatter(value -> {
                if (value < 10) {
                    return "0" + value;
                } else {
                    return String.valueOf(value);  // 不变
                }
            });

            endNumPicker.setFormatter(value -> {
                if (value < 10) {
                    return "0" + value;
                } else {
                    return String.valueOf(value);  // 不变
                }
            });

            // Opens or closes the start section and swaps the arrow between right and down.
            startPickerText.setOnClickListener(v16 -> {
                if (startLayout.getVisibility() == View.VISIBLE) {
                    startLayout.setVisibility(View.GONE);
                    //右箭头
                    Drawable nav_up = activity.getResources().getDrawable(R.mipmap.arrow_right_x);
                    // Bounds must be set before setCompoundDrawables or the icon is not drawn; it
                    // is drawn square at the intrinsic width.
                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicWidth());
                    startPickerText.setCompoundDrawables(null, null, nav_up, null);
                } else {
                    startLayout.setVisibility(View.VISIBLE);
                    //向下的箭头
                    Drawable nav_up = activity.getResources().getDrawable(R.mipmap.arrow_down_x);
                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicWidth());
                    startPickerText.setCompoundDrawables(null, null, nav_up, null);
                }

            });

            // The end section toggles separately from the start section.
            endPickerText.setOnClickListener(v17 -> {
                if (endLayout.getVisibility() == View.VISIBLE) {
                    endLayout.setVisibility(View.GONE);
                    //右箭头
                    Drawable nav_up = activity.getResources().getDrawable(R.mipmap.arrow_right_x);
                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicWidth());
                    endPickerText.setCompoundDrawables(null, null, nav_up, null);
                } else {
                    endLayout.setVisibility(View.VISIBLE);
                    //下箭头
                    Drawable nav_up = activity.getResources().getDrawable(R.mipmap.arrow_down_x);
                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicWidth());
                    endPickerText.setCompoundDrawables(null, null, nav_up, null);
                }

            });

            // Seeding from the pickers after setHour and setMinute means a later seconds change
            // keeps the given hour and minute; hour 8 becomes "08" and minute 30 stays "30".
            AtomicReference<String> startHour = new AtomicReference<>(startPicker.getHour() < 10 ? "0" + startPicker.getHour() : startPicker.getHour() + "");
            AtomicReference<String> startMinute = new AtomicReference<>(startPicker.getMinute() < 10 ? "0" + startPicker.getMinute() : startPicker.getMinute() + "");
            // Seconds start at "00" even when the label shows other seconds. After "08:30:15", the
            // first change from either start picker replaces ":15", so turning the wheel to 1
            // gives "08:30:01".
            AtomicReference<String> startSecond = new AtomicReference<>("00");

            // Rewrites the start label from all three holders on each hour or minute change.
            startPicker.setOnTimeChangedListener((view, hour, minute) -> {
                if (hour < 10) {
                    startHour.set("0" + hour);
                } else {
                    startHour.set(hour + "");
                }
                if (minute < 10) {
                    startMinute.set("0" + minute);
                } else {
                    startMinute.set(minute + "");
                }
                startPickerText.setText(startHour + ":" + startMinute + ":" + startSecond);
            });

            startNumPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (newVal < 10) {
                    startSecond.set("0" + newVal);
                } else {
                    startSecond.set(newVal + "");
                }
                startPickerText.setText(startHour + ":" + startMinute + ":" + startSecond);
            });


            // The end holders are seeded the same way, so the default "23:59:59" gives "23" and
            // "59" here.
            AtomicReference<String> endHour = new AtomicReference<>(endPicker.getHour() < 10 ? "0" + endPicker.getHour() : endPicker.getHour() + "");
            AtomicReference<String> endMinute = new AtomicReference<>(endPicker.getMinute() < 10 ? "0" + endPicker.getMinute() : endPicker.getMinute() + "");
            AtomicReference<String> endSecond = new AtomicReference<>("00");

            endPicker.setOnTimeChangedListener((view, hour, minute) -> {
                if (hour < 10) {
                    endHour.set("0" + hour);
                } else {
                    endHour.set(hour + "");
                }
                if (minute < 10) {
                    endMinute.set("0" + minute);
                } else {
                    endMinute.set(minute + "");
                }
                endPickerText.setText(endHour + ":" + endMinute + ":" + endSecond);
            });

            // A seconds change on the end wheel keeps the seeded end hour and minute; with the
            // default end, turning it to 0 gives "23:59:00".
            endNumPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (newVal < 10) {
                    endSecond.set("0" + newVal);
                } else {
                    endSecond.set(newVal + "");
                }
                endPickerText.setText(endHour + ":" + endMinute + ":" + endSecond);
            });


            //tv_cancel取消
            tv_cancel.setOnClickListener(v18 -> dialog.doDismiss());
            //tv_confirm确定
            tv_confirm.setOnClickListener(v19 -> {
                // The same gate as the other extend variant. With the default end of "23:59:59",
                // only a missing day blocks confirm, unless both labels end up reading "00:00:00".
                String startTime = startPickerText.getText().toString();
                String endTime = endPickerText.getText().toString();
                if (mCalendar[0] == null || (startTime.equals("00:00:00") &&
                        endTime.equals("00:00:00"))) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.calendar_select),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends the label texts, which may still hold the caller's original strings if no
                // picker was touched.
                calendarExtendListener.getValue(mCalendar[0], startPickerText.getText().toString(), endPickerText.getText().toString());
                dialog.doDismiss();

            });


        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();

    }

    /**
     * Date dialog built from calendar_track_layout, aligned to the bottom. schemes are marked on
     * the calendar, and the first entry of hasDataStrings, if any, fills the tips text. Unlike the
     * other methods, confirm does not close the dialog: it hands the dialog and the selected day
     * to listener, which decides when to dismiss.
     */
    public static void showTrackCalendar(AppCompatActivity activity, String selectedDateString, ArrayList<Calendar> schemes, ArrayList<String> hasDataStrings, CalendarDialogListener listener) {
        CustomDialog.build(activity, R.layout.calendar_track_layout, (dialog, v) -> {
            final Calendar[] mCalendar = new Calendar[1];
            CalendarView calendarView = v.findViewById(R.id.calendarView);
            TextView tv_year_month = v.findViewById(R.id.tv_year_month);
            ImageView iv_arrow_left = v.findViewById(R.id.iv_arrow_left);
            ImageView iv_arrow_right = v.findViewById(R.id.iv_arrow_right);
            TextView tv_cancel = v.findViewById(R.id.tv_cancel);
            TextView tv_confirm = v.findViewById(R.id.tv_confirm);
            TextView tv_tips = v.findViewById(R.id.tv_tips);
            // Only the first entry is read; an empty list leaves the tips text as the layout sets
            // it.
            if (hasDataStrings.size() > 0) {
                tv_tips.setText(hasDataStrings.get(0));
            }
            //设置周日的时候属性
            calendarView.setWeekBar(EnglishWeekBar.class);
            // Marks each scheme calendar one at a time; a null list throws here.
            for (int i = 0; i < schemes.size(); i++) {
                calendarView.putMultiSelect(schemes.get(i));
            }
            tv_year_month.setText(calendarView.getCurYear() + CommonApp.instance.getResources().getString(R.string.calendar_year) + calendarView.getCurMonth() + CommonApp.instance.getResources().getString(R.string.calendar_month));
            iv_arrow_left.setOnClickListener(v15 -> calendarView.scrollToPre());
            iv_arrow_right.setOnClickListener(v13 -> calendarView.scrollToNext());
            //tv_cancel取消
            tv_cancel.setOnClickListener(v1 -> dialog.doDismiss());
            //tv_confirm确定
            tv_confirm.setOnClickListener(v12 -> {
                // Without a selected day, confirm only shows a toast and never calls the listener.
                if (mCalendar[0] == null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.calendar_select),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays open after this call; the listener gets it so it can dismiss it
                // when it chooses.
                listener.getValue(dialog, mCalendar[0]);
            });

            // Later headers use literal 年 and 月 suffixes, while the first header above uses the
            // string resources.
            calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                @Override
                public void onMonthChange(int year, int month) {
                    Log.e("onMonthChange", "  goood -- " + year + "  --  " + month);
                    tv_year_month.setText(year + "年" + month + "月");
                }
            });

            // Keeps the most recent selection for confirm; the out-of-range callback does nothing.
            calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {

                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    Log.e("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --  " + isClick + "  --   " + calendar.getScheme());
                    mCalendar[0] = calendar;
                }
            });
            // Three numeric dash-separated parts scroll to that day; a malformed string throws,
            // and a null or empty one scrolls to the current date.
            if (!TextUtils.isEmpty(selectedDateString) && selectedDateString.contains("-")) {
                String[] timeArr = selectedDateString.split("-");
                calendarView.scrollToCalendar(Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), Integer.parseInt(timeArr[2]));
            } else {
                calendarView.scrollToCurrent();
            }

        }).setAlign(BaseDialog.ALIGN.BOTTOM)
                .setCancelable(true).show();
    }


}
