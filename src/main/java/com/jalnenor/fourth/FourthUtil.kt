/*
 * Collects top-level helpers for the module: tip popups built with XPopup, notification channel
 * setup, binding the process to Wi-Fi, date and size formatting, image export to the gallery and
 * to private storage, reverse geocoding, distance and bearing math, and routing of notification
 * taps to detail screens. Most functions are independent and keep no state. There are two
 * exceptions: previousTime is shared by every debounced click in the process, and wifiBindCallback
 * lets each bindToWifiNetwork call drop the previous request. Device model data flows from the
 * JSON list stored under "devTypes" into getDevTypesList and the picture-path helpers.
 * Notification taps flow from handleNotificationClick to dealWithMsg, which fetches the event
 * before choosing an activity.
 */
package com.jalnenor.fourth

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.TrafficStats
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi

import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.activity.FenceWarningDetails
import com.jalnenor.fourth.activity.FlowActivity
import com.jalnenor.fourth.activity.NotifyAlarmDetailActivity
import com.jalnenor.fourth.activity.NotifyCaptureDetailActivity
import com.jalnenor.fourth.activity.NotifySpeedAlarmActivity
import com.jalnenor.fourth.entity.DevTypes
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.EventEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.XXPermissions
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Time in milliseconds of the last action debounceClick ran; starting at 0 lets the first click
 * through. The value is process-wide, so a click on one view also blocks quick clicks on any other
 * view that uses onClick.
 */
var previousTime = 0L

/**
 * Shows a title-plus-message popup that cannot be closed by tapping outside or by dragging; its
 * confirm action is empty, so it only informs.
 */
fun commonTip(context: Context, tip: String) {
    LogHelper.d("loginTipPop")


    TipPopupWithoutCancel(context,
        context.getString(R.string.dialog_title), tip) {

    }.apply {
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .enableDrag(false).asCustom(this).show()
    }

}







/**
 * Callback of the latest Wi-Fi request; it is null until the first bindToWifiNetwork call and is
 * kept so the next call can unregister it.
 */
private var wifiBindCallback: ConnectivityManager.NetworkCallback? = null

//将应用进程的网络绑定到 Wi-Fi 网络
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun bindToWifiNetwork(context: Context) {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Each call replaces the previous Wi-Fi request with a new one.
    wifiBindCallback?.let {
        wifiBindCallback = null
        connectivityManager.unregisterNetworkCallback(it)
    }
    /* 网络变化监听 */
    connectivityManager.requestNetwork(NetworkRequest.Builder()
            // 添加Wi-Fi传输类型
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
        // 联网回调
        object: ConnectivityManager.NetworkCallback() {
            // Binding routes every new socket of the process over this Wi-Fi network, even when it
            // has no internet access. It binds again each time a matching Wi-Fi network appears
            // while this request is the latest.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                LogHelper.d("检测到Wifi网络可用，将应用进程绑定到该wifi")
                // 将应用进程绑定到该wifi
                connectivityManager.bindProcessToNetwork(network)
            }

            // Clearing with null removes the process-wide binding whichever network it pointed at,
            // so new sockets fall back to the default route.
            override fun onLost(network: Network) {
                super.onLost(network)
                LogHelper.d("检测到Wifi网络不可用，将应用恢复使用系统默认网络（如移动数据）")
                // 解除进程与单个网络的绑定，恢复使用系统默认网络（如移动数据）
                connectivityManager.bindProcessToNetwork(null)
            }
        }.also { wifiBindCallback = it })
}

//判断是否有可用的定位服务
@SuppressLint("MissingPermission")
fun isGpsEnabled(context: Context): Boolean {
    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Returns true if any location provider other than the always-on passive one is enabled, not
    // only GPS.
    val accessibleProviders = lm.getProviders(true)
    return accessibleProviders.any { it != LocationManager.PASSIVE_PROVIDER }
}

/**
 * Same non-dismissable popup as commonTip, with the fixed no_net_tip text.
 */
fun noNetWorkTip(context: Context) {
    LogHelper.d("loginTipPop")

    TipPopupWithoutCancel(context
        ,context.getString(R.string.dialog_title)
        , context.getString(R.string.no_net_tip)){

    }.apply {
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .enableDrag(false).asCustom(this).show()
    }
}

/**
 * Below Android 8.0 it reports true without asking the system.
 */
fun isNotificationEnabled(context: Context): Boolean {
    val manager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.areNotificationsEnabled() else true
}

/**
 * Registers seven high-importance channels with ids "1" to "7"; on Android 8.0 and later a
 * notification needs an existing channel id to show. Creating a channel that already exists keeps
 * it and only updates its name, so this can run on every start.
 */
