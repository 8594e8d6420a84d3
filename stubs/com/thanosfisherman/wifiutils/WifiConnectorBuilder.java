// Stand-in for WifiUtils' WifiConnectorBuilder: the fluent steps of WifiUtils.withContext(...).
package com.thanosfisherman.wifiutils;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener;

public interface WifiConnectorBuilder {
    void start();

    /**
     * Holds only part of the library's builder, which also offers steps such as enableWifi and
     * scanWifi.
     */
    interface WifiUtilsBuilder {
        void disableWifi();

        WifiSuccessListener connectWith(String ssid, String password);

        boolean isWifiConnected(String ssid);

        boolean isWifiConnected();

        void disconnect(DisconnectionSuccessListener disconnectionSuccessListener);

        void remove(String ssid, RemoveSuccessListener removeSuccessListener);
    }

    interface WifiSuccessListener {
        WifiSuccessListener setTimeout(long timeOutMillis);

        WifiConnectorBuilder onConnectionResult(ConnectionSuccessListener successListener);
    }
}
