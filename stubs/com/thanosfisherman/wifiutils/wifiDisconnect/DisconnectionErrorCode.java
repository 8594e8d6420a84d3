// Stand-in for WifiUtils' DisconnectionErrorCode: why disconnect(...) failed.
package com.thanosfisherman.wifiutils.wifiDisconnect;

public enum DisconnectionErrorCode {
    COULD_NOT_GET_WIFI_MANAGER,
    COULD_NOT_DISCONNECT
}
