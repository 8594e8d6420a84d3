/*
 * Streams a firmware file over HTTP into local storage on the calling thread and reports through
 * OtaModel UI messages: what 11 with the percent in arg3 after each chunk, 12 on completion, 13 on
 * failure and 13333 when the WiFi fallback fails. The two-argument downloadFile counts its calls
 * in downloadCount, and on a first failure it calls downloadFileOverWifi once on the same thread.
 * All three methods share one copy loop, stop early when the thread is interrupted, and hand the
 * outcome to reportEnd.
 */
package cn.com.jalnenor.ota_tool.util

import cn.com.jalnenor.baselib.BaseInitializer
import cn.com.jalnenor.baselib.base.UIMessage
import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.SpUtil
import cn.com.jalnenor.ota_tool.OtaModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Progress, completion and failure are posted to model; the returned connection only tells the
 * caller whether an exception occurred, by being null.
 */
class DownLoadApk(var model: OtaModel) {

    /**
     * Writes to firmwarePath plus the name stored under file_name, or a fixed default name when
     * none is stored; no timeouts are set and no retry is made.
     */
    fun downloadFile(urlString: String): HttpURLConnection? {
        var connection: HttpURLConnection? = null
        var inputStream: BufferedInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val url = URL(urlString)

            // A non-null mobileNetwork binds the connection to that network; otherwise
            // openConnection uses the process default network.
            if (BaseInitializer.mobileNetwork != null) {
                LogHelper.e("下载固件使用的网络是移动网络")
                connection = BaseInitializer.mobileNetwork!!.openConnection(url) as HttpURLConnection
            } else {
                LogHelper.e("下载固件使用的网络是WiFi")
                connection = url.openConnection() as HttpURLConnection
            }
            connection!!.connect()

            if (connection!!.responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = BufferedInputStream(connection.inputStream)
                var fileName = SpUtil.decodeString("file_name")
                if (fileName.isNullOrEmpty()) {
                    fileName = "FW98529Z.bin"
                    fileName = BaseInitializer.firmwarePath + "/" + fileName
                } else {
                    fileName = BaseInitializer.firmwarePath + "/" + fileName
                }
                outputStream = FileOutputStream(fileName)

                // The first read happens before the loop so the loop condition can test for -1,
                // end of stream.
                val buffer = ByteArray(1024)
                var bytesRead = inputStream.read(buffer)

                var total = 0f
                val fileLength = connection.contentLength
                var cancelled = false

                while (bytesRead != -1) {
                    // Thread.interrupted clears the interrupt flag while checking it, so a cancel
                    // is seen once per chunk, before that chunk is written.
                    if (Thread.interrupted()) {
                        cancelled = true
                        break
                    }

                    outputStream.write(buffer, 0, bytesRead)
                    total += bytesRead.toFloat()
                    // Percent of contentLength received so far, for example after three full reads
                    // of a 4096-byte file: 3072 / 4096 * 100 = 75.0.
                    val progress: Float = total / fileLength * 100
                    LogHelper.logE("progress:$progress")
                    val uiMessage = UIMessage()
                    uiMessage.arg3 = progress
                    uiMessage.what = 11
                    model.postUiMessageEvent(uiMessage)
                    bytesRead = inputStream.read(buffer)
                }

                outputStream.close()
                inputStream.close()

                connection.disconnect()
                reportEnd(cancelled, fileName)
            } else {
                LogHelper.e("下载错误：" + connection.responseCode + "--" + connection.responseMessage)
                model.postUiMessageEvent(UIMessage(13))
            }
            return connection
        } catch (e: Throwable) {
            LogHelper.e("下载错误：" + e.localizedMessage)
            releaseQuietly(inputStream, outputStream, connection)
            model.postUiMessageEvent(UIMessage(13))
            return null
        }
    }

    /**
     * Counts calls to the two-argument downloadFile since the last reset, and the value 1 marks a
     * first attempt that may fall back to WiFi. Success does not reset it, so callers use
     * setDownloadCount to start over.
     */
    private var downloadCount = 0

    fun getDownloadCount(): Int {
        return downloadCount
    }

    fun setDownloadCount(downloadCount: Int) {
        this.downloadCount = downloadCount
    }

    /**
     * Each close sits in its own try, so a failing close does not skip the rest; the file is
     * closed before the input and the connection.
     */
    private fun releaseQuietly(input: BufferedInputStream?, output: FileOutputStream?, connection: HttpURLConnection?) {
        try { output?.close() } catch (ignored: Throwable) { }
        try { input?.close() } catch (ignored: Throwable) { }
        try { connection?.disconnect() } catch (ignored: Throwable) { }
    }

    /**
     * Shared end step for all three download methods: a cancel deletes the file at path, and any
     * other outcome posts what 12.
     */
    private fun reportEnd(cancelled: Boolean, path: String) {
        if (cancelled) {
            // Cancelled by the user: the screen has already reset itself, so only the partial
            // file is removed.
            File(path).delete()
            LogHelper.e("下载中断")
        } else {
            LogHelper.e("completed")
            model.postUiMessageEvent(UIMessage(12))
        }
    }

    /**
     * Works like the one-argument form, but with a path the caller chooses, 15-second connect and
     * read timeouts, and a single fallback to downloadFileOverWifi on a first failure.
     */
    fun downloadFile(
        urlString: String, path: String
    ): HttpURLConnection? {
        var connection: HttpURLConnection? = null
        var inputStream: BufferedInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // Incremented before any work, so the error paths see 1 on a first call: 0 becomes 1,
            // and a failure resets it to 0 and falls back. If an earlier success left it at 1, the
            // next call makes it 2, and a failure then posts 13 directly.
            downloadCount += 1;
            val url = URL(urlString)

            if (BaseInitializer.mobileNetwork != null) {
                LogHelper.e("下载固件使用的网络是移动网络:${BaseInitializer.mobileNetwork}")
                connection = BaseInitializer.mobileNetwork!!.openConnection(url) as HttpURLConnection
            } else {
                LogHelper.e("下载固件使用的网络是WiFi")
                connection = url.openConnection() as HttpURLConnection
            }
            // 15000 ms each; a stalled server then ends in an exception and takes the catch path.
            connection!!.connectTimeout = 15000
            connection!!.readTimeout = 15000
            connection!!.connect()
            if (connection!!.responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = BufferedInputStream(connection!!.inputStream)
                outputStream = FileOutputStream(path)


                val buffer = ByteArray(1024)
                var bytesRead = inputStream.read(buffer)

                var total = 0f
                val fileLength = connection!!.contentLength
                var cancelled = false

                while (bytesRead != -1) {
                    if (Thread.interrupted()) {
                        cancelled = true
                        break
                    }

                    outputStream.write(buffer, 0, bytesRead)
                    total += bytesRead.toFloat()
                    val progress: Float = total / fileLength * 100
                    LogHelper.logE("progress:$progress")
                    val uiMessage = UIMessage()
                    uiMessage.arg3 = progress
                    uiMessage.what = 11
                    model.postUiMessageEvent(uiMessage)
                    bytesRead = inputStream.read(buffer)
                }

                outputStream.close()
                inputStream.close()

                connection!!.disconnect()


                reportEnd(cancelled, path)
            } else {
                LogHelper.e("下载错误：" + connection!!.responseCode + "--" + connection!!.responseMessage + "--downloadCount:" + downloadCount)
                // First failure: retry once over the WiFi network
                if (downloadCount == 1) {
                    downloadCount = 0;
                    // The fallback runs synchronously here and posts its own result; its return
                    // value is ignored, and this method returns the failed connection.
                    downloadFileOverWifi(urlString, path)
                } else {
                    model.postUiMessageEvent(UIMessage(13))
                }
            }
            return connection
        } catch (e: Throwable) {
            LogHelper.e("下载错误：" + e.localizedMessage + "--downloadCount:" + downloadCount)
            releaseQuietly(inputStream, outputStream, connection)
            if (downloadCount == 1) {
                downloadCount = 0;
                // Same one-time fallback for thrown errors, run after the partial streams are
                // released so the fallback can reopen the same path.
                downloadFileOverWifi(urlString, path)
            } else {
                model.postUiMessageEvent(UIMessage(13))
            }

            return null
        }
    }

    /**
     * Retry path: it binds to wifiNetwork when known, or else the default network, leaves
     * downloadCount untouched, never retries, and reports failure as what 13333 instead of 13.
     */
    fun downloadFileOverWifi(
        urlString: String, path: String
    ): HttpURLConnection? {
        var connection: HttpURLConnection? = null
        var inputStream: BufferedInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val url = URL(urlString)

            if (BaseInitializer.wifiNetwork != null) {
                LogHelper.e("下载固件使用的网络是Wifi网络:${BaseInitializer.wifiNetwork}")
                connection = BaseInitializer.wifiNetwork!!.openConnection(url) as HttpURLConnection
            } else {
                LogHelper.e("下载固件使用的网络是WiFi")
                connection = url.openConnection() as HttpURLConnection
            }
            connection!!.connectTimeout = 15000
            connection!!.readTimeout = 15000
            connection!!.connect()
            if (connection!!.responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = BufferedInputStream(connection!!.inputStream)
                outputStream = FileOutputStream(path)


                val buffer = ByteArray(1024)
                var bytesRead = inputStream.read(buffer)

                var total = 0f
                val fileLength = connection!!.contentLength
                var cancelled = false

                while (bytesRead != -1) {
                    if (Thread.interrupted()) {
                        cancelled = true
                        break
                    }

                    outputStream.write(buffer, 0, bytesRead)
                    total += bytesRead.toFloat()
                    val progress: Float = total / fileLength * 100
                    LogHelper.logE("progress:$progress")
                    val uiMessage = UIMessage()
                    uiMessage.arg3 = progress
                    uiMessage.what = 11
                    model.postUiMessageEvent(uiMessage)
                    bytesRead = inputStream.read(buffer)
                }

                outputStream.close()
                inputStream.close()

                connection!!.disconnect()


                reportEnd(cancelled, path)
            } else {
                model.postUiMessageEvent(UIMessage(13333))
            }
            return connection
        } catch (e: Throwable) {
            LogHelper.e("下载错误：" + e.localizedMessage)
            releaseQuietly(inputStream, outputStream, connection)

            model.postUiMessageEvent(UIMessage(13333))
            return null
        }
    }
}
