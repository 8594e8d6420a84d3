package cn.com.jalnenor.azdome.utils;

import android.media.MediaMetadataRetriever;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates, times and sizes in the forms the cams take and the screens show.
 */
public class TimeUtil {

    /**
     * Today's date for the Nova date command (3005), e.g. 2024-05-31.
     */
    public static String settingdate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The time of day for the Nova time command (3006), e.g. 13:45:10.
     */
    public static String settingtime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Now, for the Hi cams' time setting, e.g. 20240531134510.
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /**
     * The phone's time zone as an offset, e.g. GMT+08:00.
     */
    public static String getCurrentTimeZone() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * A size in bytes as text: B, KB, MB or GB with two decimals (1536 gives 1.50KB).
     */
    public static String getPrintSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) return size + "B";
        double value = size / 1024.0;
        if (value < 1024) return format.format(value) + "KB";
        value /= 1024.0;
        if (value < 1024) return format.format(value) + "MB";
        return format.format(value / 1024.0) + "GB";
    }

    /**
     * A size the Hi/GS cams give in KB, as text.
     */
    public static String getHiPrintSize(long sizeKb) {
        return getPrintSize(sizeKb * 1024);
    }

    /**
     * A video file's length as mm:ss, or "" when the file can't be read.
     */
    public static String showVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) return "";
            long seconds = Long.parseLong(duration) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
