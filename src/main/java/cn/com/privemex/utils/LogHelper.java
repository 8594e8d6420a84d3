package cn.com.privemex.utils;

import com.orhanobut.logger.Logger;

/**
 * The library's log helper. d, i, e and logE go through the baselib helper (one Logger set-up
 * for both); eLog logs at error level as well. The methods are declared here, not inherited, so
 * that Kotlin callers reach them through this class.
 */
public class LogHelper {

    public static void d(String msg) {
        cn.com.jalnenor.baselib.util.LogHelper.d(msg);
    }

    public static void i(String msg) {
        cn.com.jalnenor.baselib.util.LogHelper.i(msg);
    }

    public static void e(String msg) {
        cn.com.jalnenor.baselib.util.LogHelper.e(msg);
    }

    public static void logE(String msg) {
        cn.com.jalnenor.baselib.util.LogHelper.logE(msg);
    }

    public static void eLog(String msg) {
        Logger.e(String.valueOf(msg));
    }
}
