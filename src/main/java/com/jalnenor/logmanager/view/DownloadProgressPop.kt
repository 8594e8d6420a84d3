/*
 * Popup form of the device log download: the same request, file handling and cancel flag as the
 * dialog, but the listener is set through the chainable setDownloadListener instead of a factory.
 * initViews wires the cancel button and starts the download straight away without checking for a
 * listener, so setDownloadListener has to be called before initViews runs, since every report goes
 * through mListener with !!. As in the dialog, the cancel flag is set before the call is
 * cancelled, so late callbacks report onCancel.
 */
package com.jalnenor.logmanager.view

import cn.com.jalnenor.azdome.constant.Constant
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.jalnenor.logmanager.databinding.LayoutDownloadTipBinding
import com.jalnenor.logmanager.util.BasePopWindow
import com.jalnenor.logmanager.util.getDeviceLogDownloadPath
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink

class DownloadProgressPop(context: Context) : BasePopWindow<LayoutDownloadTipBinding>(context) {

    private var mListener: DownloadListener? = null
    private var call: Call? = null
    /**
     * Set by the cancel button, read by the OkHttp callbacks, and cleared just before each
     * download starts.
     */
    private var isCancel: Boolean = false

    override fun inflateBinding(layoutInflater: LayoutInflater): LayoutDownloadTipBinding {
        return LayoutDownloadTipBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.tvCancel.setOnClickListener {
            isCancel = true
            // Cancelling while no request is queued, or after it has finished, produces no
            // callback and so no onCancel.
            call?.cancel()
            Log.e("download Device Log", "download log on user cancel")
            dismiss()
        }
        // Cleared before queuing so a flag left by an earlier cancel does not turn this download's
        // result into onCancel.
        isCancel = false
        downloadDeviceLog(
            context, "http://" + Constant.gsHost() + "/cgi-bin/Config.cgi?action=download&property=devlog",
            "DashCamLogs.tar.gz"
        )
    }

    /**
     * Returns this so it can be chained after construction; a later call replaces the listener for
     * reports not yet delivered.
     */
    fun setDownloadListener(downloadListener: DownloadListener): DownloadProgressPop {
        mListener = downloadListener
        return this
    }

    interface DownloadListener {
        fun onSuccess(file: File)
        fun onFail(msg: String)
        fun onCancel()
    }

    private fun downloadDeviceLog(context: Context, url: String, fileName: String) {
        try {
            val client = OkHttpClient.Builder().build()
            val request = Request.Builder().url(url).build()
            val rootPath = getDeviceLogDownloadPath(context)
            val file = File(rootPath, fileName)

            val parentDir = file.parentFile
            if (parentDir != null && !parentDir.exists()) {
                // If the folder cannot be created, onFail is reported and no request is queued.
                if (!parentDir.mkdirs()) {
                    Log.e("jdoe", "创建目录失败")
                    mListener!!.onFail("创建目录失败")
                    return
                }
            }

            // Any earlier archive at this path is deleted before the request is queued.
            if (file.exists()) {
                file.delete()
            }

            call = client.newCall(request)
            // enqueue returns immediately; the callbacks run later on an OkHttp thread.
            call!!.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // After onCancel the handler stops, so nothing else is reported.
                    if (isCancel) {
                        mListener!!.onCancel()
                        response.close()
                        return
                    }
                    val contentType = response.header("Content-Type")
                    // -1 when the server sends no length; the value is only logged.
                    val contentLength = response.body?.contentLength()
                    Log.e("jdoe", "响应Content-Type: ${contentType}, 内容大小: ${contentLength} bytes")

                    // Statuses outside 200 to 299 skip the write, close the body and report
                    // onFail.
                    if (response.isSuccessful) {
                        // A write error here is caught locally, because the outer try does not
                        // cover the callback; after a user cancel it is reported through onCancel.
                        try {
                            file.sink().buffer().use { sink -> sink.writeAll(response.body!!.source()) }
                        } catch (e: IOException) {
                            if (isCancel) {
                                mListener!!.onCancel()
                            } else {
                                Log.e("jdoe", "下载失败")
                                mListener!!.onFail("下载失败:" + e.message)
                            }
                            return
                        } finally {
                            response.close()
                        }
                        Log.e("jdoe", "下载成功")
                        mListener!!.onSuccess(file)
                    } else {
                        response.close()
                        Log.e("jdoe", "响应失败")
                        mListener!!.onFail("响应失败")
                    }
                }

                // A user cancel arrives here as an IOException and is reported only through
                // onCancel.
                override fun onFailure(call: Call, e: IOException) {
                    if (isCancel) {
                        mListener!!.onCancel()
                        return
                    }
                    Log.e("jdoe", "请求失败:" + e.message)
                    mListener!!.onFail("请求失败:" + e.message)
                }
            })
        } catch (e: Exception) {
            // Only failures raised before enqueue reach this catch, such as a malformed URL.
            e.printStackTrace()
            Log.e("jdoe", "下载失败")
            mListener!!.onFail("下载失败:" + e.message)
        }
    }

}
