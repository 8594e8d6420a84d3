/*
 * Reports on the device's network state through a process-wide singleton. It works by combining
 * Android connectivity callbacks and queries with raw TCP probes to configured host:port
 * endpoints. initialize must run first, because the Wi-Fi listener, stopNetworkCallback and
 * bindDefaultNetwork read the lateinit connectivityManager or context and would otherwise throw
 * UninitializedPropertyAccessException. The remaining helpers either take a Context per call or
 * open sockets directly. The IP lookup ranks interfaces by name prefix before picking an IPv4
 * address.
 */
package com.jalnenor.commen_tools.netutil

import cn.com.jalnenor.azdome.constant.Constant
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import com.jalnenor.commen_tools.logutil.LogHelper
import java.io.IOException
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge

object NetworkUtil {

    // 单例模式确保只有一个实例
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var context: Application

    @Volatile
    private var flag = false

    /**
     * Single listener slot shared by all three callback events; assigning it replaces any earlier
     * listener, and events arriving while it is null are dropped.
     */
    var networkChangedCallBack: ((Boolean) -> Unit)? = null

    fun initialize(application: Application) {
        context = application
        connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    // 定义网络状态改变的回调
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Fired for Wi-Fi networks with the internet capability once they connect, so true here
        // does not yet mean the network has been validated.
        override fun onAvailable(network: Network) {
            // 网络连接可用
            LogHelper.d("ccc network onAvailable")
            networkChangedCallBack?.invoke(true)
        }

        override fun onLost(network: Network) {
            // 网络连接丢失
            LogHelper.d("ccc network onLost")
            networkChangedCallBack?.invoke(false)
        }

        // This can flip the listener between true and false for the same network as validation is
        // gained or lost, independently of onAvailable/onLost.
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            // 网络能力变化，可以检查网络是否可用
            LogHelper.d("ccc network onCapabilitiesChanged")
            val isInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // 判断网络能力是否满足条件，例如检查网络是否可用、稳定等
            networkChangedCallBack?.invoke(isInternet)
        }
    }

    // 注册网络状态监听器
    fun startNetworkCallback() {
        // Only Wi-Fi transports offering the internet capability match, so cellular changes never
        // reach networkChangedCallBack.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) // 添加网络能力
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) // 添加传输类型
            .build()
        // Registering the same callback object twice is rejected by ConnectivityManager, so pair
        // each start with stopNetworkCallback.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    // 停止网络状态监听器
    fun stopNetworkCallback() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    // 检查设备是否有网络连接
    suspend fun hasInternet(): Boolean = suspendCoroutine { continuation ->
        GlobalScope.launch(Dispatchers.IO) {
            LogHelper.d("res stalk:****** ******")
            // The hosts string is a comma-separated list of host:port entries, split at the last
            // colon below.
            val ipAddresses = Constant.internetHosts().split(",")

            // At most two probes run at once; results are emitted in completion order, not list
            // order.
            val internetFlow = ipAddresses.asFlow().flatMapMerge(concurrency = 2) { ip ->
                kotlinx.coroutines.flow.flow {
                    emit(checkConnectivity(ip.substringBeforeLast(':'), ip.substringAfterLast(':').toInt()))
                }
            }

            // The first true result resumes the continuation inside the predicate and stops
            // collection, cancelling the other probes. If every probe fails, firstOrNull yields
            // null. For example, with three hosts where only the third answers, two false results
            // pass before the third resumes with true.
            val result = internetFlow.firstOrNull { result ->
                if (result) {
                    LogHelper.d("Internet check passed.")
                    LogHelper.d("res stalk:******")
                    continuation.resume(true)  // 成功时恢复并返回 true
                }
                result  // 使用 result 作为最终结果
            }

            // Only reached as a resume path when no probe succeeded, so the continuation is
            // resumed exactly once in either case.
            if (result == null || !result) {
                continuation.resume(false)  // 没有成功连接时恢复并返回 false
            }
        }
    }

    /**
     * 检查指定 IP 和端口是否可连接。
     */
    private suspend fun checkConnectivity(ip: String, port: Int): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            java.net.Socket().apply {
                // A host that does not accept within 2000 ms throws SocketTimeoutException, an
                // IOException, and counts as unreachable.
                connect(java.net.InetSocketAddress(ip, port), 2000) // 2秒超时
                close()
            }
            true
        } catch (e: IOException) {
            LogHelper.d("Failed to connect to $ip:$port")
            LogHelper.d("res stalk:******")
            false
        }
    }

    /**
     * Blocking probe to the single DNS endpoint with a 1.5 s connect timeout; any exception,
     * including a malformed port, yields false, so call it off the main thread.
     */
    fun isInternetAvailable(): Boolean {
        return try {
            val dns = Constant.dnsHost()
            val addr = InetSocketAddress(dns.substringBeforeLast(':'), dns.substringAfterLast(':').toInt())
            Socket().use { socket ->
                socket.connect(addr, 1500)
                LogHelper.d("xxxx network network_unavailable true")
            }
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 检查网络连接状态
     */
    fun isNetworkConnected(context: Context?): Boolean {
        if (context != null) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Uses the legacy activeNetworkInfo API; a null context or no active network both give
            // false.
            val networkInfo = manager.activeNetworkInfo
            if (networkInfo != null) {
                return networkInfo.isAvailable
            }
        }
        return false
    }

    fun isWifiEnabled(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // True only when the active network is Wi-Fi and connected, regardless of whether a Wi-Fi
        // radio is merely switched on.
        return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected
    }

    fun getNetworkTypeModern(context: Context): Int? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return -1
        val capabilities = cm.getNetworkCapabilities(network) ?: return -1
        // Wi-Fi is tested first, so a network reporting both transports returns 1; the result is
        // never null despite the nullable type.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 0
            else -> -1
        }
    }

    fun bindDefaultNetwork() {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Passing null clears any process binding, so sockets follow the system default network
        // again.
        connectivityManager.bindProcessToNetwork(null)
        Log.i("bieji", "bindDefaultNetwork")
    }

    /**
     * 获取当前设备的ip地址
     *
     * @param pContext 上下文
     * @return 找到的IPv4地址，网络不可用或未找到时为null，出错时为空字符串
     */
    fun getDeviceIpAddress(pContext: Context): String? {
        if (!isNetworkAvailable(pContext)) {
            return null
        }
        // Returns null when nothing qualifies but an empty string when enumeration throws, so
        // callers can tell the two apart.
        try {
            //按优先级遍历网卡，返回第一个可用的网卡的ip地址
            val enumeration = NetworkInterface.getNetworkInterfaces() ?: return null
            // sortedByDescending is stable: for lo, eth0, rmnet0, wlan0 the order becomes wlan0
            // (3), rmnet0 (2), eth0 (1), lo (0).
            val networkInterfaces = Collections.list(enumeration).sortedByDescending {
                interfacePriority(it)
            }
            for (networkInterface in networkInterfaces) {
                val ip = getIpv4Address(networkInterface)
                ip?.let {
                    return it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return null
    }

    /**
     * 该网卡接口的ip地址
     *
     * @param pNetworkInterface 网卡
     * @return 第一个IPv4地址
     */
    private fun getIpv4Address(pNetworkInterface: NetworkInterface): String? {
        return try {
            // Down, loopback and virtual interfaces are skipped entirely, even if they carry an
            // IPv4 address.
            if (!pNetworkInterface.isUp || pNetworkInterface.isLoopback || pNetworkInterface.isVirtual) {
                return null
            }
            pNetworkInterface.inetAddresses.toList()
                .find { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 检查手机连接的网络是否可用
     *
     * @param pContext Context，上下文
     * @return Boolean，网络是否可用
     */
    private fun isNetworkAvailable(pContext: Context): Boolean {
        val connectivity = pContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = connectivity.activeNetwork ?: return false
        val capabilities = connectivity.getNetworkCapabilities(network) ?: return false
        // Checks only the declared internet capability, not validation, so a captive-portal
        // network still passes.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * 按网卡接口名称确定优先级
     *
     * @param pNetworkInterface 网卡
     * @return 优先级，wlan最高，未知为0
     */
    private fun interfacePriority(pNetworkInterface: NetworkInterface): Int {
        return when {
            pNetworkInterface.name.startsWith("wlan") -> 3
            pNetworkInterface.name.startsWith("rmnet") -> 2
            pNetworkInterface.name.startsWith("eth") -> 1
            else -> 0
        }
    }
}
