// Stand-in for the Jieli DV SDK's Constants: the link states DeviceClient reports.
package com.jieli.lib.dv.control.utils;

public class Constants {
    public static final int DEVICE_STATE_CONNECTED = 1;
    public static final int DEVICE_STATE_DISCONNECTED = 2;
    public static final int DEVICE_STATE_CONNECTION_FAILED = 3;

    public static String getConnectDescription(int state) {
        switch (state) {
            case DEVICE_STATE_CONNECTED:
                return "connected";
            case DEVICE_STATE_DISCONNECTED:
                return "disconnected";
            case DEVICE_STATE_CONNECTION_FAILED:
                return "connection failed";
            default:
                return "state " + state;
        }
    }
}
