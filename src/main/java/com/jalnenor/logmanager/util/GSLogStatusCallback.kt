package com.jalnenor.logmanager.util

import android.annotation.SuppressLint
import android.util.Log
import com.jalnenor.logmanager.util.TypeRecognitionUtil.Companion.TAG
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes the continuation with false on any network failure. On a response, it resumes with true
 * only when the body contains "ON".
 */
class GSLogStatusCallback(private val continuation: CancellableContinuation<Boolean>) : Callback {
    @SuppressLint("LongLogTag")
    override fun onFailure(call: Call, e: IOException) {
        Log.d(TAG, "getGSLogStatus onFailure = ${e.message}")
        continuation.resume(false)
    }

    @SuppressLint("LongLogTag")
    override fun onResponse(call: Call, response: Response) {
        val bodyStr = try {
            response.body?.string()!!
        } catch (e: IOException) {
            Log.d(TAG, "getGSLogStatus onResponse read error = ${e.message}")
            continuation.resume(false)
            return
        }
        // The check is a case-sensitive substring match: "LOG=ON" gives true, while "on" gives
        // false.
        val logStatus = bodyStr.isNotEmpty() && bodyStr.contains("ON")
        Log.d(TAG, "getGSLogStatus bodyStr:$bodyStr" +" >> logstatus: $logStatus")
        continuation.resume(logStatus)  // 设置返回值为 Boolean 类型的 logStatus
    }
}
