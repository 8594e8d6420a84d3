package com.jalnenor.fourth.entity

/**
 * Only deviceSn and cardType are mutable; every other field is fixed at construction.
 */
data class MonetEntity(
    val exist: Int = 0,
    val imei: String = "",
    val iccid: String = "",
    var deviceSn: String,
    val vendorId: String = "",
    val wifiSSID: String,
    val wifiPWD: String,
    val wifiPrefix: String = "",
    var cardType: Int = 0,
    val dv: String = "",
    val key: String = "",
    val deviceKey: String = "",
    val bleName: String = "",
)
