/*
 * Dialog that downloads the device log archive over HTTP into the device-log folder once its views
 * are set up, and reports the outcome once through the listener given to newInstance. The cancel
 * button and the OkHttp callbacks share call and isCancel: the button sets the flag before
 * cancelling the call, so a callback that runs afterwards reports onCancel instead of a failure.
 * Errors raised before the request is queued are reported through onFail from the outer catch.
 */
package com.jalnenor.logmanager.view

import cn.com.jalnenor.azdome.constant.Constant
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalnenor.logmanager.databinding.LayoutDownloadTipBinding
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

class DownloadProgressDialog : BaseDialogFragment<LayoutDownloadTipBinding>() {

    /**
     * The queued request, kept so the cancel button can abort it; null until the first download is
     * queued.
     */
    private var call: Call? = null
    /**
     * Set by the cancel button and read on the OkHttp callback thread; reset to false before each
     * new download.
     */
    private var isCancel: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutDownloadTipBinding {
        return LayoutDownloadTipBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.tvCancel.setOnClickListener {
            isCancel = true
            // If no request was queued, or it has already finished, no callback follows, so this
            // click produces no onCancel.
            call?.cancel()
            Log.e("download Device Log", "download log on user cancel")
            dismissDialog()
        }
        // The download starts only while a context is attached and newInstance set the listener
        // (a dialog recreated by the system has none), and it starts again each time the view is
        // recreated.
        context?.takeIf { ::mListener.isInitialized }?.apply {
            isCancel = false
            downloadDeviceLog(
                this,
                "http://" + Constant.gsHost() + "/cgi-bin/Config.cgi?action=download&property=devlog",
                "DashCamLogs.tar.gz"
            )
        }
    }

    override fun getDialogWidth(): Int {
        return super.getDialogWidth() - dp2px(18f)
    }
    override fun getDimAmount() = 0.6f

    lateinit var mListener: DownloadListener

    companion object {
        /**
         * Sets the listener that initViews checks before starting the download; a dialog made with
         * the plain constructor never downloads.
         */
        fun newInstance(onDownloadListener: DownloadListener): DownloadProgressDialog {
            val dialog = DownloadProgressDialog()
            dialog.mListener = onDownloadListener
            return dialog
        }
    }

    interface DownloadListener {
        fun onFail(msg: String)
        fun onSuccess(file: File)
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
                // When the folder cannot be created, onFail is reported and no request is queued,
                // so call keeps its earlier value.
                if (!parentDir.mkdirs()) {
                    Log.e("jdoe", "创建目录失败")
                    mListener.onFail("创建目录失败")
                    return
                }
            }

            // Any earlier archive at this path is deleted before the request is queued.
            if (file.exists()) {
                file.delete()
            }

            call = client.newCall(request)
            // enqueue returns at once; the callbacks below run later on an OkHttp thread, outside
            // the surrounding try.
            call!!.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // After onCancel the handler stops, so nothing else is reported.
                    if (isCancel) {
                        mListener.onCancel()
                        response.close()
                        return
                    }
                    val contentType = response.header("Content-Type")
                    // contentLength is -1 when the server sends no length; here it is only logged
                    // and is not compared with the bytes written.
                    val contentLength = response.body?.contentLength()
                    Log.e("jdoe", "响应Content-Type: ${contentType}, 内容大小: ${contentLength} bytes")

                    // isSuccessful covers status codes 200 to 299; any other status closes the
                    // body and reports onFail without writing the file.
                    if (response.isSuccessful) {
                        // The whole body is streamed to the file. A write error here is reported
                        // through onFail, or through onCancel when the user cancelled.
                        try {
                            file.sink().buffer().use { sink -> sink.writeAll(response.body!!.source()) }
                        } catch (e: IOException) {
                            if (isCancel) {
                                mListener.onCancel()
                            } else {
                                Log.e("jdoe", "下载失败")
                                mListener.onFail("下载失败:"+e.message)
                            }
                            return
                        } finally {
                            response.close()
                        }
                        Log.e("jdoe", "下载成功")
                        mListener.onSuccess(file)
                    } else {
                        response.close()
                        Log.e("jdoe", "响应失败")
                        mListener.onFail("响应失败")
                    }
                }

                // call.cancel() also lands here as an IOException; a user cancel is reported
                // only through onCancel.
                override fun onFailure(call: Call, e: IOException) {
                    if (isCancel) {
                        mListener.onCancel()
                        return
                    }
                    Log.e("jdoe", "请求失败:"+e.message)
                    mListener.onFail("请求失败:"+e.message)
                }
            })
        } catch (e: Exception) {
            // Reached only by errors thrown before enqueue, such as a malformed URL given to the
            // request builder.
            e.printStackTrace()
            Log.e("jdoe", "下载失败")
            mListener.onFail("下载失败:"+e.message)
        }
    }

}
