package com.jalnenor.fourth.entity

import com.jalnenor.commen_tools.sputil.IndexSpUtil

/**
 * The region default is read again on each construction, not cached.
 */
data class PushIdEntity(
    val registrationId: String,
    val fcmToken: String,
    // Defaults to the stored region, "cn" if none is stored
    val lingduRegion:String = IndexSpUtil.decodeString("ling_du_region","cn").toString()
)
