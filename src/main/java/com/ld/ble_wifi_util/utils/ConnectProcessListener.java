package com.ld.ble_wifi_util.utils;

/**
 * Steps of BLE provisioning reported to the screen that started it: scan, BLE connection, then
 * joining the cam's Wi-Fi with the credentials read over GATT.
 */
public interface ConnectProcessListener {

    void startBleScan();

    void startConnectBle();

    void connectBleSuccess();

    void connectBleFail();

    void startConnectWifi();

    void connectWifiSuccess();

    void connectWifiFail();
}
