/*
 * Downloads a list of URLs one after another, writing URL i to filenames[i] and reporting gpss[i]
 * when that file is done. start begins at index 0, and each finished file schedules the next index
 * from inside the worker, so only one file downloads at a time. After the last file, the executor
 * shuts down and the completion listener fires. An error deletes the partial file and ends the
 * chain. cancel stops the chain at the next buffer read or before the next file. completedCount
 * tracks how many leading files are whole, so deleteUnfinishedFiles can remove the rest.
 */
package com.brisarel.motorcyclelib.util

import cn.com.privemex.utils.LogHelper

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class FileDownloader(
    private val urls: List<String>,
    private val gpss: List<String>,
    private val filenames: List<String>,
    private val downloadCompleteListener: OnDownloadCompleteListener?,
    private val downloadErrorListener: OnDownloadErrorListener?
) {

    /**
     * A single thread keeps the files in list order.
     */
    private val executor = Executors.newFixedThreadPool(1)

    @Volatile
    private var isCancelled = false

    /**
     * The worker writes this and the caller of deleteUnfinishedFiles reads it, hence volatile.
     */
    @Volatile
    private var completedCount = 0

    fun start(progressListener: DownloadProgressListener) {
        downloadNext(0, progressListener)
    }

    fun cancel() {
        isCancelled = true
        // shutdownNow interrupts the running task and drops queued ones, and the read loop also
        // checks isCancelled on every buffer.
        executor.shutdownNow()
    }

    fun deleteUnfinishedFiles() {
        // For example, with 5 filenames and completedCount 2, the files at indices 2 to 4 are
        // deleted, including one left half written by a cancel.
        filenames.drop(completedCount).forEach { filename ->
            val file = File(filename)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    private fun downloadNext(index: Int, progressListener: DownloadProgressListener?) {
        if (isCancelled) {
            return
        }

        // This case also covers an empty URL list: completion then reports 0 at once, on the
        // caller's thread.
        if (index >= urls.size) {
            executor.shutdown()
            downloadCompleteListener?.onDownloadComplete(urls.size)
            return
        }

        executor.execute {
            val url = URL(urls[index])
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.requestMethod = "GET"

            try {
                val fileSize = connection.contentLength
                // Without a content length the percentage cannot be computed, so a missing length
                // counts as a failed download.
                if (fileSize == -1) {
                    throw Exception("Can't get file size")
                }

                val file = File(filenames[index])
                connection.inputStream.use { inputStream -> file.outputStream().use { outputStream ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                var totalBytesRead = 0

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    if (isCancelled) {
                        return@execute
                    }
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead
                    // For example, 2048 of 8192 bytes read gives 25.0.
                    val progress = ((totalBytesRead.toFloat() / fileSize.toFloat()) * 100).toFloat()
                    // 下载进度
                    progressListener?.onProgress(index, progress, urls.size)
                }

                } }
                // This is set only after both streams are closed, so the count never includes a
                // partly written file.
                completedCount = index + 1

                // 下载完成
                progressListener?.onComplete(gpss[index], file, file.name)

                // 下载下一个文件
                downloadNext(index + 1, progressListener)

            } catch (e: Exception) {
                // 处理下载异常
                val msg = "Failed to download file at $url"
                LogHelper.e(msg)
                // 删除错误文件
                val file = File(filenames[index])
                if (file.exists()) {
                    file.delete()
                }
                // No further index is scheduled after an error, so the completion listener is not
                // called for this run.
                downloadErrorListener?.onDownloadError(url.toString(), e)

            } finally {
                connection.disconnect()
            }
        }
    }


    interface DownloadProgressListener {
        fun onProgress(index: Int, current: Float, total: Int)
        fun onComplete(url: String, file: File, fileName: String)
    }

    interface OnDownloadCompleteListener {
        fun onDownloadComplete(num: Int)
    }

    interface OnDownloadErrorListener {
        fun onDownloadError(url: String, error: Exception)
    }
}
