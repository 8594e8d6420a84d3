/*
 * Sets up the Logger library and gives the app short static calls into it. `init` registers two
 * adapters, a logcat adapter and a disk adapter built on `SizeLimitedLogStrategy`, so `init` must
 * run before any helper below for output to reach them. Each helper forwards its message at a
 * fixed priority, and the two-argument forms set a one-off tag through `Logger.t`.
 */
package com.jalnenor.commen_tools.logutil

import android.content.Context
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import java.io.File

object LogHelper {
    private val TAG = "LogHelper"

    fun init(context: Context) {
        // Logcat output hides thread info, prints one stack frame with one extra frame skipped,
        // and uses the `LogHelper` tag when a call gives none.
        val strategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(1)
            .methodOffset(1)
            .tag(TAG)
            .build()

        // Returning true lets every priority and tag through to logcat.
        Logger.addLogAdapter(object : AndroidLogAdapter(strategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return true
            }
        })

        var file = File(context.getExternalFilesDir(null), "lndu.log")
        if (!file.exists()) {
            // If creating the file fails, the stack trace is only printed and `init` still
            // registers the disk adapter.
            try {
                file.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The size limit is 1024 * 1024 = 1,048,576 bytes.
        var obtain = SizeLimitedLogStrategy(file, (1024 * 1024).toLong())
        Logger.addLogAdapter(DiskLogAdapter(obtain))
    }

    fun logV(TAG: String, msg: String) {
        Logger.t(TAG).v(msg)
    }

    fun logE(TAG: String, msg: String) {
        Logger.t(TAG).e(msg)
    }

    fun logD(tag: String, msg: String) {
        Logger.t(tag).d(msg)
    }

    fun i(msg: String) {
        Logger.i(msg)
    }

    fun d(msg: String) {
        // Only this debug overload prefixes the message with a fixed marker.
        Logger.d("aaabbb "+msg)
    }

    fun e(msg: String) {
        Logger.e(msg)
    }

    /**
     * Routes to error priority, the same as `e(msg)`.
     */
    fun log(msg: String) {
        Logger.e(msg)
    }

    fun v(msg: String) {
        Logger.v(msg)
    }

    fun i(tag: String, msg: String) {
        Logger.t(tag).i(msg)
    }

    fun d(tag: String, msg: String) {
        Logger.t(tag).d(msg)
    }

    fun e(tag: String, msg: String) {
        Logger.t(tag).e(msg)
    }

    fun v(tag: String, msg: String) {
        Logger.t(tag).v(msg)
    }
}
