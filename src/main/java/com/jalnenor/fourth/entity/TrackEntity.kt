/*
 * Immutable record of one reading: Double latitude, longitude and mileage, Float speed and
 * direction, Long time, and preformatted address and date strings. No field has a default, so
 * every constructor call must supply all fourteen.
 */
package com.jalnenor.fourth.entity

data class TrackEntity(
    val accState: Int,
    val altitude: Int,
    val direction: Float,
    val drivingState: Int,
    val formattedAddress: String,
    val latitude: Double,
    val longitude: Double,
    val mileage: Double,
    val positioningState: Int,
    val satelliteCount: Int,
    val signalStrength: Int,
    val speed: Float,
    val time: Long,
    val formattedDateTime: String
)
