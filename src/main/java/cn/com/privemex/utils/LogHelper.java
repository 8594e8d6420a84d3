package cn.com.privemex.utils;

import com.orhanobut.logger.Logger;

/**
 * The library's log helper: d, i, e and logE come from the baselib helper, eLog logs at error
 * level as well.
 */
public class LogHelper extends cn.com.jalnenor.baselib.util.LogHelper {

    public static void eLog(String msg) {
        Logger.e(String.valueOf(msg));
    }
}
