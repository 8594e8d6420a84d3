package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.fourth.R
import com.google.gson.Gson

/**
 * Starts the flow detail screen for the current device.
 *
 * If the current [DevHomePageActivity.device] has an empty ICCID, a toast is shown
 * indicating there is no traffic information. Otherwise, a new intent is created
 * with the device information in JSON format and `FlowActivity` is launched.
 *
 * The `dev_info` bundle extra contains the JSON representation of the full
 * [DevHomePageActivity.device] object.
 */
fun DevHomePageActivity.startFlowFromDevice() {
    val devHomePageActivity = this
    devHomePageActivity.run {
        // A null device gives a null iccid, so it is treated like an empty ICCID. FlowActivity
        // opens only when the ICCID is non-empty.
        if (device?.iccid.isNullOrEmpty()) {
            toastStr(getString(R.string.no_flow_info))
        } else {
            val context: Context = devHomePageActivity
            val buffer = Bundle()
            val gson = Gson()
            buffer.putString("dev_info", gson.toJson(device))
            val intent = Intent(context, FlowActivity::class.java)
            // The whole device goes over as JSON under "dev_info", so any reader must parse that
            // key as the same type.
            intent.putExtras(buffer)
            // Starting from a non-activity context needs a new task
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