fun setChannels(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val list = ArrayList<NotificationChannel>()

        val channelMap = mutableMapOf("1" to "解绑提醒","2" to "震动提醒","3" to "抓拍视频提醒","4" to "抓拍图片提醒","5" to "空间已满提醒","6" to "空间不足提醒","7" to "流量预警提醒")
        for((key, value) in channelMap) {
            list.add(NotificationChannel(key, value, NotificationManager.IMPORTANCE_HIGH))
            println("goood key = $key, value = $value")
        }
        notificationManager.createNotificationChannels(list)
    }
}

/**
 * Parses the JSON list stored under "devTypes"; that value must have been saved earlier, because a
 * missing entry fails the non-null assertion.
 */
fun getDevTypesList():List<DevTypes>{
    val devTypesStr = IndexSpUtil.decodeString("devTypes")
    return Gson().fromJson(devTypesStr!!, object: TypeToken<List<DevTypes>>() {}.type)
}

/**
 * The reified T lets the TypeToken keep the element type at run time, so Gson builds T objects
 * instead of generic maps.
 */
inline fun <reified T> jsonToList(jsonString: String): List<T> {
    val gson = Gson()
    val listType = object : TypeToken<List<T>>() {}.type
    return gson.fromJson(jsonString, listType)
}

/**
 * Returns the decoded value of the first query parameter whose raw key equals keyword. It returns
 * null when url, keyword or the query is missing, or when no key matches. Only the value is
 * URL-decoded; keys are compared as written. A string that is not an absolute URL makes URL(...)
 * throw MalformedURLException, which is not caught here.
 */
fun getValueFromUrl(url: String?, keyword: String?): String? {
    if (url == null) {
        return null
    }
    var parameters: List<String>? = null
    val query = URL(url).query
    println("Query: $query")
    if (query != null) {
        parameters = query.split("&")
    }

    if (parameters != null) {
        for (parameter in parameters) {
            // Splitting on every "=" keeps only the text up to a second "=", e.g. "t=a=b" gives
            // "a"; a bare "flag" yields an empty value.
            val keyValue = parameter.split("=")
            val key = keyValue[0]
            val v = URLDecoder.decode(keyValue.getOrElse(1) { "" }, "UTF-8")
            println("Parameter: $key = $v")
            if (keyword != null) {
                if (keyword == key) {
                    return v
                }
            }
        }
    }
    return null
}



/**
 * True only when the running package name is one of the listed ids; any other build reports false.
 */
fun isBleModuelEnable(): Boolean {

    return when (CommonApp.instance.packageName) {
        "com.nexio.dashcam",
        "cn.com.jalnenor.azdome.debug",
        "en.com.lulushun.drivecam",
        "cn.com.jalnenor.dashcam",
        "cn.com.lulushun.drivecam",
        "cn.com.jalnenor.azdome",
        "com.jalnenor.fourth",
        "cn.com.jalnenor.dashcam.debug",
        "cn.com.jalnenor.dashcam.kacam",
        "cn.com.lulushun.drivecam.debug",
        "en.com.lulushun.drivecam.debug",
        "com.jalnenor.module_demo",
        "com.jzones.dashcam.global" -> {
            true
        }

        else -> false
    }

}

/**
 * Builds "<filesDir>/<name>", where name is the last path segment of devImage for the matching
 * model, e.g. devImage "img/m1.png" gives "<filesDir>/m1.png". When several entries share the
 * model, the last one wins. With no match the name stays empty and only the directory plus a
 * separator is returned.
 */
fun getBigPicDir(context: Context, deviceModel:String):String{

    val devTypesStr = IndexSpUtil.decodeString("devTypes")
    val devList = Gson().fromJson<List<DevTypes>>(devTypesStr!!, object: TypeToken<List<DevTypes>>() {}.type)
    var fileName = ""
    devList.forEach {
        LogHelper.d("xxx forEach it.devModel = ${it.devModel}")
        LogHelper.d("xxx forEach it.devModel = ${it.devImage}")
        if (it.devModel == deviceModel){
            fileName = it.devImage.substringAfterLast('/')
        }
    }

    return "${getInternalFilesDir(context)}${File.separator}${fileName}"

}

/**
 * Same lookup as getBigPicDir, but the name comes from devSmallImage.
 */
