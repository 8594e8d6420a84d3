/*
 * Pairs a map app's display name with its package; isEmpty marks the placeholder.
 */
package com.jalnenor.fourth

import android.content.pm.PackageInfo

data class MapItem(
    val mapAppName: String, val packageInfo: PackageInfo,
    val isEmpty: Boolean = false
)
