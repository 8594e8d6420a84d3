/*
 * Fence alarm record with fence, location and status fields, several of them Int flags.
 */
package com.jalnenor.fourth.entity

/**
 * A plain class, not a data class, so equality is by reference and there is no `copy`.
 */
class FenceWarningEntity(
    var isSelect: Boolean = false,
    val expired: Int,
    val fenceAlarmTime: String,
    val fenceId: Int,
    val fenceName: String,
    val fenceType: Int,
    val fenceAlarmType: Int,
    val formattedAddress: String,
    val alarmLocation: String,
    val id: Int,
    val latitude: Double = 0.0,
    val location: String,
    val longitude: Double = 0.0,
    val pushed: Int,
    val radius: Int = 0,
    val read: Int,
    val terminalPhone: String
)
