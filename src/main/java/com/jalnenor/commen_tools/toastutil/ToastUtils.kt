/*
 * Extension and top-level helpers show a centred toast with white text on a black background,
 * using the blankj ToastUtils library. Before showing, each helper drops messages that start with
 * fixed network-error texts. The Activity and Fragment extensions do the filtering and styling.
 * The top-level functions pick the Activity variant when the Context is an Activity, and otherwise
 * call the library's plain long or short toast.
 */
package com.jalnenor.commen_tools.toastutil

import android.app.Activity
import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils

/**
 * Toast統一提示
 */
fun Activity.toastStr(message: String) {
    // These prefix checks are case-sensitive and return without any toast, so "timeout" is dropped
    // but "Timeout" is shown; unlike the other overloads, this one still shows "Failed to connect
    // to …" and "Connection reset" texts.
    if (message.startsWith("HTTP")) {
        //エラーコードは無視する
        return
    }
    if (message.startsWith("Unable")) {
        return
    }
    if (message.startsWith("timeout")) {
        return
    }
    // make() builds a new configuration for each call, so styling never carries over between
    // toasts.
    ToastUtils.make().apply {
        setGravity(Gravity.CENTER,0,0)
        setBgColor(ContextCompat.getColor(this@toastStr, android.R.color.black))
        setTextColor(ContextCompat.getColor(this@toastStr, android.R.color.white))
        setDurationIsLong(true)
    }.show(message)
}

fun Activity.toastStr(message: String,isLong:Boolean) {
    if (message.startsWith("HTTP")) {
        //エラーコードは無視する
        return
    }
    if (message.startsWith("Unable")) {
        return
    }
    if (message.startsWith("timeout")) {
        return
    }
    // ignoreCase is true, so "failed to connect to host" is dropped as well.
    if (message.startsWith("Failed to connect to", true)) {
        return
    }
    if (message.contains("Connection reset", true)) {
        return
    }
    ToastUtils.make().apply {
        setGravity(Gravity.CENTER,0,0)
        setBgColor(ContextCompat.getColor(this@toastStr, android.R.color.black))
        setTextColor(ContextCompat.getColor(this@toastStr, android.R.color.white))
        setDurationIsLong(isLong)
    }.show(message)
}

fun Fragment.toastStr(message: String) {
    if (message.startsWith("HTTP")) {
        //エラーコードは無視する
        return
    }
    if (message.startsWith("Unable")) {
        return
    }

    if (message.contains("Connection reset", true)) {
        return
    }
    if (message.startsWith("Failed to connect to", true)) {
        return
    }
    if (message.startsWith("timeout")) {
        return
    }
    ToastUtils.make().apply {
        setGravity(Gravity.CENTER,0,0)
        // requireContext() throws IllegalStateException when the fragment is not attached; this
        // variant sets no duration, so the library default applies.
        setBgColor(ContextCompat.getColor(requireContext(), android.R.color.black))
        setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
    }.show(message)
}

/**
 * toastStr(context, message): in an Activity the same toast as Activity.toastStr; elsewhere a plain
 * long toast.
 */
fun toastStr(context: Context, message: String) {
    // A non-Activity context skips every filter, so "HTTP 500" would still appear here.
    if (context is Activity) context.toastStr(message) else ToastUtils.showLong(message)
}

fun toastStr(context: Context, message: String, isLong: Boolean) {
    if (context is Activity) context.toastStr(message, isLong) else if (isLong) ToastUtils.showLong(message) else ToastUtils.showShort(message)
}

/**
 * The Fragment.toastStr extension compiles to a static toastStr(Fragment, String), so this
 * function needs another JVM name to avoid a clashing signature.
 */
@JvmName("toastStrInFragment")
fun toastStr(fragment: Fragment, message: String) {
    fragment.toastStr(message)
}