fun getSmallPicDir(context: Context, deviceModel:String):String{

    val devTypesStr = IndexSpUtil.decodeString("devTypes")
    val devList = Gson().fromJson<List<DevTypes>>(devTypesStr!!, object: TypeToken<List<DevTypes>>() {}.type)
    var fileName = ""
    devList.forEach {
        LogHelper.d("xxx forEach it.devModel = ${it.devModel}")
        if (it.devModel == deviceModel){
            fileName = it.devSmallImage.substringAfterLast('/')
        }
    }

    return "${getInternalFilesDir(context)}${File.separator}${fileName}"

}

fun getInternalFilesDir(context: Context):String{
    return context.filesDir.absolutePath
}

/**
 * Pads single-digit values with a leading zero, e.g. 7 becomes "07" and 12 stays "12".
 */
fun formatTwoDigits(number: Int): String {
    return if (number < 10) {
        "0$number"
    } else {
        number.toString()
    }
}

fun setScreenOrientation(activity: Activity, isPortrait: Boolean ) {
    if (isPortrait) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}

/**
 * Reads only the orientation requested through setScreenOrientation, not how the screen is
 * actually rotated; an activity that never requested landscape reports false.
 */
fun isLandscape(activity: Activity) : Boolean{
    return activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

/**
 * Runs action only when at least interval milliseconds have passed since the previous run anywhere
 * in the process. With the default 1000 and a last run at 5000, a call at 5600 is dropped and one
 * at 6000 runs. previousTime is set after action returns, so a slow action lengthens the quiet
 * period.
 */
fun debounceClick(interval: Long = 1000, action: () -> Unit) {
    val currentTime = System.currentTimeMillis()
    if (currentTime - previousTime >= interval) {
        action()
        previousTime = System.currentTimeMillis()
        LogHelper.d("goood debounceClick")
        LogHelper.d("goood previousTime:$previousTime")
    }
}

/**
 * Installs a click listener that goes through debounceClick; it replaces any listener already set
 * on the view.
 */
fun View.onClick(interval: Long = 1000, action: () -> Unit) {
    this.setOnClickListener {
        debounceClick(interval){
            action()
        }

    }
}

/**
 * When any of the permissions is not yet granted, shows the tip and runs callback from the popup's
 * confirm action; when all are granted, callback runs at once. This function requests no
 * permission itself.
 */
fun showTipPopupBeforePermission(context: Context, tip:String, permission:Array<String>, callback:() -> Unit){
    if (!XXPermissions.isGranted(context, permission)){
        TipPopupWithoutCancel(context
            ,context.getString(R.string.dialog_title)
            ,tip){
            callback.invoke()

        }.apply {
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .enableDrag(false).asCustom(this).show()
        }
    }else{
        callback.invoke()
    }
}
/**
 * Formats a millisecond timestamp as a date in the device's time zone.
 */
fun convertTimestampToDateString(timestamp: Long): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val date = Date(timestamp)
    return sdf.format(date)
}
fun getTodayDate(): String {
    val calendar = Calendar.getInstance()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return dateFormat.format(calendar.time)
}

/**
 * Date 90 days before today in the device's time zone; Calendar.add carries across month and year
 * boundaries.
 */
fun getNinetyDaysAgoDate(): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, -90)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return dateFormat.format(calendar.time)
}
/**
 * dayNum is added to today, so pass a negative count for past dates: -7 gives a week ago and 3
 * gives three days ahead.
 */
fun getNinetyDaysAgoDate(dayNum:Int): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, dayNum)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return dateFormat.format(calendar.time)
}

/**
 * Writes the bitmap twice. generateImageUri first stores a quality-85 JPEG under Constants.PHOTO
 * and returns the target URI, then this function writes the same bitmap at quality 100 into that
 * URI. Below Android 10 the URI points at that same file, so the second write replaces the first;
 * from Android 10 the second copy goes into a new MediaStore row in Pictures. The result is the
 * URI's path part, which from Android 10 is a content path rather than a file path. It is null
 * when no URI was made.
 */
fun saveImageToGallery(context: Context, bitmap: Bitmap): String? {
    val resolver = context.contentResolver
    val imageUri: Uri?

    imageUri = generateImageUri(context, bitmap)
    if (imageUri != null) {
        val stream = resolver.openOutputStream(imageUri)
        if (stream != null) {
            stream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        }
    }
    return imageUri?.path
}

private fun generateImageUri(context: Context, bitmap: Bitmap): Uri? {
    // Names the file after the current epoch milliseconds.
    val filename = "IMG_" + Date().time + ".jpg"
    val photoDir = Constants.PHOTO
    val file = File(photoDir, filename)
    saveBitmapToFile("$photoDir${File.separator}$filename", bitmap)
    val itemUri: Uri?

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        itemUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    } else {
        itemUri = Uri.fromFile(file)
    }

    return itemUri
}

