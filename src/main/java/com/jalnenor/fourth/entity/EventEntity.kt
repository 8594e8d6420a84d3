package com.jalnenor.fourth.entity

/**
 *
 * id : int
 * deviceSn : string
 * carName : string
 * eventTime : string
 * eventType : int
 * alarmType : int
 * alarmInfo : string
 * longitude : number
 * latitude : number
 * gpsTime : string
 * speed : int
 * direction : int
 * formattedAddress : string
 * formattedDateTime : string
 * readState : int
 * mediaType : int
 * mediaInfo : Array
 */
data class EventEntity(
    val id: Int,
    val deviceSn: String,
    val carName: String,
    val eventTime: String,
    val formattedDateTime: String,
    val eventType: Int,
    val alarmType: Int,
    val alarmInfo: String,
    val longitude: Double,
    val latitude: Double,
    val gpsTime: String,
    val speed: Int,
    val direction: Int,
    var readState: Int,
    val formattedAddress: String,
    var mediaInfo: List<MediaInfo>,
    val mediaType: Int,
    var isSelect: Boolean = false,
    var startAdd: String = "",
    var shareStatus: Int = 0,
    var deviceModel: String = "",
    var channelCount: Int = 1,
    var speedThreshold: Int = 0,
    var osUnit: Int = 0
)
