/*
 * Asks the device at Constant.novaHost() for its details with a command URL and turns the XML
 * reply into a MonetEntity. getWifiDevInfo runs on the IO dispatcher and suspends on an
 * asynchronous OkHttp call. It passes the body text to parseXmlToMonet. A network error or any
 * exception thrown while parsing resumes the coroutine with null. parseXmlToMonet walks the
 * document once, collecting known element texts.
 */
package com.jalnenor.fourth.wifi

import cn.com.jalnenor.azdome.constant.Constant
import android.util.Log
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.fourth.entity.MonetEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.IOException
import java.io.StringReader
import kotlin.coroutines.resume

class DevNova :RequestWifiDev{


    //S27
    override suspend fun getWifiDevInfo(): MonetEntity? {
        Log.i("bieji","DevS27 22")
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                val okHttpClient = OkHttpClient.Builder().build()
                val call = Request.Builder()
                    .url("http://" + Constant.novaHost() + "/?custom=1&cmd=6845")
                    .build()

                val responseCall = okHttpClient.newCall(call)
                responseCall.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        LogHelper.d("device stalk:onFailure = ${e.message}")
                        continuation.resume(null)

                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // A missing body becomes an empty string so the parser still gets
                            // input; any parser error is caught below.
                            val xmlData = response.body?.string() ?: ""
                            val monet = parseXmlToMonet(xmlData)
                            LogHelper.d("device stalk:xxx monet = $monet")
                            continuation.resume(monet)
                        } catch (e: Exception) {
                            LogHelper.d("device stalk:onFailure = ${e.message}")
                            continuation.resume(null)
                        }
                    }
                })
            }
        }
    }



    /**
     * Element names match case-sensitively at any nesting depth, so <WifiSSID> is read but
     * <wifissid> is ignored. If a tag appears twice, the later text wins.
     */
    fun parseXmlToMonet(xmlData: String): MonetEntity? {
        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true
        val parser = factory.newPullParser()
        parser.setInput(StringReader(xmlData))

        // These defaults stand for elements absent from the reply: 0 for exist, empty strings for
        // the rest.
        var exist = 0
        var imei = ""
        var iccid = ""
        var deviceSn = ""
        var vendorId = ""
        var pwd = ""
        var ssid = ""
        var wifiPrefix = ""
        var eventType = parser.eventType

        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                // nextText reads the element's text and leaves the parser on its end tag, so the
                // next() below carries on past the element. A non-numeric exist value such as
                // "yes" falls back to 0.
                XmlPullParser.START_TAG -> when (parser.name) {
                    "exist" -> exist = parser.nextText().toIntOrNull() ?: 0
                    "imei" -> imei = parser.nextText()
                    "iccid" -> iccid = parser.nextText()
                    "deviceSn" -> deviceSn = parser.nextText()
                    "vendorId" -> vendorId = parser.nextText()
                    "WifiPWD" -> pwd = parser.nextText()
                    "WifiSSID" -> ssid = parser.nextText()
                    "wifiPrefix" ->  wifiPrefix = parser.nextText()
                }
            }
            eventType = parser.next()
        }

        // deviceSn is the only required field. A reply whose deviceSn is blank returns null, just
        // as a failed request does.
        return if (deviceSn.isNotBlank()) {
            MonetEntity(
                exist = exist,
                imei = imei,
                iccid = iccid,
                deviceSn = deviceSn,
                vendorId = vendorId,
                wifiPrefix = wifiPrefix,
                wifiPWD = pwd,
                wifiSSID = ssid
            )
        } else null
    }




}
