package cn.com.privemex.exoplayer.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes by the system's display metrics, and the recording types the timeline draws in hours:
 * type 3 is a time-lapse recording ("Lapse" in the cam's path), whose clips span hours of real time.
 */
public class ScreenUtils2 {
    private static final String TIMELAPSE_TYPE = "3";

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float spToPx(int sp) {
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isTimelapseType(String type) {
        return TIMELAPSE_TYPE.equals(type);
    }

    public static boolean isHourStyle(String type) {
        return isTimelapseType(type);
    }
}
