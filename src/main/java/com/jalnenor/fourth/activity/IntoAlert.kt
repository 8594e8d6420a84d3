/*
 * Opens the event alarm screen, handing over the current device serialized by Gson as the
 * "dev_info" string extra.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson

/**
 * 进入告警
 */
fun intoAlert(activity: DevHomePageActivity) {
    val context: Context = activity
    val bundle = Bundle().apply {
        // A null device is sent as the JSON text "null".
        putString("dev_info", Gson().toJson(activity.device))
    }
    val intent = Intent(context, EventAlarmActivity::class.java)
    intent.putExtras(bundle)
    if (context is Application) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(intent)
}
