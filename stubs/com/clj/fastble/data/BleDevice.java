// Stand-in for FastBle's BleDevice: a scanned or addressed Bluetooth LE device; two are equal when their MAC is.
package com.clj.fastble.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice mDevice;
    private final int mRssi;

    public BleDevice(BluetoothDevice device, int rssi) {
        mDevice = device;
        mRssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    /**
     * Unlike FastBle, this stub returns null on SecurityException.
     */
    @SuppressLint("MissingPermission")
    public String getName() {
        try {
            return mDevice.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * FastBle returns null for no device; this throws.
     */
    public String getMac() {
        return mDevice.getAddress();
    }

    public int getRssi() {
        return mRssi;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BleDevice && getMac().equals(((BleDevice) other).getMac());
    }

    @Override
    public int hashCode() {
        return getMac().hashCode();
    }
}
