/*
 * Holds one ConnectivityManager and switches the network that the process's traffic uses. A
 * requestNetwork callback binds the process to a Wi-Fi network with no internet requirement, and
 * binding null returns to the system default. initNetworkBindingHost must run first, because every
 * other call reads the lateinit manager.
 */
package com.ld.ble_wifi_util.zy

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import com.ld.ble_wifi_util.utils.LogHelperx

object NetworkBindingUtils {
    lateinit var connectivityManagerHost: ConnectivityManager

    fun initNetworkBindingHost(context: Context) {
        try {
            // A failure is only printed; if it happens before this assignment, later calls throw
            // for the uninitialized property.
            connectivityManagerHost = ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
            getMobileNetWork()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //切回默认网络环境
    fun setNetworkDefault() {
        connectivityManagerHost.bindProcessToNetwork(null)
    }

    //切换wifi网络环境
    fun getWifiNetWork() {
        val builder = NetworkRequest.Builder()
        //只选择WIFI
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        //不要求 wifi 可以访问互联网
        builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivityManagerHost.requestNetwork(builder.build(), object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Binding happens asynchronously, when the system reports a matching Wi-Fi
                // network, not when getWifiNetWork returns.
                connectivityManagerHost.bindProcessToNetwork(network)
                LogHelperx.e("bindWiFiNetwork:$network")
            }
        })
    }

    //切换使用数据网络
    fun getMobileNetWork() {
        val builder = NetworkRequest.Builder()
        //include only mobile used
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        // The callbacks do nothing; the request itself asks the system for a cellular network that
        // has internet and is not restricted.
        connectivityManagerHost.requestNetwork(builder.build(), object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
            }

            override fun onUnavailable() {}
        })
    }

    //绑定默认网络环境
    fun bindDefaultNetwork() {
        // Same effect as setNetworkDefault, plus a log line.
        connectivityManagerHost.bindProcessToNetwork(null)
        LogHelperx.e("bindDefaultNetwork")
    }
}
