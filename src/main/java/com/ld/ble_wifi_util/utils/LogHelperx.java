package com.ld.ble_wifi_util.utils;

import android.util.Log;

/**
 * Debug and error log lines of the BLE/Wi-Fi module and its callers, under one tag.
 */
public class LogHelperx {

    private static final String TAG = "LogHelperx";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
