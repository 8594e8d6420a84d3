package com.jalnenor.common_repository.entity

/**
 * What the app reports about itself and the phone when it starts (uploadTrack).
 */
data class ReportedEntity(
    val appVersion: String?,
    val ipAddress: String?,
    val systemVersion: String?,
    val phoneModel: String?,
    val platform: String?,
    val deviceSn: String?,
    val countryCode: String?,
    val localeCode: String?,
)
