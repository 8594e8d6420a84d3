package com.brisarel.motorcyclelib.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields are non-null, so each one must be supplied.
 */
@Parcelize
data class DeviceInfo(
    val bssid: String,
    val curcamid: Int,
    val camnum: Int,
    val hwver: String,
    val softver: String,
    val ssid: String,
    val uuid: String
): Parcelable
