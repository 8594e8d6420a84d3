package com.jalnenor.commen_tools.netutil

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Asks the system for the Wi-Fi network (the cam's, which has no internet), binds the process to
 * it and hands it to the listener; null when no such network can be had.
 */
class NetWorkBindToolUtils(context: Context, private val listener: OnNetworkListener) {

    fun interface OnNetworkListener {
        fun onNetwork(network: Network?)
    }

    private val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.requestNetwork(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectivityManager.bindProcessToNetwork(network)
                connectivityManager.unregisterNetworkCallback(this)
                listener.onNetwork(network)
            }

            override fun onUnavailable() {
                listener.onNetwork(null)
            }
        }, 10_000)
    }
}
