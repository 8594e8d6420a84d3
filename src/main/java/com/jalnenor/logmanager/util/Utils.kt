/*
 * Shared helpers called from across the app, mostly reading state from a Context passed in or
 * received as an extension receiver. They start activities through reified intents, show toasts,
 * convert sizes and read package versions, locale, network, SIM and location state, and load
 * images through Glide. Two helpers post the same multipart feedback form to one host, one on a
 * raw thread with HttpURLConnection and one enqueued on OkHttp with a caller-supplied callback. No
 * state is shared between functions; the keyboard observer keeps its baseline height inside the
 * listener closure.
 */
package com.jalnenor.logmanager.util

import cn.com.jalnenor.azdome.constant.Constant
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.text.Charsets
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Builds a path ending in "/Download/deviceLog/" under the app's external files dir. If that dir
 * is null, the !! throws and the catch builds the same tail under a fixed storage path with the
 * package name. No directory is created here.
 */
fun getDeviceLogDownloadPath(context: Context): String {
    val path = StringBuffer()
    return try {
        path.append(context.getExternalFilesDir(null)!!.absolutePath).append("/Download/deviceLog/").toString()
    } catch (e: Exception) {
        e.printStackTrace()
        path.append("/storage/emulated/0/Android/data/").append(context.packageName).append("/files/Download/deviceLog/").toString()
    }
}
/**
 * 上下文打开act
 * */
