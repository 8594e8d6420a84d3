/*
 * Two system network requests are managed, each with at most one live callback, because calling
 * getWifiNetWork or getMobileNetWork again first unregisters the previous callback of that kind.
 * The callbacks are the only writers of BaseInitializer.wifiNetwork and mobileNetwork. On loss,
 * each callback clears the field only while it still holds the lost network, so a newer grant is
 * kept. The Wi-Fi callback also binds and unbinds the process, while the mobile callback only
 * records its network. setNetworkDefault and bindDefaultNetwork both drop the process binding;
 * only bindDefaultNetwork logs it.
 */
package cn.com.jalnenor.baselib.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import cn.com.jalnenor.baselib.BaseInitializer

/**
 * Asks the system for the cam's Wi-Fi (no internet needed) and for mobile data, and keeps the
 * networks it grants in BaseInitializer.wifiNetwork / mobileNetwork, so that downloads can go over
 * mobile data while the phone stays joined to the cam. getWifiNetWork also binds the whole process
 * to the Wi-Fi until bindDefaultNetwork(). initNetworkBindingHost must run first.
 * (The same object as com.ld.ble_wifi_util.zy.NetworkBindingUtils, which keeps no networks.)
 */
object NetworkBindingUtils {
    /**
     * Set only by initNetworkBindingHost; every other method here throws
     * UninitializedPropertyAccessException if it runs before that assignment has succeeded.
     */
    lateinit var connectivityManagerHost: ConnectivityManager
    private var wifiCallback: ConnectivityManager.NetworkCallback? = null
    private var mobileCallback: ConnectivityManager.NetworkCallback? = null

    fun initNetworkBindingHost(context: Context) {
        try {
            // If the service lookup returns null, the cast throws. The catch below then leaves
            // this property unset, and no mobile request is made.
            connectivityManagerHost = ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
            // Mobile data is requested as soon as the manager exists, while the cam's Wi-Fi is
            // requested only when getWifiNetWork is called.
            getMobileNetWork()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setNetworkDefault() {
        connectivityManagerHost.bindProcessToNetwork(null)
    }

    fun getWifiNetWork() {
        // Unregistering a callback also releases the request it was registered with, so repeated
        // calls leave one Wi-Fi request, not several.
        wifiCallback?.let { connectivityManagerHost.unregisterNetworkCallback(it) }
        wifiCallback = null
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // A default NetworkRequest.Builder asks for internet capability, so removing it lets a
        // Wi-Fi without internet match the request.
        builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                BaseInitializer.wifiNetwork = network
                // From here on, sockets the process opens without naming a network go over this
                // Wi-Fi.
                connectivityManagerHost.bindProcessToNetwork(network)
                LogHelper.e("bindWiFiNetwork:$network")
            }

            override fun onLost(network: Network) {
                // The field is compared with the lost network, so a network granted after this one
                // is not cleared by a late loss event.
                if (BaseInitializer.wifiNetwork == network) BaseInitializer.wifiNetwork = null
                // The process is unbound only if it is still bound to the lost network, leaving
                // any other binding in place.
                if (connectivityManagerHost.boundNetworkForProcess == network) connectivityManagerHost.bindProcessToNetwork(null)
            }
        }
        wifiCallback = callback
        connectivityManagerHost.requestNetwork(builder.build(), callback)
    }

    fun getMobileNetWork() {
        mobileCallback?.let { connectivityManagerHost.unregisterNetworkCallback(it) }
        mobileCallback = null
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Unrestricted cellular with internet capability, that is, ordinary mobile data usable by
        // the app.
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // No process binding here: the network is only stored, and traffic uses it only
                // where a caller passes it explicitly.
                BaseInitializer.mobileNetwork = network
            }

            override fun onLost(network: Network) {
                if (BaseInitializer.mobileNetwork == network) BaseInitializer.mobileNetwork = null
            }
        }
        mobileCallback = callback
        connectivityManagerHost.requestNetwork(builder.build(), callback)
    }

    fun bindDefaultNetwork() {
        connectivityManagerHost.bindProcessToNetwork(null)
        LogHelper.e("bindDefaultNetwork")
    }
}
