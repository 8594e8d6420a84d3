/*
 * Opens the capture record screen for the current device, passing the device as JSON under the
 * "dev_info" extra.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson

/**
 * 进入录制记录页面
 */
fun captureRecord(activity: DevHomePageActivity) {
    val context: Context = activity
    val bundle = Bundle().apply {
        // Gson writes a null device as the JSON text "null".
        putString("dev_info", Gson().toJson(activity.device))
    }
    val intent = Intent(context, CaptureActivity::class.java)
    intent.putExtras(bundle)
    if (context is Application) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(intent)
}
