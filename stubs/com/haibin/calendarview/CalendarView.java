// Stand-in for haibin CalendarView: a month grid under a week bar, with marked days, one selected day and month paging.
package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    /** Weeks start on Sunday. */
    private static final int WEEK_START = 1;

    private WeekBar weekBar;
    private final MonthGrid monthGrid;
    private final Calendar today;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private final List<Calendar> multiSelect = new ArrayList<>();
    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private Class<?> weekViewClass;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        weekBar = new WeekBar(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(WEEK_START);
        monthGrid = new MonthGrid(context);
        addView(monthGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Today's year. */
    public int getCurYear() {
        return today.getYear();
    }

    /** Today's month (1-12). */
    public int getCurMonth() {
        return today.getMonth();
    }

    /** Replaces the week bar by an instance of the given WeekBar subclass (made with its (Context) constructor). */
    public void setWeekBar(Class<?> cls) {
        WeekBar bar;
        try {
            bar = (WeekBar) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create week bar " + cls, e);
        }
        removeView(weekBar);
        weekBar = bar;
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(WEEK_START);
        if (selected != null) weekBar.onDateSelected(selected, WEEK_START, false);
    }

    /** Keeps the class of the week-mode row; this stand-in shows the month mode only. */
    public void setWeekView(Class<?> cls) {
        weekViewClass = cls;
    }

    /** Shows only the days of the shown month, which is what this stand-in always draws. */
    public void setOnlyCurrentMode() {
        monthGrid.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Marks the given days. */
    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            if (calendar != null && !multiSelect.contains(calendar)) multiSelect.add(calendar);
        }
        monthGrid.invalidate();
    }

    public void putMultiSelect(List<Calendar> calendars) {
        putMultiSelect(calendars.toArray(new Calendar[0]));
    }

    public void clearSingleSelect() {
        selected = null;
        monthGrid.invalidate();
    }

    public void update() {
        monthGrid.invalidate();
    }

    public void scrollToPre() {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        showMonthAndSelect(year, month);
    }

    public void scrollToNext() {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        showMonthAndSelect(year, month);
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /** Shows the day's month and selects the day (reported with isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.of(year, month, day);
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (calendarSelectListener != null) calendarSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        showMonth(year, month);
        select(calendar, false);
    }

    /** Paging selects today in today's month, else the first day of the month. */
    private void showMonthAndSelect(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) return;
        showMonth(year, month);
        boolean todaysMonth = year == today.getYear() && month == today.getMonth();
        select(Calendar.of(year, month, todaysMonth ? today.getDay() : 1), false);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        monthGrid.invalidate();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        monthGrid.invalidate();
        weekBar.onDateSelected(calendar, WEEK_START, isClick);
        if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(Calendar.of(calendar.getYear(), calendar.getMonth(), calendar.getDay()), isClick);
    }

    private int daysInShownMonth() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(shownYear, shownMonth - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Cells before day 1 in the first row. */
    private int leadingCells() {
        return (Calendar.of(shownYear, shownMonth, 1).getWeek() - WEEK_START + 7) % 7;
    }

    /** Six rows of seven day cells for the shown month; a tap selects the day. */
    private class MonthGrid extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int rowHeight;

        MonthGrid(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            rowHeight = (int) (44 * density);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rowHeight * 6);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            int leading = leadingCells();
            int days = daysInShownMonth();
            for (int day = 1; day <= days; day++) {
                int cell = leading + day - 1;
                float cx = (cell % 7 + 0.5f) * cellWidth;
                float cy = (cell / 7 + 0.5f) * rowHeight;
                Calendar calendar = Calendar.of(shownYear, shownMonth, day);
                float radius = Math.min(cellWidth, rowHeight) * 0.4f;
                boolean isSelected = calendar.equals(selected);
                if (isSelected) {
                    paint.setColor(0xFF2196F3);
                    canvas.drawCircle(cx, cy, radius, paint);
                } else if (multiSelect.contains(calendar)) {
                    paint.setColor(0x442196F3);
                    canvas.drawCircle(cx, cy, radius, paint);
                }
                paint.setColor(isSelected ? Color.WHITE : calendar.equals(today) ? 0xFFE53935 : Color.DKGRAY);
                canvas.drawText(String.valueOf(day), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }

        /**
         * A lifted finger selects the day under it, even after a drag; the library pages months by
         * swiping, while here only the scroll methods change the shown month.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                int column = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) (event.getY() / rowHeight);
                int day = row * 7 + column - leadingCells() + 1;
                if (column >= 0 && column < 7 && day >= 1 && day <= daysInShownMonth()) {
                    select(Calendar.of(shownYear, shownMonth, day), true);
                }
            }
            return true;
        }
    }
}
