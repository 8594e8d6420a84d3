/*
 * Login request, where lingduRegion defaults to the stored ling_du_region value with fallback
 * "cn", and phoneOs defaults to "Android".
 */
package com.jalnenor.common_login.entity

import com.jalnenor.commen_tools.sputil.IndexSpUtil

data class LoginRequestEntity(
    val account: String,
    val password: String,
    val registrationId: String,
    val fcmToken: String,
    val lingduRegion: String = IndexSpUtil.decodeString("ling_du_region", "cn").toString(),
    val phoneOs: String = "Android"
)
