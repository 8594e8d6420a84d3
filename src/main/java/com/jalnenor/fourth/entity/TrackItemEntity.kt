/*
 * Holds one recorded trip for a device: start and end coordinates and times, mileage, average
 * speed and duration, plus mutable selection and address fields filled in after construction.
 */
package com.jalnenor.fourth.entity

/**
 * Because isSelect, startAdd and endAdd are constructor properties, changing them also changes
 * equals and hashCode results.
 */
data class TrackItemEntity(
    val account: String, val appName: String, val avgSpeed: Double,
    val carName: String, val createTime: String, val deviceSn: String,
    val endLatitude: Double, val endLongitude: Double, val endTime: String,
    val id: Int, val imei: String, val mileage: Double,
    val startLatitude: Double, val startLongitude: Double, val startTime: String,
    val travelDuration: Int, val updateTime: String,
    var isSelect: Boolean = false,
    var startAdd: String = "",
    var endAdd: String = "",
)
