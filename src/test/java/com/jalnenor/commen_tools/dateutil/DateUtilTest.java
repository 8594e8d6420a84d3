/*
 * Checks DateUtil's formatters. The time-range helpers cut a "yyyy-MM-dd HH:mm:ss" text to its
 * minutes, its full time or its date, and return text they cannot read unchanged. The duration
 * helpers leave out the hour field when there are no hours.
 */
package com.jalnenor.commen_tools.dateutil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {
    private final DateUtil dates = DateUtil.INSTANCE;

    @Test
    public void cloudTimesAreCutToTheShownPartAndBadOnesShownAsTheyCame() {
        assertEquals("08:30", dates.formatTimeRangeHour("2024-05-01 08:30:15"));
        assertEquals("08:30:15", dates.formatTimeRangeHMS("2024-05-01 08:30:15"));
        assertEquals("2024-05-01", dates.formatTimeRangeDay("2024-05-01 08:30:15"));
        assertEquals("yesterday", dates.formatTimeRangeHour("yesterday"));
    }

    @Test
    public void durationsShowHoursOnlyWhenThereAreAny() {
        // 3900 s is 3600 s plus 300 s, so it reads 1h5min. 300 s alone has no hours and shows only
        // minutes. 3725 s is 1 h, 2 min and 5 s, each padded to two digits.
        assertEquals("1h5min", dates.convertSecondsToTimeFormat(3900, "h", "min"));
        assertEquals("5min", dates.convertSecondsToTimeFormat(300, "h", "min"));
        assertEquals("01:15", dates.formatSecondsToTime(75));
        assertEquals("01:02:05", dates.formatSecondsToTime(3725));
    }
}
