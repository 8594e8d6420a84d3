/*
 * Nullable device serial and car name, plus a non-null share code.
 */
package com.jalnenor.fourth.entity

data class BindDevRequestResponseEntity(
    var deviceSn: String?,
    var carName: String?,
    var shareCode: String = ""
)
