package com.ld.ble_wifi_util.utils;

import java.util.Locale;

/**
 * Tells which BLE advertisers are the app's cams, and which of them are fan devices (those send
 * the Wi-Fi credentials by notify on the 602 characteristic instead of by indicate).
 */
public class DashCamUtil {

    /** Name prefixes the cams advertise over BLE; the same names as their Wi-Fi access points. */
    private static final String[] BLE_NAMES = {"A305", "Z360", "LS01", "GS63", "KPT", "Z320", "V380", "Z350"};

    public static boolean isBleDevices(String name) {
        if (name == null) return false;
        String upper = name.toUpperCase(Locale.ROOT);
        for (String prefix : BLE_NAMES) {
            if (upper.startsWith(prefix)) return true;
        }
        return isFanDev(name);
    }

    public static boolean isFanDev(String name) {
        return name != null && name.toUpperCase(Locale.ROOT).contains("FAN");
    }
}
