package cn.com.jalnenor.baselib.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.widget.Toast
import cn.com.jalnenor.baselib.BaseInitializer

/**
 * The SSID of the Wi-Fi the phone is joined to, without the quotes Android puts around it
 * ("<unknown ssid>" when it may not be read).
 */
fun getCurrentWifiSSid(): String {
    val wifiManager = BaseInitializer.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    var ssid = wifiManager.connectionInfo?.ssid ?: return ""
    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
        ssid = ssid.substring(1, ssid.length - 1)
    }
    return ssid
}

fun toastStr(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun Activity.toastStr(message: String) {
    toastStr(this, message)
}

/** False when the SIM is absent or its state unknown. */
fun hasSimCard(): Boolean {
    val manager = BaseInitializer.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val state = manager.simState
    return !(state == TelephonyManager.SIM_STATE_ABSENT || state == TelephonyManager.SIM_STATE_UNKNOWN)
}

fun isNightMode(): Boolean {
    val mode = BaseInitializer.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return mode == Configuration.UI_MODE_NIGHT_YES
}
