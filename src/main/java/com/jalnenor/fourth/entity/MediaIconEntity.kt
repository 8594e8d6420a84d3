/*
 * Mutable holder for media and icon URLs, channel name and id, plus a selection flag defaulting to
 * false.
 */
package com.jalnenor.fourth.entity

data class MediaIconEntity(
    var mediaUrl: String,
    var iconUrl: String,
    var channelName: String,
    var channelId: Int,
    var isSelect :Boolean = false
)
