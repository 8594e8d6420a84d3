package com.jalnenor.calendar;

import com.haibin.calendarview.Calendar;

/**
 * Receives the day and the start and end times picked in the extended calendar dialog.
 */
public interface CalendarExtendListener {
    void getValue(Calendar calendar, String startTime, String endTime);
}
