/*
 * Connects to one Wi-Fi network, chosen by SSID and WPA2 passphrase, through
 * ConnectivityManager.requestNetwork and reports the outcome through four caller-set lambdas.
 * connect cancels any earlier request, arms a timeout on the handler, then registers the single
 * shared networkCallback. onAvailable, onLost and onUnavailable each fire their lambda and cancel
 * the timeout. If the timeout fires first, it unregisters the request and then fires the timeout
 * lambda. The lambdas are read only when an event arrives, so set them before calling connect;
 * with a null handler no timeout is armed.
 */
package cn.com.jalnenor.ota_tool.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Handler

import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.NetworkBindingUtils

/**
 * Android 10+ 连接指定wifi
 */
class WifiConnectionManager(context: Context, val handler: Handler?) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var successCallback: (() -> Unit)? = null
    private var failureCallback: (() -> Unit)? = null
    private var timeOutCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    /**
     * The default timeout is 20 * 1000 = 20000 ms. On the first call the callback is not
     * registered yet, so disconnect throws IllegalArgumentException, which is caught here.
     */
    fun connect(ssid: String, pwd: String, timeoutMillis: Long = 20 * 1000) {
        // 取消上一次的连接请求
        try {
            disconnect()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        val wifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)//Wi-Fi的SSID
            .setWpa2Passphrase(pwd)// 密码
            .build()

        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)//连接Wi-Fi
            .setNetworkSpecifier(wifiNetworkSpecifier)//路由器信息
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // The timeout is armed before the request is registered, so a fast onAvailable can still
        // cancel it.
        startTimeout(timeoutMillis)
        connectivityManager.requestNetwork(networkRequest, networkCallback)
    }

    /**
     * Unregistering a callback that is not registered throws IllegalArgumentException. Only
     * connect catches it, so other callers must handle it.
     */
    fun disconnect() {
        stopTimeout()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    fun onSuccess(callback: () -> Unit) {
        successCallback = callback
    }

    fun onFailure(callback: () -> Unit) {
        failureCallback = callback
    }

    fun onTimeOut(callback: () -> Unit) {
        timeOutCallback = callback
    }

    fun onCancel(callback: () -> Unit) {
        cancelCallback = callback
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            LogHelper.e("WifiConnectionManager:onAvailable")
            NetworkBindingUtils.getWifiNetWork()
            successCallback?.invoke()
            // The success lambda runs before the timeout is removed.
            stopTimeout()
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            LogHelper.e("WifiConnectionManager:onLosing")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            LogHelper.e("WifiConnectionManager:onLost")
            failureCallback?.invoke()
            stopTimeout()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            LogHelper.e("WifiConnectionManager:onUnavailable 打不开WiFi")
            cancelCallback?.invoke()
            stopTimeout()
        }
    }

    private fun startTimeout(timeoutMillis: Long) {
        // After timeoutMillis with no callback outcome, the request is withdrawn before the
        // timeout lambda runs.
        handler?.postDelayed({
            disconnect()
            timeOutCallback?.invoke()
        }, timeoutMillis)
    }

    private fun stopTimeout() {
        // A null token removes every pending runnable and message on this handler, not only the
        // timeout.
        handler?.removeCallbacksAndMessages(null)
    }
}
