package com.jalnenor.commen_tools.wifiutil

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

object WifiUtils {

    /** The SSID of the joined Wi-Fi without Android's quotes, e.g. a cam's "S17_1A2B"; "" when none. */
    @JvmStatic
    fun getWifiName(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wifiManager.connectionInfo?.ssid?.takeIf { it != WifiManager.UNKNOWN_SSID } ?: return ""
        return ssid.removeSurrounding("\"")
    }

    /**
     * Whether a network of networkType (1 Wi-Fi, 0 mobile, as NetworkUtil.getNetworkTypeModern
     * counts) is up at the moment.
     */
    @JvmStatic
    fun getNetState(context: Context, networkType: Int): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val transport = if (networkType == 1) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR
        return cm.allNetworks.any { cm.getNetworkCapabilities(it)?.hasTransport(transport) == true }
    }
}
