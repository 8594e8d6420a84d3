/*
 * Registration request that fills its defaults at construction: lingduRegion from IndexSpUtil with
 * fallback "cn", phoneOs as "Android", and the device's default time-zone ID and locale country
 * code.
 */
package com.jalnenor.common_login.entity

import com.jalnenor.commen_tools.sputil.IndexSpUtil
import java.util.Locale
import java.util.TimeZone

data class RegisterInfo(
    val account: String,
    val password: String,
    val verificationCode: String,
    val region: String,
    val lan: String,
    val lingduRegion: String = IndexSpUtil.decodeString("ling_du_region", "cn").toString(),
    val phoneOs: String = "Android",
    val userTimezone: String = TimeZone.getDefault().id,
    val countryCode: String = Locale.getDefault().country
)
