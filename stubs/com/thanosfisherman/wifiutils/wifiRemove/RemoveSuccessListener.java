// Stand-in for WifiUtils' RemoveSuccessListener: the result of remove(ssid, ...).
package com.thanosfisherman.wifiutils.wifiRemove;

public interface RemoveSuccessListener {
    void success();

    void failed(RemoveErrorCode errorCode);
}
