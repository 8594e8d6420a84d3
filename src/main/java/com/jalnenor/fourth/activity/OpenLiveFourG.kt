/*
 * Opens the live view screen for the current device, unless the device's status sends it to a
 * loading indicator or a wake-up call instead. On the normal path it stops location scanning,
 * passes the device to the new screen as JSON and starts that screen.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 打开直播
suspend fun DevHomePageActivity.openLiveFourG() {
    // Runs on the main thread because it updates views and starts an activity, so callers may
    // suspend from any dispatcher.
    withContext(Dispatchers.Main) {
        if (device != null && device!!.status == 0) {
            showCaptureLoading(4)
            return@withContext
        } else if (device != null && device!!.status == 3) {
            awakenDev()
            return@withContext
        }
        // 停止扫描定位信息
        locationJob?.cancel()
        // 打开直播界面
        val bundle = Bundle()
        val devInfo = Gson().toJson(device)
        bundle.putString("dev_info", devInfo)
        val intent = this@openLiveFourG.let {
            Intent(it, LiveFourGActivity::class.java).apply {
                putExtras(bundle)
                // The new-task flag is set only when starting from an Application context, which
                // has no activity task of its own.
                if (it is Application) {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        }
        this@openLiveFourG.startActivity(intent)
    }
}
