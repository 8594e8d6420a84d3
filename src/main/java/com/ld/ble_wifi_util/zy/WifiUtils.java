/*
 * Static Wi-Fi helpers with no shared state, so they can be called in any order. The manager-based
 * ones fetch the WifiManager afresh from the application context to check support or the enabled
 * state, turn Wi-Fi on, or scan and return results. The others check permissions or log results.
 */
package com.ld.ble_wifi_util.zy;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class WifiUtils {
    private static final String TAG = "WifiUtils";

    public static boolean isWifiSupported(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null;
    }

    public static boolean isWifiEnable(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static void enableWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Only requests the change when Wi-Fi is off. Nothing is returned, so the resulting state
        // must be read again with isWifiEnable.
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public static boolean checkPermissions(Context context) {
        // Both the location permission and the Wi-Fi-state permission must be granted; if either
        // is missing, the result is false.
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static List<ScanResult> getWifiList(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            Log.e(TAG, "WifiManager is not available.");
            return new ArrayList<>();
        }

        if (!checkPermissions(context)) {
            Log.e(TAG, "Permissions not granted.");
            return new ArrayList<>();
        }

        // Every failure path returns a new empty list, so callers cannot tell a failure from a
        // scan that found nothing.
        boolean success = wifiManager.startScan();
        if (!success) {
            Log.e(TAG, "Wi-Fi scanning failed.");
            return new ArrayList<>();
        }

        // Returns whatever the manager holds right after the request, without waiting for the
        // results broadcast that WifiScanner waits for.
        return wifiManager.getScanResults();
    }

    public static void printWifiList(List<ScanResult> scanResults) {
        // Logs three lines per result. An empty list logs nothing, and a null list throws a
        // NullPointerException.
        for (ScanResult scanResult : scanResults) {
            Log.d(TAG, "SSID: " + scanResult.SSID);
            Log.d(TAG, "BSSID: " + scanResult.BSSID);
            Log.d(TAG, "Signal Strength: " + scanResult.level);
        }
    }
}
