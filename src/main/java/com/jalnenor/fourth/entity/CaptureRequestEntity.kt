/*
 * Capture request identifying a device serial, channel and media type.
 */
package com.jalnenor.fourth.entity

data class CaptureRequestEntity(
    val channelNo: Int,  // 通道号
    val deviceSn: String,  // 设备序列号
    val mediaType: Int,
)
