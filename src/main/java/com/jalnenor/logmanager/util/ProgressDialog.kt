package com.jalnenor.logmanager.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jalnenor.logmanager.R

/**
 * A plain wait dialog (spinner and text) shown while the GS cam switches its log mode and reboots.
 */
class ProgressDialog(context: Context) : Dialog(context) {
    init {
        setCancelable(false)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val pad = dp2px(context, 24f)
        layout.setPadding(pad, pad, pad, pad)
        layout.addView(ProgressBar(context))
        val text = TextView(context)
        text.setText(R.string.device_log_connecting)
        layout.addView(text)
        setContentView(layout)
    }
}
