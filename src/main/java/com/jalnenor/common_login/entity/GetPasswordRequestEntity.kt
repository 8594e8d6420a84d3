/*
 * Password-reset request, where lingduRegion defaults to the stored ling_du_region value read with
 * fallback "cn".
 */
package com.jalnenor.common_login.entity

import com.jalnenor.commen_tools.sputil.IndexSpUtil

data class GetPasswordRequestEntity(
    val account: String,
    val newPassword: String,
    val verificationCode: String,
    val lingduRegion: String = IndexSpUtil.decodeString("ling_du_region", "cn").toString(),
)