inline fun <reified A : Activity>Context.gotoAct(){
    // An Application context has no activity task to launch into, so NEW_TASK is added only in
    // that case. The reified A lets callers write gotoAct<SomeActivity>().
    startActivity(Intent(this,A::class.java).apply {
        if (this@gotoAct is Application){
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    })

}

/**
 * 上下文打开act
 * */
inline fun <reified A : Activity>Context.gotoAct(bundle: Bundle){
    startActivity(Intent(this,A::class.java).apply {
        // Extras are copied into the intent before it starts; the flag rule is the same as for the
        // bundle-less overload.
        putExtras(bundle)
        if (this@gotoAct is Application){
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    })

}
/**
 * startActivityForResult
 * */
inline fun <reified A : Activity>Context.gotoActForResult(bundle: Bundle,launcher: ActivityResultLauncher<Intent>){
    // The result goes to whatever callback the launcher was registered with, not to this function.
    launcher.launch(Intent(this,A::class.java).apply {
        putExtras(bundle)
        if (this@gotoActForResult is Application){
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    })

}

fun Activity.toastStr(string: String){
    Toast.makeText(this,string,Toast.LENGTH_SHORT).show()
}
fun androidx.fragment.app.Fragment.toastStr(string: String){
    Toast.makeText(this.context,string,Toast.LENGTH_SHORT).show()
}
fun toastStr(context: Context, string: String){
    Toast.makeText(context,string,Toast.LENGTH_SHORT).show()
}
/**
 * dp转px
 */
@JvmName("dp2pxOf")
fun Context.dp2px(dpValue: Float): Int = dp2px(this, dpValue)

/**
 * Adding 0.5 before truncating rounds positive values to the nearest pixel: density 2.625 and 3dp
 * give 7.875 + 0.5 = 8.375, which becomes 8; density 1.5 and 10dp give 15.5, which becomes 15.
 */
fun dp2px(context: Context, dpValue: Float): Int {
    val scale: Float = context.applicationContext.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}
// 获取屏幕宽度
fun getScreenWidth(context: Context): Int {
    val dm = DisplayMetrics()
    // Precondition: the context must be an Activity, or this cast throws ClassCastException; after
    // it the compiler smart-casts context for windowManager.
    context as Activity
    context.windowManager.defaultDisplay.getMetrics(dm)
    return dm.widthPixels
}
/**
 * 获取 versionCode
 *
 * @return versionCode
 */
fun getVersionCode(mContext: Context): Int {
    // Stays 0 when the package lookup fails.
    var versionCode = 0
    try {
        val pi: PackageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
        versionCode = pi.versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return versionCode
}
/**
 * 获取 versionName
 *
 * @return versionName
 */
fun getVersionName(mContext: Context): String {
    var versionName = ""
    try {
        val pi: PackageInfo = mContext.packageManager
            .getPackageInfo(mContext.packageName, 0)
        // A null versionName turns into the text "null" through toString; a failed lookup leaves
        // "".
        versionName = pi.versionName.toString() + ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return versionName
}

// 发送HTTP POST请求，上传文件和列表参数
fun makePostRequest(files: List<File>?, params: Map<String, String>) {
    // Each call spawns a new thread and returns at once, so callers get no result; success and
    // failure reach only log().
    thread {
        Result.runCatching {
            // 表单数据
            val boundary = "---------------------------${System.currentTimeMillis()}"
            val urlString = "http://" + Constant.feedbackHost() + "/app-feedback/api/app/feedback"
            val connection = URL(urlString).openConnection() as HttpURLConnection
            connection.doOutput = true
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "multipart/form-data;charset=UTF-8; boundary=$boundary")
            // Getting outputStream opens the connection, so the method and headers above must
            // already be set.
            val outputStream: OutputStream = connection.outputStream
            DataOutputStream(outputStream).use { out ->
                // 写入参数
                for ((key, value) in params) {
                    out.writeBytes("--$boundary\r\n")
                    // Field names are URL-encoded, so a key "user name" is sent as "user+name";
                    // values are written as raw UTF-8 bytes.
                    out.writeBytes("Content-Disposition: form-data; name=\"${URLEncoder.encode(key, "UTF-8")}\"\r\n")
                    out.writeBytes("Content-Type: text/plain; charset=UTF-8\r\n")
                    out.writeBytes("\r\n")
                    out.write(value.toByteArray(charset = Charsets.UTF_8))
                    out.writeBytes("\r\n")
                }
                // 写入文件
                files?.forEach { file ->
                    out.writeBytes("--$boundary\r\n")
                    out.writeBytes("Content-Disposition: form-data; name=\"attachments\"; filename=\"${URLEncoder.encode(file.name, "UTF-8")}\"\r\n")
                    // The type is guessed from the file extension, e.g. "a.png" gives image/png.
                    out.writeBytes("Content-Type: ${URLConnection.guessContentTypeFromName(file.name)}\r\n")
                    out.writeBytes("\r\n")
                    val fileInput = FileInputStream(file)
                    // copyTo streams the file in chunks, so large attachments are not loaded into
                    // memory whole.
                    fileInput.use { it.copyTo(out) }
                    out.writeBytes("\r\n")
                }
                // 写入结束分隔符
                out.writeBytes("--$boundary--\r\n")
                out.flush()
                // Reading the input stream completes the request and waits for the reply; an HTTP
                // status of 400 or above throws here and goes to onFailure.
                connection.inputStream.bufferedReader(Charsets.UTF_8).use {
                    log(it.readText())
                }
            }
        }
            .onFailure {
                // Any exception from connecting, writing or reading ends here; the stack trace is
                // printed to standard error.
                log("onFailure:${it.printStackTrace()}")
            }
    }

}
// OkHttp请求，上传文件和列表参数
fun postFilesAndParams(params: Map<String, String>, files: List<File>?, callback: Callback) {
    // FORM sets the body type to multipart/form-data; OkHttp generates the boundary itself.
    val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
    for ((key, value) in params) {
        multipartBuilder.addFormDataPart(key, value)
    }
    files?.forEach { file ->
        val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        multipartBuilder.addFormDataPart("attachments", file.name, requestBody).build()
    }
    val request = Request.Builder()
        .url("http://" + Constant.feedbackHost() + "/app-feedback/api/app/feedback")
        .post(multipartBuilder.build())
        .build()
    // A new client is created per call; enqueue returns at once and OkHttp reports the response or
    // failure to callback on its own worker thread.
    val client = OkHttpClient()
    client.newCall(request).enqueue(callback)
}

/**
 * 监听键盘显示隐藏
 */
fun Activity.observeKeyboardChange(onChange: (Boolean) -> Unit) {
    // 获取到键盘显示前的高度
    val activityRootView = window.decorView
    val visibleBounds = android.graphics.Rect()
    // Captured by the listener below, so each call keeps its own baseline; every call adds another
    // listener and none is removed here.
    var previousHeight = 0
    activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
        // 获取当前可见边界
        activityRootView.getWindowVisibleDisplayFrame(visibleBounds)
        // 获取当前可显示的高度，全面屏手机的高度
        val currentHeight: Int = visibleBounds.height()
        // 根据当前可显示的高度和之前的高度差来判断软键盘的显示状态
        if (previousHeight == 0) {
            // The first layout only records the baseline height and reports nothing.
            previousHeight = currentHeight
        } else {
            val delT: Int = previousHeight - currentHeight
            // Example: baseline 2000, visible height drops to 1200, delT 800 gives true and
            // baseline 1200; back to 2000, delT -800 gives false. Changes within 200 either way
            // report nothing and keep the old baseline.
            if (delT > 200) {
                onChange.invoke(true)
                previousHeight = currentHeight
            } else if (delT < -200) {
                onChange.invoke(false)
                previousHeight = currentHeight
            }
        }
    }
}
// 加载本地Webp资源文件
fun ImageView.loadWebp(resourceId: Int) {
    // One CenterInside is used for static bitmaps and, wrapped, for each frame of an animated
    // WebP; optionalTransform skips resource types it cannot handle.
    val centerInside: Transformation<Bitmap> = CenterInside()
    Glide.with(this)
        .load(resourceId)
        .optionalTransform(centerInside)
        .optionalTransform(
            WebpDrawable::class.java, WebpDrawableTransformation(
                centerInside
            )
        )
        .into(this)
}
fun ImageView.loadRawGif(resourceId: Int) {
    val inputStream = context.resources.openRawResource(resourceId)
    Glide.with(context)
        .asGif()
        .load(inputStream)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}
//判断是否是中文
fun isZh(): Boolean {
    // The default locale's string looks like "zh_CN" or "zh_TW", so any Chinese locale matches.
    val locale = Locale.getDefault().toString()
    return locale.contains("zh")
}

fun isEn(context: Context): Boolean {
    // Reads the context's configuration rather than Locale.getDefault(), unlike isZh and the
    // helpers below.
    val locale = context.resources.configuration.locale
    val language = locale.language
    return language.contains("en")
}
private const val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
/**
 * 判断是否授权了高精度定位
 */
fun Context.isFineLocationPermissionGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * 判断系统定位是否开启
 */
fun isGPSOpen(context: Context): Boolean {
    // Devices whose name is listed in DeviceUtil.DEVICES_UNSUPPORT_GPS are reported as enabled
    // without asking LocationManager.
    return if (DeviceUtil.DEVICES_UNSUPPORT_GPS.contains(DeviceUtil.getDeviceName())) {
        true
    } else {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
/**
 * 判断移动蜂窝数据是否开启
 */
fun Context.isMobile(): Boolean {
    // Without a usable SIM the answer is false before any reflection runs.
    if (!hasSimCard(this)) return false
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Calls the non-public getMobileDataEnabled by reflection; if the method is missing,
    // NoSuchMethodException reaches the caller.
    val method = ConnectivityManager::class.java.getDeclaredMethod("getMobileDataEnabled")
    method.isAccessible = true
    return method.invoke(manager) as Boolean
}
/**
 * 获取当前手机连接Wi-Fi的名称 SSID
 * */
fun getCurrentWifiSSid(context: Context): String {
    val mWifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val wifiInfo = mWifiManager.connectionInfo
    var ssid = wifiInfo.ssid
    // Quotes are stripped only when present at both ends: "\"Home\"" becomes Home.
    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
        ssid = ssid.substring(1, ssid.length - 1);
    }
    return ssid;
}

/**
 * 是否插入sim卡
 * */
fun hasSimCard(context: Context): Boolean {
    var result = true
    val mgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val simState = mgr.simState
    // An unknown state counts as no SIM, the same as absent.
    if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
        result = false // 没有SIM卡
    }
    return result
}
/**
 * 判断当前网络是否为移动蜂窝网络
 */
fun isMobileDataEnabled(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Either a missing active network or missing capabilities yields false.
    val network = cm.activeNetwork ?: return false
    val networkCapabilities = cm.getNetworkCapabilities(network) ?: return false
    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}
/**
 * 判断网络是否连接
 */
fun isNetworkOnline(context: Context): Boolean {
    var isNetwork = false
    try {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork
        val capabilities = manager.getNetworkCapabilities(network)
        // A null capabilities object gives false; any exception is logged and also gives false.
        isNetwork = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } catch (e: Exception) {
        Log.e("isNetworkOnline","net is fail:${e.message}")
    }
    return isNetwork
}
/**
 * 判断是否为简体中文
 * */
fun isSimplifiedChinese(): Boolean {
    val locale = Locale.getDefault()
    // Only mainland China qualifies; "zh" with region SG matches neither Chinese check.
    return locale.language == "zh" && locale.country == "CN"
}

/**
 * 判断是否为繁体中文
 * */
fun isTraditionalChinese(): Boolean {
    val locale = Locale.getDefault()
    return locale.language == "zh" && (locale.country == "TW" || locale.country == "HK" || locale.country == "MO")
}

/**
 * 判断是否为英文
 * */
fun isEnglish(): Boolean {
    val locale = Locale.getDefault()
    return locale.language == "en"
}

/**
 * 判断当前系统显示的语言
 * */
fun getCurrentLanguage(): String {
    val locale = Locale.getDefault()
    // Order matters: simplified is tested before traditional, and any locale not matched falls
    // through to "Other".
    return when {
        isSimplifiedChinese() -> "Simplified Chinese"
        isTraditionalChinese() -> "Traditional Chinese"
        isEnglish() -> "English"
        else -> "Other"
    }
}
// 日志输出，当前为空实现
fun log(message: String) {
}

@JvmName("logSelf")
fun String.log() = log(this)
