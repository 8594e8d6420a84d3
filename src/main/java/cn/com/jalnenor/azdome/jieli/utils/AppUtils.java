package cn.com.jalnenor.azdome.jieli.utils;

import cn.com.jalnenor.azdome.constant.Constant;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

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
        // The cam's HTTP server (port 8080) is the dashcam.host.jl setting where one is given.
        String host = port == 8080 ? Constant.jlHost() : ip + ":" + port;
        return "http://" + host + "/" + (path.startsWith("/") ? path.substring(1) : path);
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

    /**
     * Follows the cam's language index in the app, with the app's own table (0 English,
     * 1 Simplified Chinese, 2 Traditional Chinese); another index leaves the language as it is.
     */
    public static void changeAppLanguage(Context context, String index) {
        Locale locale;
        switch (index) {
            case "0":
                locale = Locale.ENGLISH;
                break;
            case "1":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "2":
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            default:
                return;
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
