/*
 * Helpers for HTTP over a specific Android Network: one checks that a network has validated
 * internet access, and the other runs a GET on that network in a background thread and delivers
 * the body or an error to HttpUtil.Callback on the activity's UI thread.
 */
package cn.com.jalnenor.ota_tool.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.com.jalnenor.baselib.http.HttpUtil
import cn.com.jalnenor.baselib.util.LogHelper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

// 检查网络是否有互联网访问权限
fun hasInternetAccess(context: Context, network: Network?): Boolean {
    val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    val capabilities = connectivityManager!!.getNetworkCapabilities(network)
    // True only when both INTERNET and VALIDATED are present; a null or unknown network yields
    // null capabilities and so false.
    return capabilities != null &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

fun performHttpRequest(
    activity: AppCompatActivity,
    network: Network,
    urlString: String,
    callback: HttpUtil.Callback
) {
    // A new single-thread executor is made for each request; shutdown below lets the queued
    // request finish and then ends the thread without blocking the caller.
    val executor = Executors.newSingleThreadExecutor()
    executor.execute {
        var openedConnection: HttpURLConnection? = null
        try {
            val url = URL(urlString)
            val connection = network.openConnection(url) as HttpURLConnection
            openedConnection = connection
            connection.apply {
                requestMethod = "GET"
                connectTimeout = 10000
                readTimeout = 10000
                useCaches = false
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                setRequestProperty("charset", "utf-8")
            }

            // Reading responseCode opens the connection and sends the request, so no explicit
            // connect is needed.
            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                reader.use {
                    // readLine strips line breaks, so a multi-line body arrives as one joined
                    // string.
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }
                val s = response.toString()
                reader.close()
                LogHelper.e("success:$s")

                activity.runOnUiThread {
                    callback.OnSuccess(s)
                }
            } else {
                activity.runOnUiThread {
                    callback.OnError(responseCode, connection.responseMessage)
                }
            }
            connection.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThread {
                // Any exception, including network and URL errors, is reported as code 500 with
                // its message.
                callback.OnError(500, e.message ?: "Unknown error")
            }
        } finally {
            openedConnection?.disconnect()
        }
    }
    executor.shutdown()
}
