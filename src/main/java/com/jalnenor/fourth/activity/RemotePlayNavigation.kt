/*
 * Opens the remote playback route with the device passed as JSON and returns the navigation
 * result, or null when there is no device.
 */
package com.jalnenor.fourth.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson

fun DevHomePageActivity.remotePlayNavigation(): Any? {
    return if (device != null) {
        val devInfo = Gson().toJson(device)
        ARouter.getInstance().build("/remote/play_activity")
            .withString("dev_info", devInfo).navigation()
    } else null
}
