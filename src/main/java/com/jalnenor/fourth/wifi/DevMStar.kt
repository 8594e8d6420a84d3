/*
 * Requests the monet property from Constant.mstarLeLianHost() and returns it as a MonetEntity, or
 * null on any failure. The body is read as an org.json object, its monet member is taken out as
 * text, and only that text goes to Gson. The suspended caller is resumed once, from whichever of
 * onResponse or onFailure runs.
 */
package com.jalnenor.fourth.wifi

import cn.com.jalnenor.azdome.constant.Constant
import android.util.Log
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.fourth.entity.MonetEntity
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.resume

class DevMStar : RequestWifiDev {

    override suspend fun getWifiDevInfo():MonetEntity? {
        LogHelper.d("DevMStar getWifiDevInfo")
        Log.i("bieji"," DevMStar getWifiDevInfo")
        return withContext(Dispatchers.IO) {
        return@withContext suspendCancellableCoroutine { continuation ->
            val okHttpClient = OkHttpClient.Builder().build()
            Log.i("bieji","getWifiDevInfo 32")
            val request = Request.Builder().url("http://" + Constant.mstarLeLianHost() + "/cgi-bin/Config.cgi?action=get&property=monet").build()
            val call =
                okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val body = response.body?.string()

                        // A null or non-JSON body throws here, and the catch turns that into null.
                        val dataObj = JSONObject(body)
                        // optString renders a nested object as JSON text, e.g.
                        // {"monet":{"deviceSn":"A1"}} gives {"deviceSn":"A1"}; a missing key gives
                        // an empty string.
                        val dataJson = dataObj.optString("monet")
                        LogHelper.d( "MStar onResponse: " + dataJson)
                        val monetEntity = GsonUtils.fromJson(dataJson, MonetEntity::class.java)
                        LogHelper.d( "device stalk:xxx monet = " + monetEntity.deviceSn)
                        continuation.resume(monetEntity)
                    } catch (e: Exception) {
                        LogHelper.d("MStar device stalk:onFailure = " + e.message )
                        // Every exception resumes with null, so parse problems look like network
                        // errors to the caller.
                        continuation.resume(null)
                        Log.i("bieji","getWifiDevInfo "+e.message)
                    }

                }

                // Connection and timeout errors arrive here rather than in onResponse.
                override fun onFailure(call: Call, e: IOException) {
                    LogHelper.d( "MStar device stalk:onFailure = " + e.message)
                    continuation.resume(null)
                    Log.i("bieji","MStar device stalk:onFailure = " + e.message)
                }
            })
        }
        }
    }
}
