/*
 * Top-level helpers for Android code: starting activities, toasts, input checks, Wi-Fi SSID
 * lookup, time and timezone formatting, Glide image loading and two GET requests to the
 * Constant.BI_HOST server. The functions are independent and share no state. Only
 * createGmtOffsetString uses appendNumber, and getCurrentTimeZone builds on createGmtOffsetString.
 */
@file:JvmName("UtilsKt")

package com.brisarel.motorcyclelib.util

import com.brisarel.motorcyclelib.Constant
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import cn.com.privemex.utils.LogHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

inline fun <reified T : Activity> Context.gotoAct() {
    val intent = Intent(this, T::class.java)
    // An Application context has no task of its own, so Android needs FLAG_ACTIVITY_NEW_TASK to
    // start an activity from it.
    if (this is Application) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    this.startActivity(intent)
}

inline fun <reified T : Activity> Context.gotoAct(bundle: Bundle) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    if (this is Application) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    this.startActivity(intent)
}

fun Activity.toast(string: String) {
    Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
}

/**
 * Unlike the String overload, this one shows a long toast.
 */
fun Activity.toast(resId: Int) {
    Toast.makeText(this, getString(resId), Toast.LENGTH_LONG).show()
}

fun moveCursorToEnd(editText: EditText) {
    // Putting the selection at the text length places the caret after the last character.
    editText.setSelection(editText.text.length)
}

/**
 * Returns true unless the input is 4 to 22 ASCII letters or digits, e.g. "abc" is true and
 * "abc123" is false.
 */
fun isStringInvalid(input: String): Boolean {
    if (input.isEmpty()) {
        return true
    }
    val pattern = Regex("^[a-zA-Z0-9]{4,22}$")
    return !input.matches(pattern)
}

fun getBicycleFiles(callback: HttpUtil.Callback) {
    HttpUtil("http://${Constant.BI_HOST}/").requestGet("app/getfilelist", null, false, callback)
}

fun deleteFile(filePath: String, callback: HttpUtil.Callback){
    LogHelper.e("dfsfd:$filePath")
    HttpUtil("http://${Constant.BI_HOST}/").requestGet("app/deletefile?file=$filePath", null, false, callback)
}

/**
 * 带有\"\"的手机wifi账号
 */
fun getCurrentWifiSSid(context: Context):String{
    val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    // The SSID may come back wrapped in double quotes; only a pair at both ends is removed.
    var wifiSsid = wm.connectionInfo.ssid
    //截取掉前后两个引号
    if (wifiSsid .startsWith("\"") && wifiSsid .endsWith("\"")){
        wifiSsid  = wifiSsid.substring(1, wifiSsid.length - 1)
    }
    return wifiSsid
}

fun timestampToTime(time:Long):String{
    // time is in seconds, so 1 becomes 1000 ms; the result uses the device's default timezone.
    val date = Date(time * 1000)
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val string = format.format(date)
    LogHelper.e("string:$string")
    return string
}

fun loadOriginalImage(context: Context,imageUrl:String, imageView: ImageView) {
    val options = RequestOptions()
        .format(DecodeFormat.PREFER_ARGB_8888) // 使用ARGB_8888格式，以加载原始质量图像
    Glide.with(context)
        .load(imageUrl)
        .apply(options)
        .into(imageView)
}


fun extractNumberFromString(input: String): Int? {
    val regex = """\d+""".toRegex()
    // Takes only the first digit run: "ab12cd34" gives 12; no digits, or a run too large for Int,
    // gives null.
    val matchResult = regex.find(input)
    return matchResult?.value?.toIntOrNull()
}

/**
 * 获取当前时区
 */
fun getCurrentTimeZone(): String {
    // rawOffset leaves out daylight saving time.
    return createGmtOffsetString(TimeZone.getDefault().rawOffset)
}

/**
 * Keeps only whole hours: -18000000 ms is -300 minutes, so the sign is "-" and 5 hours gives
 * "-05"; +19800000 ms is 330 minutes, which gives "05" and drops the 30 minutes.
 */
fun createGmtOffsetString(offsetMillis: Int): String {
    var offsetMinutes = offsetMillis / 60000

    val sign: String

    if (offsetMinutes < 0) {
        sign = "-"
        offsetMinutes = -offsetMinutes
    } else {
        sign = ""
    }

    val hours = offsetMinutes / 60
    val builder = StringBuilder(9)
    builder.append(sign)
    appendNumber(builder, hours)
    return builder.toString()
}

/**
 * Pads to at least two digits, so 5 gives "05" and 123 stays "123".
 */
private fun appendNumber(builder: StringBuilder, value: Int) {
    val digits = value.toString()
    val paddingZeros = 2 - digits.length
    for (i in 0 until paddingZeros) {
        builder.append('0')
    }
    builder.append(digits)
}

fun log(message: String){
}
