package com.jalnenor.fourth.entity

/**
 * Describes one capture result. Every field is declared non-null. Position and speed sit beside
 * the media details, and fileSize and videoDuration are whole Ints.
 */
data class CaptureResultResponseEntity(
    val alarmInfo: String,
    val alarmType: Int,
    val channelNo: Int,  // 通道号
    val deviceSn: String,  // 设备序列号
    val direction: Int,  // 方向
    val eventTime: String,  // 事件时间
    val eventType: Int,
    val fileSize: Int,  // 文件大小
    val gpsTime: String,  // GPS时间
    val id: Int,
    val latitude: Double,  // 纬度
    val longitude: Double,  // 经度
    val mediaResult: Int,
    val mediaType: Int,
    val mediaUrl: String,
    val carName: String,  // 车名称
    val speed: Int,  // 速度
    val thumbnail: String,  // 缩略图
    val videoDuration: Int, // 时长
)
