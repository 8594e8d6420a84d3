/*
 * Immutable parameters keyed by deviceSn and channelNo; zlmEnable defaults to 1 when a caller
 * omits it.
 */
package com.jalnenor.fourth.entity

data class StartLiveEntity(val deviceSn:String, val channelNo:Int, val mediaType:Int,val streamType:Int,val zlmEnable:Int = 1) {
}
