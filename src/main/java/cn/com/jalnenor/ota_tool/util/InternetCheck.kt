package cn.com.jalnenor.ota_tool.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * Checks once, when built, whether the phone's active network reaches the internet (internet
 * capability and validated, as hasInternetAccess judges a network; a cam's own Wi-Fi has
 * neither) and hands the answer to [callback] on the main thread.
 */
class InternetCheck(private val callback: (Boolean) -> Unit) {

    init {
        val connectivityManager = ContextCompat.getSystemService(Utils.getApp(), ConnectivityManager::class.java)
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        val hasInternet = capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        Handler(Looper.getMainLooper()).post { callback(hasInternet) }
    }
}
