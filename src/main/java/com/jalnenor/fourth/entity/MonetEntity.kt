package com.jalnenor.fourth.entity

/**
 * Only deviceSn is mutable; every other field is fixed at construction.
 */
data class MonetEntity(
    val exist: Int,
    val imei: String,
    val iccid: String,
    var deviceSn: String,
    val vendorId: String,
    val WifiSSID: String,
    val WifiPWD: String,
    val wifiPrefix: String,
)
