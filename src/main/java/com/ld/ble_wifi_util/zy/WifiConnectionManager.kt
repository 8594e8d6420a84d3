/*
 * Requests a specific WPA2 Wi‑Fi network by SSID and passphrase without requiring internet, and
 * binds the process to it once it is available. connect first tears down any earlier request, then
 * registers the single shared networkCallback and starts a 20-second timer. The four optional
 * lambdas are read when each event fires. onAvailable, onLost and onUnavailable stop the timer,
 * while timer expiry fires both the timeout and failure callbacks. disconnect stops the timer,
 * releases only the binding this manager made and unregisters the callback.
 */
package com.ld.ble_wifi_util.zy

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier

import com.ld.ble_wifi_util.utils.LogHelperx

class WifiConnectionManager(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Keeps disconnect from unregistering a callback that is not registered, since
     * ConnectivityManager throws IllegalArgumentException for that.
     */
    private var isNetworkCallbackRegistered = false

    // 定义成功和失败的回调方法
    private var successCallback: (() -> Unit)? = null
    private var failureCallback: (() -> Unit)? = null
    private var timeOutCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    private var timerUtils: TimerUtils? = null

    // The network this manager bound the process to; only that binding is released here.
    private var boundNetwork: Network? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            LogHelperx.e("WifiConnectionManager:onAvailable")
            // 绑定应用到网络
            connectivityManager.bindProcessToNetwork(network)
            boundNetwork = network
            stopTimeout()
            successCallback?.invoke()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            LogHelperx.e("WifiConnectionManager:onLost")
            // Clears the binding only if it is still this network, then reports failure.
            releaseBinding(network)
            failureCallback?.invoke()
            stopTimeout()
        }

        // 处理网络连接中断
        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            LogHelperx.e("WifiConnectionManager:onLosing")
            failureCallback?.invoke()
        }
        // 处理网络不可用
        override fun onUnavailable() {
            super.onUnavailable()
            LogHelperx.e("WifiConnectionManager:onUnavailable 打不开WiFi")
            cancelCallback?.invoke()
            stopTimeout()
        }

    }

    fun connect(ssid: String, pwd: String) {
        try {
            // Drops any earlier request first, so the one networkCallback object is never
            // registered twice.
            disconnect()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(pwd)
            .build()

        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(specifier)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) // 去除INTERNET能力要求
            .build()

        connectivityManager.requestNetwork(networkRequest, networkCallback)
        isNetworkCallbackRegistered = true
        // 20000 ms becomes a 20-second countdown below.
        startTimeout(20000) // 启动超时定时器
    }

    fun disconnect() {
        stopTimeout()
        boundNetwork?.let { releaseBinding(it) }
        if (isNetworkCallbackRegistered) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
                isNetworkCallbackRegistered = false
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }
    // 定义成功的回调方法
    fun onSuccess(callback: () -> Unit) {
        successCallback = callback
    }

    // 定义失败的回调方法
    fun onFailure(callback: () -> Unit) {
        failureCallback = callback
    }

    // 定义超时的回调方法
    fun onTimeOut(callback: () -> Unit) {
        timeOutCallback = callback
    }

    // 定义取消的回调方法
    fun onCancel(callback: () -> Unit) {
        cancelCallback = callback
    }
    private fun startTimeout(timeoutMillis: Long) {
        // stopTimeout nulls the timer, so after any stop a fresh TimerUtils is built; only a
        // still-running one is reused after cancelling.
        if (timerUtils == null)
            timerUtils = TimerUtils(object : TimerUtils.TimerListener {
                override fun onTick(secondsLeft: Int) {
                }

                override fun onFinish() {
                    timeOutCallback?.invoke()
                    failureCallback?.invoke()
                }
            })
        else timerUtils?.cancelTimer()

        // TimerUtils counts in seconds.
        timerUtils?.startTimer((timeoutMillis / 1000).toInt())
    }

    private fun releaseBinding(network: Network) {
        // Unbinds only when the process is still bound to this network, so a binding to another
        // network is left alone.
        if (connectivityManager.boundNetworkForProcess == network) connectivityManager.bindProcessToNetwork(null)
        if (boundNetwork == network) boundNetwork = null
    }

    private fun stopTimeout() {
        timerUtils?.cancelTimer()
        timerUtils = null
    }

}
