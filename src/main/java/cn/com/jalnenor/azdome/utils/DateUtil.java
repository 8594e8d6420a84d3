/*
 * Formatting helpers that turn second or millisecond counts into display strings, and that parse
 * date text into epoch milliseconds. Both duration formatters split seconds into hours, minutes
 * and seconds, pad each part with unitFormat, and cap the output at 99 hours.
 */
package cn.com.jalnenor.azdome.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PackageName  cn.com.jalnenor.azdome.utils
 * 获取时间的工具类
 */

public final class DateUtil {

    /**
     * 将秒转换成 hh’mm’ss(时分秒，含单位)
     */
    public static String convertSecondsToTime(long seconds) {
        String time = "00'00''";
        // Zero or negative input returns the default without further work.
        if (seconds <= 0) {
            return time;
        } else {
            // Example: 3725 s gives minute=62, which takes the hour branch with hour=1, minute=2
            // and sec=3725-3600-120=5, producing "01:02'05''". Under an hour, 125 s gives
            // "02'05''".
            int sec = (int) seconds;
            int minute = sec / 60;
            if (minute < 60) {
                sec = sec % 60;
                time = unitFormat(minute) + "'" + unitFormat(sec) + "''";
            } else {
                int hour = minute / 60;
                // With 100 hours or more, that is 360000 s and up, the fixed maximum string is
                // returned.
                if (hour > 99) {
                    return "99:59'59''";
                }
                minute = minute % 60;
                // Seconds are taken from the original long. Within the capped range this equals
                // sec % 60.
                sec = (int) (seconds - hour * 3600 - minute * 60);
                time = unitFormat(hour) + ":" + unitFormat(minute) + "'" + unitFormat(sec) + "''";
            }
        }
        return time;
    }

    /**
     * 将秒转换成 hh:mm:ss(时分秒，含冒号)
     */
    public static String convertSecondsToTimeVideo(long seconds) {
        String time = "00:00";
        if (seconds <= 0) {
            return time;
        } else {
            int sec = (int) seconds;
            int minute = sec / 60;
            if (minute < 60) {
                sec = sec % 60;
                // Under an hour the hour field is a fixed "00". For example, 125 s gives
                // "00:02:05", while 0 returns "00:00" with no hour part.
                time = "00:" + unitFormat(minute) + ":" + unitFormat(sec);
            } else {
                int hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                sec = (int) (seconds - hour * 3600 - minute * 60);
                time = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(sec);
            }
        }
        return time;
    }

    /**
     * 将秒数转换成 特定格式显示字符串  如 yyyy-MM-dd
     *
     * @param second  时间
     * @param pattern 格式如 yyyy-MM-dd or yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String convertSecondsToFormat(long second, String pattern) {

        if (TextUtils.isEmpty(pattern)) {
            return "";
        }

        // Date(long) takes milliseconds since the epoch, so the argument is read as milliseconds.
        // Passing 1000 means one second after the epoch.
        Date date = new Date(second);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Values 0 to 9 get a leading zero. Negative values and values of 10 or more are printed
        // as they are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * 播放类型  毫秒时间转化为秒数
     *
     * @param second
     * @return
     */
    public static String timeParse(long second) {

        // The input is in milliseconds. Example: 125400 gives minute=2 and seconds=round(5.4)=5,
        // which returns "125". 59600 gives minute=0 and seconds=round(59.6)=60, which returns
        // "60". 400 rounds to 0 seconds and returns "".
        int minute = (int) (second / 60000);
        int seconds = Math.round((int) (second % 60000) / 1000f);
        String time = "";

        if (minute != 0) {
            time = "" + minute * 60;
        }

        if (seconds != 0) {
            time = time + seconds;
        }

        int minuteSeconds = minute * 60;
        if (minuteSeconds != 0) {
            return String.valueOf(minuteSeconds + seconds);
        }

        return time;
    }

    public static long getStringToDate(String dateString, String formatType) {
        // If parsing fails, date keeps the current time, so the result is the time of the call
        // rather than an error.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
