package com.ld.ble_wifi_util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * From Android 10 the cam's Wi-Fi is joined through a network request whose network the process
 * is bound to (WifiConnectionManager); leaving it means releasing that binding.
 */
public class AndroidTenWifiTool {

    public static void disconncetWifi() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || BleWifiUtil.application == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) BleWifiUtil.application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.bindProcessToNetwork(null);
        }
    }
}
