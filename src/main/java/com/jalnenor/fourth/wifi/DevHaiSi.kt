/*
 * Fetches get4gdevinfo.cgi from Constant.hiHost() and returns the monet entry of the reply, or
 * null on any failure. The OkHttp callback is bridged to a suspend function by resuming the
 * waiting continuation once, from either onResponse or onFailure.
 */
package com.jalnenor.fourth.wifi

import cn.com.jalnenor.azdome.constant.Constant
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

/**
 * Reads device info from the Hi cam (192.168.0.1, or the dashcam.host.hi setting). The body goes to Gson whole, with nothing trimmed after the
 * closing brace.
 */
class DevHaiSi : RequestWifiDev {

    override suspend fun getWifiDevInfo():MonetEntity? {
       LogHelper.d( "DevHaiSi getWifiDevInfo")
        return withContext(Dispatchers.IO) {
        return@withContext suspendCancellableCoroutine { c ->
            val okHttpClient = OkHttpClient.Builder().build()
            val request = Request.Builder().url("http://" + Constant.hiHost() + "/cgi-bin/hisnet/get4gdevinfo.cgi").build()
            val call =
                okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val resultBody =response.body?.string()
                        LogHelper.d("resultBody:" + resultBody)

                        // A null or malformed body throws here or on the next line and ends in the
                        // catch.
                        val wifiDevInfo = GsonUtils.fromJson(resultBody, WifiDevInfo::class.java)
                        LogHelper.d("device stalk:xxx monet = " + wifiDevInfo.monet)
                        // deviceSn is overwritten with the fixed value "111" only when exist is 0
                        // and deviceSn is empty; with any other exist value an empty serial passes
                        // through unchanged.
                        if (wifiDevInfo.monet.exist == 0 &&wifiDevInfo.monet.deviceSn.isEmpty()) {
                            wifiDevInfo.monet.deviceSn = "111"
                        }
                        c.resume(wifiDevInfo.monet)
                    } catch (e: Exception) {
                        LogHelper.d("device stalk:json Fail = "+e.message)
                        // Parse errors resume with null just as network errors do, so the caller
                        // cannot tell them apart.
                        c.resume(null)
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    LogHelper.d("device stalk:onFailure = "+e.message)
                    c.resume(null)
                }
            })
        }
        }
    }
}