/**
 * Creates any missing parent directories, then writes a quality-85 JPEG. Any failure is only
 * printed, so callers cannot tell whether the file was written.
 */
fun saveBitmapToFile(path: String, bitmap: Bitmap) {
    val file = File(path)

    // 确保目录存在
    if (!file.parentFile.exists()) {
        file.parentFile.mkdirs()
    }

    var fos: FileOutputStream? = null

    try {
        fos = FileOutputStream(file)
        // 压缩图片并写入文件流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
        fos.flush()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
fun sendBroadcastToRefresh(context: Context, filePath:String){
    val uri = Uri.parse("file://$filePath")
    val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
        data = uri
    }
    context.sendBroadcast(scanIntent)
}

/**
 * UTC时间戳转换为 yyyy-MM-dd HH:mm:ss
 * @param timestamp UTC时间戳，单位为秒
 * @return 格式化后的日期时间字符串
 */
fun translateTimestamp(timestamp: Long): String {
    // 将UTC时间戳转换为Date对象
    val date = Date(timestamp * 1000) // 转换为毫秒
    // 创建一个SimpleDateFormat对象，设置日期时间格式化模式
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // 使用SimpleDateFormat对象将Date对象格式化为字符串
    return sdf.format(date)
}

/**
 * Unlike translateTimestamp, this expects milliseconds; both format in the device's time zone.
 */
fun convertTimestampToDateTime(timestamp: Long): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val date = Date(timestamp)
    return sdf.format(date)
}

/**
 * Total bytes received by this app's uid since boot; take two samples and subtract to get usage
 * over an interval. TrafficStats returns UNSUPPORTED (-1) on devices that do not keep these
 * statistics.
 */
fun getCurrentByte(): Long {
    return TrafficStats.getUidRxBytes(android.os.Process.myUid())
}

/**
 * Uses 1024-based units, e.g. 1536 gives "1.5 KB" and 3145728 gives "3.00 MB". String.format uses
 * the default locale, so the decimal separator may be a comma.
 */
fun formatSize(sizeInBytes: Long): String {
    return if (sizeInBytes < 1024 * 1024) {
        // 小于1MB，以KB为单位，保留一位小数
        String.format("%.1f KB", sizeInBytes.toDouble() / 1024)
    } else {
        // 大于等于1MB，以MB为单位，保留两位小数
        String.format("%.2f MB", sizeInBytes.toDouble() / (1024 * 1024))
    }
}

/**
 * The receiver is a size already in MB, e.g. 512.0 gives "512.0 MB", 2048.0 gives "2.0 GB" and
 * 1572864.0 gives "1.50 TB".
 */
fun Double.formatSizePlus(): String {
    val sizeInMB = this
    return when {
        sizeInMB < 1024 -> {
            // 小于1024MB，以MB为单位，保留一位小数
            String.format("%.1f MB", sizeInMB)
        }
        sizeInMB < 1024 * 1024 -> {
            // 小于1024GB，以GB为单位，保留一位小数
            String.format("%.1f GB", sizeInMB / 1024)
        }
        else -> {
            // 大于等于1024GB，以TB为单位，保留两位小数
            String.format("%.2f TB", sizeInMB / (1024 * 1024))
        }
    }
}





/**
 * addMediaToGallery 兼容 Android 10及以上版本
 */
fun addMediaToGallery(filePath: String, context: Context, isVideo: Boolean) {
    // Copies the file into shared MediaStore storage under Movies/ld for videos or Pictures/ld for
    // images. RELATIVE_PATH and IS_PENDING require Android 10 or later.
    val file = File(filePath)

    val collectionUri: Uri?
    var mimeType: String
    if (isVideo) {
        collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        mimeType = "video/mp4"
    } else {
        collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        mimeType = "image/png"
    }

    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        put(MediaStore.MediaColumns.RELATIVE_PATH, if (isVideo) Environment.DIRECTORY_MOVIES + "/ld" else Environment.DIRECTORY_PICTURES + "/ld")
        // IS_PENDING set to 1 hides the new item from other apps until the copy finishes and the
        // flag is reset to 0 below.
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }

    // insert returns null when the row cannot be created, and then nothing is copied.
    val uri = context.contentResolver.insert(collectionUri, values)

    uri?.let { mediaUri ->
        context.contentResolver.openOutputStream(mediaUri).use { outputStream ->
            FileInputStream(file).use { inputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // Copies in 8 KB chunks until read returns -1 at the end of the file.
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    outputStream!!.write(buffer, 0, bytesRead)
                }
            }

            // Clearing values before the update sends only IS_PENDING, which publishes the item.
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(mediaUri, values, null, null)
        }
    }
}


