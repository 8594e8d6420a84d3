package cn.com.jalnenor.azdome.jieli.utils;

import android.content.Context;

/**
 * Helpers of the JL screens: the app context, the cam's file URLs and the live-stream sizes.
 */
public class AppUtils {

    /** Live-stream levels: 640x480, 1280x720, 1920x1080. */
    public static final int RTS_LEVEL_SD = 0;
    public static final int RTS_LEVEL_HD = 1;
    public static final int RTS_LEVEL_FHD = 2;

    public static Context getContext() {
        return cn.com.privemex.utils.AppUtils.getContext();
    }

    /**
     * http://ip:port/path for a file on the cam.
     */
    public static String formatUrl(String ip, int port, String path) {
        return "http://" + ip + ":" + port + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * The live-stream level of a picture width x height (by its height).
     */
    public static int adjustRtsResolution(int width, int height) {
        if (height >= 1080) {
            return RTS_LEVEL_FHD;
        } else if (height >= 720) {
            return RTS_LEVEL_HD;
        }
        return RTS_LEVEL_SD;
    }

    /**
     * {width, height} of a live-stream level.
     */
    public static int[] getRtsResolution(int level) {
        switch (level) {
            case RTS_LEVEL_FHD:
                return new int[]{1920, 1080};
            case RTS_LEVEL_HD:
                return new int[]{1280, 720};
            default:
                return new int[]{640, 480};
        }
    }
}
