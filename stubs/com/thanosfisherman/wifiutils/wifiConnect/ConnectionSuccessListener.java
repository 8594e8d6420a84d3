// Stand-in for WifiUtils' ConnectionSuccessListener: the result of connectWith(...).start().
package com.thanosfisherman.wifiutils.wifiConnect;

public interface ConnectionSuccessListener {
    void success();

    void failed(ConnectionErrorCode errorCode);
}
