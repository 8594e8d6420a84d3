package com.ld.ble_wifi_util.zy

//设备 wifi参数
data class DeviceWIfi(val ssid: String, val pwd: String)
