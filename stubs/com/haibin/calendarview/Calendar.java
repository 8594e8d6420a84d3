// Stand-in for haibin CalendarView's Calendar: one day (year, month 1-12, day) with an optional scheme text.
package com.haibin.calendarview;

import java.io.Serializable;

public final class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Midnight (local time) at the start of this day. */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /** The day of a "year-month-day" string, e.g. "2024-3-9" or "2024-03-09". */
    public Calendar getCalendarFromString(String date) {
        String[] parts = date.split("-");
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.parseInt(parts[0].trim()));
        calendar.setMonth(Integer.parseInt(parts[1].trim()));
        calendar.setDay(Integer.parseInt(parts[2].trim()));
        return calendar;
    }

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        return calendar;
    }

    /** 1 = Sunday ... 7 = Saturday. */
    int getWeek() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(getTimeInMillis());
        return calendar.get(java.util.Calendar.DAY_OF_WEEK);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public int compareTo(Calendar other) {
        return Integer.compare(hashCode(), other.hashCode());
    }

    /** yyyyMMdd, e.g. "20240309". */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
