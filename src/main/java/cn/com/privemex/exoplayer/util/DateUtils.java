package cn.com.privemex.exoplayer.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatMillisWithFormat(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US).format(date);
    }

    /** The date the text gives by the pattern, or null when it cannot be read. */
    public static Date parseDateWithPattern(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
