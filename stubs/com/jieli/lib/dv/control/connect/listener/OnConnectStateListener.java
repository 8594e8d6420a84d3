// Stand-in for the Jieli DV SDK's OnConnectStateListener: told the link's state (Constants.DEVICE_STATE_*).
package com.jieli.lib.dv.control.connect.listener;

public interface OnConnectStateListener {
    void onStateChanged(Integer state);
}
