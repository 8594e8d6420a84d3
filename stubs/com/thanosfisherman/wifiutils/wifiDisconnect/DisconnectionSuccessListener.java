// Stand-in for WifiUtils' DisconnectionSuccessListener: the result of disconnect(...).
package com.thanosfisherman.wifiutils.wifiDisconnect;

public interface DisconnectionSuccessListener {
    void success();

    void failed(DisconnectionErrorCode errorCode);
}