/**
 * Reports whether the Wi-Fi radio is switched on, not whether it is connected to a network.
 */
fun isWlanEnabled(context: Context):Boolean{
    // 获取 WifiManager 实例
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    return wifiManager.isWifiEnabled
}


/**
 * Renders a view that is not attached to a window into a bitmap at its natural size. Measuring
 * with UNSPECIFIED lets the view choose its own size, and layout must follow so that draw has
 * bounds. A view that measures to zero width or height makes createBitmap throw.
 */
fun createCustomMarkerBitmap(view: View): Bitmap {
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    view.buildDrawingCache()
    val returnedBitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    view.draw(canvas)
    return returnedBitmap
}

/**
 * timestamp is in milliseconds and timeZone is a zone id such as "UTC" or "+08:00"; an unknown id
 * makes ZoneId.of throw.
 */
fun formatTimestampWith(timestamp: Long, timeZone: String): String {
    LogHelper.d("timeZone = " + timeZone)
    val zoneId = ZoneId.of(timeZone)
    val zonedDateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(timestamp),
        zoneId
    )
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    LogHelper.d("formatTimestampWith = " + zonedDateTime.format(formatter))
    return zonedDateTime.format(formatter)
}

/**
 * When isCnSim is true, the popup shows tip and its confirm action opens the mini program through
 * gotoWechat. Otherwise it shows the fixed deactivated_oversea text and confirm does nothing.
 * Unlike the other tips here, touching outside dismisses these popups.
 */
fun justJump(
    context: Context,
    tip: String,
    imei: String,
    iccid: String,
    deviceType: Int,
    isCnSim: Boolean
){

    if (isCnSim) {
        TipPopupWithoutCancel(context
            ,CommonApp.instance.getString(R.string.dialog_title)
            , tip) {
            gotoWechat(context, imei, iccid, deviceType)
        }.apply {
            XPopup.Builder(context).dismissOnTouchOutside(true)
                .enableDrag(false).asCustom(this).show()
        }
    } else {
        TipPopupWithoutCancel(context
            ,CommonApp.instance.getString(R.string.dialog_title)
            , CommonApp.instance.getString(R.string.deactivated_oversea)){

        }.apply {
            XPopup.Builder(context).dismissOnTouchOutside(true)
                .enableDrag(false).asCustom(this).show()
        }
    }
}

/**
 * Picks the app id from the package name; any other package gets an empty id. It then asks the SDK
 * to open the release build of the mini program at pages/home/index, with imei, iccid and
 * deviceType as query parameters.
 */
fun gotoWechat(context: Context, imei: String, iccid: String, deviceType: Int) {
    val APP_ID = when (CommonApp.instance.packageName) {
        "cn.com.jalnenor.dashcam", "cn.com.jalnenor.dashcam.debug" -> "WX_APP_ID_DASHCAM"
        "cn.com.lulushun.drivecam", "cn.com.lulushun.drivecam.debug" -> "WX_APP_ID_DRIVECAM"
        else -> ""
    }
    LogHelper.d("aaa gotoWechat")
    val api = WXAPIFactory.createWXAPI(context, APP_ID)

    val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req().apply {
        this.userName = "MINI_PROGRAM_ID" // 小程序 ID
        this.path = "pages/home/index?from=demoApp&imei=$imei&iccid=$iccid&deviceType=$deviceType"
        LogHelper.d("aaa req.path = " + this.path)
        this.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版 和 正式版
    }

    api.sendReq(req)
}


/**
 * Returns up to the first three address lines joined with no separator. When the lookup throws
 * IOException or finds nothing, it returns "latitude longitude" text instead. getFromLocation
 * blocks until the lookup returns, so calls belong off the main thread.
 */
fun reverseGeocode(context: Context, latitude: Double, longitude: Double): String {
    var addressString  = ""
    val geocoder = Geocoder(CommonApp.instance, Locale.getDefault())
    try {
        val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
        if (addresses != null && addresses.isNotEmpty()) {
            val address = addresses[0]
            Log.i("reverseGeocode", "maxAddressLineIndex:${address.maxAddressLineIndex}")
            if (address.maxAddressLineIndex >=0 ) {
                addressString += address.getAddressLine(0)
            }
            if (address.maxAddressLineIndex >=1) {
                addressString+= address.getAddressLine(1)
            }
            if (address.maxAddressLineIndex >= 2) {
                addressString += address.getAddressLine(2)
            }
            Log.d("reverseGeocode", "Address1: $addressString")
            /* 此处截取省份之后的信息 */
            if(addressString.contains("省")) {
                // If 省 sits at index 2 or 4, everything up to and including it is dropped: two
                // characters followed by 省 leave only the text from index 3 on. At any other index
                // the string stays whole.
                addressString = when(addressString.indexOf("省")){
                    2,4 -> addressString.substring(addressString.indexOf("省") + 1)
                    else -> addressString
                }
            }
            return addressString
        }
    } catch (e: IOException) {
        Log.e("reverseGeocode", "Error performing reverse geocoding: ${e.message}")
        e.printStackTrace()
    }
    return "$latitude $longitude"
}




