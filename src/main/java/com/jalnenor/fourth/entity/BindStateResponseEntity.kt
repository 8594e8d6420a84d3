/*
 * Nullable bind state, bound user and device model of one device.
 */
package com.jalnenor.fourth.entity

data class BindStateResponseEntity(
    var bindState: Int?,
    var bindUser: String?,
    var deviceModel: String?
)
