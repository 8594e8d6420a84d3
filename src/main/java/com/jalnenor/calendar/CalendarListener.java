package com.jalnenor.calendar;

import com.haibin.calendarview.Calendar;

/**
 * Receives the day picked in CalendarDialogUtil's date dialog.
 */
public interface CalendarListener {
    void getValue(Calendar calendar);
}
