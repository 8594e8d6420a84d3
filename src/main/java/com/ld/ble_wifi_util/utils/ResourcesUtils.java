package com.ld.ble_wifi_util.utils;

import com.ld.ble_wifi_util.BleWifiUtil;

/**
 * Reads strings from the resources of the application that BleWifiUtil was built with.
 */
public class ResourcesUtils {

    public static String getString(int resId) {
        return BleWifiUtil.application.getResources().getString(resId);
    }
}
