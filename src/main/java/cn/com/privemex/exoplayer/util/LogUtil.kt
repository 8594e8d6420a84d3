/*
 * Wraps android.util.Log so each call writes only while the shared isDebug flag is true, and it
 * starts false. The single-argument e sends its message through eInChunks, which splits long
 * messages. eInChunks does not check the flag itself.
 */
package cn.com.privemex.exoplayer.util

import android.util.Log

/**
 * 模块内的日志工具类，控制日志输出
 */
object LogUtil {

    private const val TAG = "LogUtil"
    var isDebug = false

    fun d(tag: String = TAG, message: String) {
        if (isDebug) {
            Log.d(tag, message)
        }
    }

    fun d(message: String) {
        if (isDebug) {
            Log.d(TAG, message)
        }
    }

    fun i(tag: String = TAG, message: String) {
        if (isDebug) {
            Log.i(tag, message)
        }
    }

    fun w(tag: String = TAG, message: String) {
        if (isDebug) {
            Log.w(tag, message)
        }
    }

    fun e(tag: String = TAG, message: String, throwable: Throwable? = null) {
        if (isDebug) {
            Log.e(tag, message, throwable)
        }
    }
    fun e( message: String) {
        if (isDebug) {
            eInChunks(TAG, message)
        }
    }
    // 日志过长时分段输出
    fun eInChunks(tag: String, msg: String) {
        var msg = msg
        // Each chunk is 2001 minus the tag length. With the tag "LogUtil" (7 characters), chunks
        // are 1994 characters, so a 4000-character message logs as 1994, 1994 and then 12
        // characters.
        val LOG_MAX_LENGTH = 2001 - tag.length
        while (msg.length > LOG_MAX_LENGTH) {
            val sbu = msg.substring(0, LOG_MAX_LENGTH)
            Log.e(tag, sbu)
            msg = msg.substring(LOG_MAX_LENGTH)
        }
        // The remainder is at most one chunk long and is always logged, even if it is empty.
        Log.e(tag, msg)
    }
}
