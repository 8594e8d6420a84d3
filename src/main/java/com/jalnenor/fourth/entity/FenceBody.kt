/*
 * Immutable data class that holds a fence's settings; `id` defaults to 0, so an instance can be
 * built without supplying one.
 */
package com.jalnenor.fourth.entity

data class FenceBody(
    val deviceSn: String,
    val fenceName: String,
    val fenceType: Int,
    val formattedAddress: String,
    val id: Int = 0,
    val location: String,
    val plateNo: String,
    val radius: Int,
    val terminalPhone: String
)
