/*
 * Runs one asynchronous Wi-Fi scan and hands its results to a listener given at construction.
 * startWifiScan first checks that the Wi-Fi service exists, that Wi-Fi is on and that fine
 * location permission is granted. When a check fails, it logs and returns with no callback.
 * Otherwise it registers a one-shot receiver for the scan-results broadcast and then asks the
 * manager to scan; the receiver reads the manager's results when the broadcast arrives.
 */
package com.ld.ble_wifi_util.zy;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class WifiScanner {
    private static final String TAG = "WifiScanner";
    private Context context;
    private WifiManager wifiManager;
    private ScanCompleteListener listener;

    public interface ScanCompleteListener {
        void onScanComplete(List<ScanResult> scanResults);
    }

    public WifiScanner(Context context, ScanCompleteListener listener) {
        this.context = context;
        this.listener = listener;
        // The service is looked up through the application context, while the given context is
        // kept for the permission check and receiver registration.
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void startWifiScan() {
        if (wifiManager == null) {
            // Device does not support Wi-Fi
            Log.e(TAG, "Wi-Fi is not supported on this device.");
            return;
        }

        if (!wifiManager.isWifiEnabled()) {
            // Wi-Fi is not enabled
            Log.e(TAG, "Wi-Fi is disabled. Please enable Wi-Fi.");
            return;
        }

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Location permission is not granted
            Log.e(TAG, "Location permission is not granted.");
            return;
        }

        BroadcastReceiver wifiScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering before anything else makes the receiver one-shot, so a later
                // results broadcast does not call the listener again.
                context.unregisterReceiver(this);

                List<ScanResult> scanResults = wifiManager.getScanResults();
                // Hand the scan results to the listener
                if (listener != null) {
                    listener.onScanComplete(scanResults);
                }
            }
        };

        // Register the receiver to get the scan results
        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Registered before startScan so that a broadcast sent soon after the request is not
        // missed.
        context.registerReceiver(wifiScanReceiver, intentFilter);

        boolean success = wifiManager.startScan();
        if (!success) {
            Log.e(TAG, "Wi-Fi scanning failed.");
        }
    }
}
