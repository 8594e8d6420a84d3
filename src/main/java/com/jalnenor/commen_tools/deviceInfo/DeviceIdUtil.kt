package com.jalnenor.commen_tools.deviceInfo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceIdUtil {

    /** The phone's ANDROID_ID, which stays the same for this app on this phone. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Huawei and Honor phones. */
    fun isHuaWei(): Boolean {
        val maker = Build.MANUFACTURER ?: return false
        return maker.equals("HUAWEI", ignoreCase = true) || maker.equals("HONOR", ignoreCase = true)
    }
}
