/*
 * Immutable holder of a deviceSn and three Int values; data-class equality compares all four
 * fields.
 */
package com.jalnenor.fourth.entity

data class SpeedAlarmResponseEntity(
    val deviceSn: String,
    val enabled: Int,
    val threshold: Int,
    val unit: Int
)
