/*
 * Single suspend contract for fetching device info, nullable when unavailable.
 */
package com.jalnenor.fourth.wifi

import com.jalnenor.fourth.entity.MonetEntity

interface RequestWifiDev {
    suspend fun getWifiDevInfo():MonetEntity?
}
