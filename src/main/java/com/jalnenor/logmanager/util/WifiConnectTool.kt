package com.jalnenor.logmanager.util

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import com.jalnenor.logmanager.R
import com.fingerth.supdialogutils.SYSDiaLogUtils
import com.thanosfisherman.wifiutils.WifiUtils

/**
 * Keeps only the Wi-Fi request it registered last. connectToWifi needs an Activity context because
 * it shows a progress dialog.
 */
object WifiConnectTool {
    var tag = "WifiConnectTool"

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun connectToWifi(
        context: Context,
        hasInternet: Boolean,
        connectCheckFail: () -> Unit,
        connectCheckSuccess: () -> Unit,
    ) {
        // This cast throws ClassCastException if the context is not an Activity, so callers must
        // pass one.
        val activity = (context as Activity)
        SYSDiaLogUtils.showProgressDialog(
            activity,
            SYSDiaLogUtils.SYSDiaLogType.IosType,
            activity.resources.getString(R.string.device_log_connecting)
        )

        // Binding errors are only printed, so the checks below still run.
        try {
            bindToWifiNetwork(context)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Checks run in this order: location, the internet flag, then Wi-Fi. The first one that
        // fails calls connectCheckFail once, and no later check runs.
        if (!isGpsEnabled(context)) {
            Log.e(tag + "", "gpsEnabled is false tip guide")
            connectCheckFail.invoke()
            SYSDiaLogUtils.dismissProgress()
            return
        }

        // A true hasInternet is reported as a failure, not a success.
        if (hasInternet) {
            Log.e(tag + "", "hasInternet tip guide")
            connectCheckFail.invoke()
            SYSDiaLogUtils.dismissProgress()
            return
        }

        if (!isWifiConnected(context)) {
            Log.e(tag + "", "wifi disconnect tip guide")
            connectCheckFail.invoke()
            SYSDiaLogUtils.dismissProgress()
            return
        }

        // On every path the progress dialog is dismissed before a callback is invoked.
        SYSDiaLogUtils.dismissProgress()
        connectCheckSuccess.invoke()

    }

    private fun isWifiConnected(context: Context): Boolean {
        return WifiUtils.withContext(context).isWifiConnected
    }

    /**
     * Each call replaces the previous Wi-Fi request with a new one. While Wi-Fi is available, the
     * whole process is bound to it.
     */
    fun bindToWifiNetwork(context: Context) {
        // 获取 ConnectivityManager 实例
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        networkCallback?.let {
            networkCallback = null
            connectivityManager.unregisterNetworkCallback(it)
        }

        // 注册网络状态监听器
        connectivityManager.requestNetwork(
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // 当 Wifi 网络可用时，将应用进程绑定到该网络
                    Log.d(tag, "检测到Wifi网络可用，将应用进程绑定到该wifi")
                    // From now on, new sockets of this process use this network even if it has no
                    // internet access.
                    connectivityManager.bindProcessToNetwork(network)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    // 当 Wifi 网络断开时，将应用进程恢复使用系统默认网络（如移动数据）进行网络通信
                    Log.d(tag, "检测到Wifi网络不可用，将应用恢复使用系统默认网络（如移动数据）")
                    // Null clears the binding, so traffic follows the system default network
                    // again.
                    connectivityManager.bindProcessToNetwork(null)
                }
            }.also { networkCallback = it }
        )
    }

    /**
     * Returns true when any location provider other than the always-on passive one is enabled
     * (GPS, network or fused), not only GPS.
     */
    private fun isGpsEnabled(context: Context): Boolean {
        val providers = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .getProviders(true)

        return providers.count { it != LocationManager.PASSIVE_PROVIDER } > 0
    }
}