//是否是国内区域
fun getIsDomestic():Boolean{
    // Always false; the answer does not depend on the device or region.
    return false
}

/**
 * Same lookup as the first reverseGeocode, with two differences. (0.0, 0.0) returns "--" without a
 * lookup. On failure or an empty result, it passes latitude, longitude, resultKey and
 * reverseResult to DifferentThing.getAddressBy and returns "". An empty return therefore means no
 * address was found here; whether reverseResult runs depends on getAddressBy.
 */
fun reverseGeocode(context: Context, latitude: Double, longitude: Double, resultKey: String = "",reverseResult: (String, String) -> Unit) : String {
    var addressString  = ""
    val geocoder = Geocoder(CommonApp.instance, Locale.getDefault())
    try {
        if (latitude == 0.0 && longitude == 0.0) {
            return "--"
        }
        val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
        if (addresses != null && addresses.isNotEmpty()) {
            val address = addresses[0]
            if (address.maxAddressLineIndex >= 0 ) {
                addressString += address.getAddressLine(0)
            }
            if (address.maxAddressLineIndex >= 1) {
                addressString+= address.getAddressLine(1)
            }
            if (address.maxAddressLineIndex >= 2) {
                addressString += address.getAddressLine(2)
            }

            /* 此处截取省份之后的信息 */
            if(addressString.contains("省")) {
                // Same province trimming as in the first overload.
                addressString = when(addressString.indexOf("省")){
                    2,4 -> addressString.substring(addressString.indexOf("省") + 1)
                    else -> addressString
                }
            }
            return addressString
        }
    } catch (e: IOException) {
        Log.e("dev--", "Error performing reverse geocoding: ${e.message}")
        e.printStackTrace()
    }
    DifferentThing.getAddressBy(context, latitude,longitude, resultKey, reverseResult)

    return ""

}
//获取APP版本名
fun getAppVersionName():String{
    // Reads versionName of the app's own package from PackageManager.
    val packageManager = CommonApp.instance.packageManager
    val packageInfo = packageManager?.getPackageInfo(CommonApp.instance.packageName, 0)
    return packageInfo!!.versionName
}

//处理从通知中心返回的数据
fun handleNotificationClick(deviceSn:String,eventId:String,contentType:String,fenceWarningId:String,iccId:String,context: Context){
    // contentType must be numeric text, because toInt throws otherwise. A value of 6 opens the
    // fence warning; any other value goes to the five-argument overload, which does not take
    // fenceWarningId.
    if(contentType.toInt() == 6) {
        openFenceWarningDetails(context,fenceWarningId)
    }else{
        handleNotificationClick(deviceSn,eventId,contentType,iccId,context)
    }
}
/**
 * Routes by contentType: 0, 1, 8 and 9 fetch the event through dealWithMsg, 3 opens the main
 * screen through ARouter, 4 only prints, 5 opens FlowActivity, and any other value does nothing.
 */
fun handleNotificationClick(deviceSn:String,eventId:String,contentType:String,iccId:String,context: Context) {
    LogHelper.d("onNotifyMessageOpened contentType = " + contentType)
    when(contentType.toInt()){
        0,1,8,9 ->{
            dealWithMsg(deviceSn,eventId,contentType,context)
        }
        3,4 ->{
            if (contentType.toInt() == 3){
                    ARouter.getInstance().build("/main/activity").navigation()

            }else {
                println(" contentType == 4")
            }
        }
        5 ->{

            LogHelper.d("*** *** deviceSn = " + deviceSn)
            LogHelper.d("*** *** iccid = " + iccId)
            // Only deviceSn and iccId come from the notification; every other field is a fixed
            // literal.
            val devItem = DeviceListItemEntity(1, "", "",deviceSn , 0, "", "","",0,"","",0,"","",iccId,
                "", false, 1, "", "", 1, "", "",
                0
            )
            val intoEntity = Intent(context, FlowActivity::class.java)
            val bundle = Bundle()
            bundle.putString("dev_info", Gson().toJson(devItem))
            intoEntity.putExtras(bundle)
            // Starting an activity from an Application context requires FLAG_ACTIVITY_NEW_TASK,
            // because there is no current task to join.
            if (context is Application) {
                intoEntity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intoEntity)
        }
    }



}

