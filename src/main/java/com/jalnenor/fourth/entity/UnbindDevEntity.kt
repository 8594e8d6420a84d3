package com.jalnenor.fourth.entity

/**
 * desc:解绑设备需要参数
 */
data class UnbindDevEntity(
    val deviceSn: String
)
