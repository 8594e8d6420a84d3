/*
 * Fetches device details over HTTP from the host given by Constant.biHost() and returns them as a
 * MonetEntity. getWifiDevInfo switches to the IO dispatcher and suspends on an asynchronous OkHttp
 * call. The coroutine resumes from exactly one of the two callbacks. onResponse decodes the JSON
 * body into WifiDevInfo and yields its monet field. A network error or any exception during
 * decoding yields null instead of throwing.
 */
package com.jalnenor.fourth.wifi

import cn.com.jalnenor.azdome.constant.Constant
import android.util.Log
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.fourth.entity.MonetEntity
import com.blankj.utilcode.util.GsonUtils
import com.jalnenor.fourth.entity.WifiDevInfo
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

class DevMStarFH:RequestWifiDev {


    override suspend fun getWifiDevInfo(): MonetEntity? {
        LogHelper.d("DevMStar getWifiDevInfo")
        Log.i("bieji","getWifiDevInfo")
        return withContext(Dispatchers.IO) {
            // This bridges OkHttp's callback API. The coroutine stays suspended until a callback
            // calls resume, so every path in both callbacks must resume exactly once.
            suspendCancellableCoroutine { continuation ->
                val okHttpClient = OkHttpClient.Builder().build()
                val call = Request.Builder()
                    .url("http://" + Constant.biHost() + "/app/get4gdevinfo")
                    .build()

                Log.i("bieji","DevMStarFH getWifiDevInfo 32")

                val responseCall = okHttpClient.newCall(call)
                responseCall.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        LogHelper.d("MStarFH device stalk:onFailure = ${e.message}")
                        continuation.resume(null)
                        Log.i("bieji","MStarFH device stalk:onFailure = ${e.message}")
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val responseBody = response.body?.string()
                            LogHelper.d("MStarFH onResponse: $responseBody")
                            // Malformed JSON throws here, and a null model throws on the next
                            // line; the catch turns both into a null result.
                            val model = GsonUtils.fromJson(responseBody, WifiDevInfo::class.java)
                            LogHelper.d("device stalk:xxx monet = ${model.monet}")
                            continuation.resume(model.monet)
                        } catch (e: Exception) {
                            LogHelper.d("MStarFH device stalk:onFailure = ${e.message}")
                            // Resuming with null rather than with an exception means callers see
                            // decoding failures the same way as network failures.
                            continuation.resume(null)

                            Log.i("bieji","MStarFH getWifiDevInfo ${e.message}")
                        }
                    }
                })
            }
        }
    }




}
