package com.jalnenor.calendar;

import com.haibin.calendarview.Calendar;
import com.kongzue.dialog.v3.CustomDialog;

/**
 * Receives the track dialog itself (kept open while the day's data loads) and the picked day.
 */
public interface CalendarDialogListener {
    void getValue(CustomDialog dialog, Calendar calendar);
}