//电子围栏
fun openFenceWarningDetails(context: Context,fenceWarningId:String) {
    // fenceWarningId must be numeric text; it is passed as an Int extra under "fence_warning_id".
    val intent = Intent(context, FenceWarningDetails::class.java)
    intent.putExtra("fence_warning_id", fenceWarningId.toInt())
    context.startActivity(intent)
}

fun dealWithMsg(deviceSn:String,eventId:String,contentType:String,context: Context){
    // Fetches the event on a new IO scope, then opens the screen for its eventType: 0 and 8 open
    // the alarm detail, 1 the capture detail and 9 the speed alarm; other types open nothing. The
    // entity travels as JSON under "eventEntity".
    CoroutineScope(Dispatchers.IO).launch {
        // Any failure, including a non-numeric eventId or a result.data that is not an
        // EventEntity, is only printed, and no screen opens.
        try {
            val result = async {
                fourthApiService.readEvent(deviceSn,eventId.toInt())
            }.await()
            val entity = result.data as EventEntity
            Log.i(
                "dev",
                entity.eventType.toString()
            )
            when(entity.eventType) {
                0,8 -> {
                    LogHelper.e("xxxfcm data 震动报警")
                    Log.i("dev", "data 震动报警 SOS")
                    val intoEntity = Intent(context, NotifyAlarmDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("eventEntity", Gson().toJson(entity))
                    intoEntity.putExtras(bundle)
                    if (context is Application) {
                        intoEntity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intoEntity)
                }

                1-> {
                    LogHelper.e("onNotifyMessageOpened 1")
                    val intoEntity = Intent(context, NotifyCaptureDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("eventEntity", Gson().toJson(entity))
                    intoEntity.putExtras(bundle)
                    if (context is Application) {
                        intoEntity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intoEntity)
                }

                9 -> {
                    LogHelper.e("超速告警")
                    Log.i("dev", "超速告警")
                    val intoEntity = Intent(context, NotifySpeedAlarmActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("eventEntity", Gson().toJson(entity))
                    intoEntity.putExtras(bundle)
                    if (context is Application) {
                        intoEntity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intoEntity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Cancels this one-off scope once the work ends, since nothing else holds a reference
            // to it.
            cancel()
        }
    }
}
/**
 * Haversine great-circle distance on a 6371 km sphere, returned in metres; one degree of latitude
 * along a meridian gives about 111195 m.
 */
fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val R = 6371.0 // 地球半径（单位：千米）
    val dLat = Math.toRadians(lat2) - Math.toRadians(lat1)
    val dLon = Math.toRadians(lon2) - Math.toRadians(lon1)
    val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
            sin(dLon / 2) * sin(dLon / 2)
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))

    return c * R * 1000
}

/**
 * Initial bearing from (pLat, pLon) to (cLat, cLog) in degrees, from -180 to 180, with 0 north and
 * 90 east. A point due north gives 0 and one due west gives -90. Identical points give 0, because
 * y and x are both 0 and atan2(0, 0) is 0.
 */
fun getRotation(pLat: Double,pLon: Double, cLat: Double, cLog: Double): Float{

    val pLatInRadians = Math.toRadians(pLat)
    val pLonInRadians = Math.toRadians(pLon)
    val cLatInRadians = Math.toRadians(cLat)
    val cLonInRadians = Math.toRadians(cLog)

    // 计算经度差
    val deltaLon = cLonInRadians - pLonInRadians

    // 计算两点之间的方位角
    val y = sin(deltaLon) * cos(cLatInRadians)
    val x = cos(pLatInRadians) * sin(cLatInRadians) -
            sin(pLatInRadians) * cos(cLatInRadians) * cos(deltaLon)

    var bearingInRadians = atan2(y, x)

    // 将方位角转换为度数
    return  Math.toDegrees(bearingInRadians).toFloat()
}

@Throws(IOException::class)
fun saveLastBitmapToPrivateStorage(context: Context, bitmap: Bitmap, fileName:String): Boolean {
    val privateDir = context.filesDir
    val newFileName = "$fileName" + "lastFrame.png"
    Log.i("dev", "newFileName:$newFileName")
    Log.i("dev", "privateDir:$privateDir")
    val file = File(privateDir, newFileName)
    if (file.exists()) {
        Log.i("dev", "文件存在 先删除")
        file.delete()
    }
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    } finally {
        fos?.close()
    }
    return true
}

/**
 * Reads the file saved by saveLastBitmapToPrivateStorage under the same fileName; returns null
 * when the file is missing or cannot be decoded.
 */
fun getLastBitmapFromPrivateStorage(context: Context, fileName: String): Bitmap? {
    val privateDir = context.filesDir
    val newFileName = "$fileName" + "lastFrame.png"
    val file = File(privateDir, newFileName)
    return if (file.exists()) {
        BitmapFactory.decodeFile(file.absolutePath)
    } else {
        null
    }
}

/**
 * Confirming the popup routes to /app/login through ARouter; touching outside does not dismiss it.
 */
fun showNoLoginTip(context: Context) {
    val msg = CommonApp.instance.getString(R.string.dialog_login_no)
    TipPopupWithoutCancel(context
        ,CommonApp.instance.getString(R.string.dialog_title)
        , msg){
        ARouter.getInstance().build("/app/login").navigation()
    }.apply {
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .enableDrag(false).asCustom(this).show()
    }
}
/**
 * Minutes from utcPostTime to now, truncated toward zero. A String is parsed as yyyy-MM-dd
 * HH:mm:ss in UTC, and a Long is taken as epoch milliseconds; any other type or unparsable text
 * gives 0. A post 90 seconds old gives 1, and a time in the future gives a negative count.
 */
fun formatEventTimeDiff(utcPostTime: Any): Long {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")

    val epochTimeMillis = when (utcPostTime) {
        is String -> {
            // 如果是 String 类型，则解析为 Date
            try {
                dateFormat.parse(utcPostTime)?.time ?: return 0
            } catch (e: Exception) {
                return 0
            }
        }
        is Long -> {
            // 如果是 Long 类型，则直接为时间戳
            utcPostTime
        }
        else -> {
            // 其他类型处理
            return 0
        }
    }

    val currentTimeMillis = System.currentTimeMillis()
    return (currentTimeMillis - epochTimeMillis) / (1000 * 60)
}


/**
 * Like formatEventTimeDiff, but a String must be ISO-8601 instant text ending in Z, as
 * Instant.parse requires. Parse failures and other types return 0, so 0 can also mean the time was
 * unreadable.
 */
fun calculateMinutesDiff(utcPostTime: Any): Long {
    val instant: Instant = try {
        when (utcPostTime) {
            is String -> {
                // 如果是字符串类型，使用 Instant.parse() 解析
                Instant.parse(utcPostTime)
            }
            is Long -> {
                // 如果是长整型时间戳，直接作为 Instant 的参数
                Instant.ofEpochMilli(utcPostTime)
            }
            else -> {
                // 其他类型处理逻辑，例如返回0
                return 0
            }
        }
    } catch (e: DateTimeParseException) {
        // 捕获解析错误异常，返回0
        return 0
    } catch (e: IllegalArgumentException) {
        // 捕获非法参数异常（例如，时间戳格式不正确），返回0
        return 0
    }

    val now = Instant.now()
    val duration = Duration.between(instant, now)
    // toMinutes truncates: 119 seconds gives 1, and an instant in the future gives a negative
    // value.
    return duration.toMinutes()
}


/**
 * && binds tighter than ||, so M660, S41 and M2E match on their own. M550 also needs Max, and each
 * of the two PG17 tokens also needs Pro or Ultra; those suffixes match in any case. The model
 * tokens themselves are case-sensitive.
 */
fun isOpenOat(ssid: String): Boolean {

    return  ssid.contains("M660") || ssid.contains("S41") ||
            ssid.contains("M2E") ||
            ssid.contains("M550") && ssid.contains("Max", ignoreCase = true)||
            ssid.contains("AZDOME-PG17") && ssid.contains("Pro", ignoreCase = true) ||
            ssid.contains("PG17") &&  ssid.contains("Ultra", ignoreCase = true)
}


//根据设置返回车速
fun getSpeedByUnit(osUnit:Int, speed: Int): String {
    // 0 means km/h; any other value converts to mph and rounds, e.g. 100 gives 62mph.
    return when (osUnit) {
        0 -> {
            // 公制
            "${speed}km/h"
        }
        else -> {
            // 英制
            "${(speed * 0.621371).roundToInt()}mph"
        }
    }
}

/**
 * 判断多个值都非null
 */
fun <T> allNotNull(vararg items: T): Boolean = items.all { it != null }


fun getChannelBgById(channelId: Int,channelCount:Int): String {

    return when (channelId) {
        1 -> "F"
        2 -> "R"
        3 -> if (channelCount == 3) "I" else "L"
        else ->  "Right"
    }
}
