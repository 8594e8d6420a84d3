/*
 * Builds seven equal grey weekday labels. It turns the selected day's label blue and relabels all
 * of them when the first weekday changes. selected remembers the blue label, so the next selection
 * can turn it grey again.
 */
package com.jalnenor.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

/**
 * Weekday row with English short names, Sunday first; the selected day's name is highlighted.
 */
public class EnglishWeekBar extends WeekBar {

    private static final String[] NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private int selected = -1;

    public EnglishWeekBar(Context context) {
        super(context);
        for (String name : NAMES) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(name);
            text.setTextColor(Color.parseColor("#FF666666"));
            // Width 0 with weight 1 splits the row into seven equal columns.
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        if (selected >= 0) {
            ((TextView) getChildAt(selected)).setTextColor(Color.parseColor("#FF666666"));
        }
        selected = getViewIndexByCalendar(calendar, weekStart);
        ((TextView) getChildAt(selected)).setTextColor(Color.parseColor("#FF1E88E5"));
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        // Rotates the names by weekStart. With 2, child 0 shows NAMES[1] "Mon" and child 6 wraps
        // to NAMES[0] "Sun".
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(NAMES[(i + weekStart - 1) % 7]);
        }
    }
}
