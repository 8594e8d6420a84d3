/*
 * Pairs a channel number with a deviceSn string, and data-class equality compares both.
 */
package com.jalnenor.fourth.entity

data class VoiceEntity(val channelNo: Int, val deviceSn: String)
