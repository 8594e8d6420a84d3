/*
 * Immutable record of one channel's media item: integer type, URL, thumbnail, size, duration and
 * state codes.
 */
package com.jalnenor.fourth.entity

data class MediaInfo(
    val channelNo: Int,
    val mediaType: Int,
    val mediaUrl: String,
    val thumbnail: String,
    val fileSize: Int,
    val videoDuration: Int,
    val fileState: Int
)
