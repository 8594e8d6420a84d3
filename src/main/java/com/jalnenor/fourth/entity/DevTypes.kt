/*
 * Device model description: images, protocol, networking type, optional Wi-Fi prefix.
 */
package com.jalnenor.fourth.entity

data class DevTypes(
    val devImage: String,
    val devModel: String,
    val devProtocol: Int,
    val devSmallImage: String,
    val deviceNetworkingType: Int,
    val wifiPrefix: String?,
)
