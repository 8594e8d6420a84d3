/*
 * Holds a terminal's last reported position and state: coordinates, altitude, speed, heading,
 * mileage, signal strength and satellite count, plus integer codes for ignition, fix source,
 * motion and online status.
 */
package com.jalnenor.fourth.entity

/**
 * formattedAddress is nullable, so callers must handle a missing address.
 */
data class LastLocationEntity(
    val accState: Int, //0：关1：开
    val positioningState: Int, //1 卫星定位 2 WIFI 定位 3 基站定位4.蓝牙
    val drivingState: Int,//0:停1:跑
    val latitude: Double,
    val longitude: Double,
    val altitude: Int,
    val speed: Double,
    val direction: Int,
    val time: Long,
    val mileage: Double,
    val signalStrength: Int,
    val satelliteCount: Int,
    val formattedAddress: String?,
    val onlineState: Int //终端是否在线状态 0:离线 1:在线
)
