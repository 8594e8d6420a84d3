package cn.com.jalnenor.azdome.jieli.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts: the phone's clock for the JL cam's date setting, and a running recording time.
 */
public class TimeFormate {

    /**
     * A date as yyyy-MM-dd HH:mm:ss.
     */
    public static String formatYMD_HMS(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /**
     * Seconds as HH:mm:ss (3725 gives 01:02:05).
     */
    public static String getTimeFormatValue(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
