/*
 * Asks the device at Constant.gsHost() for its monet property over HTTP and returns the parsed
 * MonetEntity, or null on any failure. An OkHttp callback runs the request and passes its result
 * to a suspended continuation, so the caller simply awaits one value. The reply is cut after its
 * last closing brace before Gson maps it onto WifiDevInfo.
 */
package com.jalnenor.fourth.wifi

import cn.com.jalnenor.azdome.constant.Constant
import android.util.Log
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.fourth.entity.MonetEntity
import com.jalnenor.fourth.entity.WifiDevInfo
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class DevGs : RequestWifiDev {

    override suspend fun getWifiDevInfo():MonetEntity? {
      LogHelper.d("DevDai170c getWifiDevInfo")
        Log.i("bieji","getWifiDevInfo SignMStar")
        return withContext(Dispatchers.IO) {
        // The caller stays suspended until a callback calls resume; each path in both callbacks
        // resumes exactly once, and null means failure.
        return@withContext suspendCancellableCoroutine { continuation ->
            val okHttpClient = OkHttpClient.Builder().build()
            Log.i("bieji","getWifiDevInfo SignMStar 32")
            val request = Request.Builder().url("http://" + Constant.gsHost() + "/cgi-bin/Config.cgi?action=get&property=monet").build()
            val call =
                okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    try {
                        // A null body makes the !! below throw, and the catch turns that into a
                        // null result.
                        val body = response.body?.string()
                        Log.i("bieji","onResponse SignMStar 44:"+body)

                        // Cut off anything the device sends after the closing brace of the JSON
                        val index: Int = body?.lastIndexOf("}")!!
                        var json =""
                                // Example: a 20-character body whose last brace is at index 17
                                // gives substring(0, 18), which keeps the JSON and drops the 2
                                // trailing characters.
                                if(index < body?.length!!){
                                     json = body!!.substring(0, index + 1)
                                 }
                        LogHelper.d("DevDai170c onResponse: " + body)
                        var wifiDevInfo = GsonUtils.fromJson(json , WifiDevInfo::class.java)
                        LogHelper.d("device stalk:xxx monet = " + wifiDevInfo.monet)
                        continuation.resume(wifiDevInfo.monet)
                    } catch (e: Exception) {
                        LogHelper.d("DevDai170c device stalk:onFailure = " + e.message)
                        // Any exception while reading or parsing resumes with null instead of
                        // propagating.
                        continuation.resume(null)
                        Log.i("bieji","getWifiDevInfo "+e.message)
                    }

                }

                // Connection errors such as an unreachable host arrive here, not in onResponse.
                override fun onFailure(call: Call, e: IOException) {
                    LogHelper.d("DevDai170c device stalk:onFailure = " + e.message)
                    continuation.resume(null)
                    Log.i("bieji","DevDai170c device stalk:onFailure = " + e.message)
                }
            })
        }
        }
    }
}
