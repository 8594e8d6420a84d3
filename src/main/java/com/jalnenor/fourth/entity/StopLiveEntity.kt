/*
 * Immutable parameters for a deviceSn and channelNo; beginTime and endTime default to 0L when
 * omitted.
 */
package com.jalnenor.fourth.entity

data class StopLiveEntity(
    val deviceSn:String,
    val channelNo:Int,
    val type: Int,
    val useTraffic: Int,
    val beginTime:Long = 0L,
    val endTime:Long = 0L
) {
}
