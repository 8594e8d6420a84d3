/*
 * Downloads a list of remote files one at a time on a single worker thread into the app's external
 * Downloads/Lingdu/<pathType> folder, and passes each finished file to
 * MediaStoreUtils.copyFileToGallery. start fires the start listener and begins at index 0. Each
 * finished file queues the next index, so files complete in order, and the complete listener gets
 * the count only after the last one. A failure reports the URL and ends the chain. cancel sets a
 * flag, stops the executor and deletes the file in progress.
 */
package cn.com.jalnenor.azdome.utils

import android.os.Environment
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile
import cn.com.privemex.utils.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FileDownloader(
    private val urls: List<DataFile>,
    private val pathType: String,
    private val downloadCompleteListener: OnDownloadCompleteListener?,
    private val downloadErrorListener: OnDownloadErrorListener?,
    private val startListener: DownloadStartListener?,
) {
    /**
     * A single thread keeps tasks from overlapping. Each task queues its successor from inside
     * itself.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(1)


    /**
     * cancel writes this flag on another thread while the copy loop reads it, so it is volatile.
     */
    @Volatile
    private var isCancelled = false
    private var downingFile: File? = null
    fun start(progressListener: DownloadProgressListener) {
        startListener?.start()
        downloadNext(0, progressListener)
    }

    fun cancel() {
        this.isCancelled = true
        executor.shutdownNow()
        if (downingFile != null && downingFile?.exists() == true) downingFile?.delete()
    }


    private fun downloadNext(index: Int, progressListener: DownloadProgressListener?) {
        if (isCancelled){
            return
        }
        // Past the last index, the executor is shut down and the count is reported. For example, 3
        // URLs finish when index reaches 3.
        if (index >= urls.size) {
            executor.shutdown()
            downloadCompleteListener?.onDownloadComplete(urls.size)
            return
        }

        executor.execute {

            val url = URL(urls[index].getmRemoteRawUrl())
            val connection =
                url.openConnection() as HttpURLConnection

            connection.connectTimeout = 60000
            connection.readTimeout = 60000
            connection.requestMethod = "GET"
            val filePath =
                AppUtils.getContext()
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path + "/Lingdu/" + pathType + "/"
            var i = 0
            try {
                val totalSize = connection.contentLength
                // Without a Content-Length the size is -1, and the file is rejected because
                // progress divides by it.
                if (totalSize == -1) {
                    throw Exception("Can't get file size")
                }
                val input = connection.inputStream
                var fileName = urls[index].getmFileName()
                val fileDir = File(filePath)

                fileDir.takeIf { !it.exists() }?.mkdirs()

                val file: File = File(filePath + fileName)
                // The canonical-path check rejects names that would resolve outside the target
                // folder.
                if (!isInsideDir(fileDir, file)) {
                    throw Exception("Invalid file name: $fileName")
                }
                downingFile = file
                if (!file.exists()) {
                    file.createNewFile()
                }

                val fos = FileOutputStream(file)

                try {
                    val buffer = ByteArray(4096)
                    var bytesRead: Int = 0
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        if (isCancelled) break
                        fos.write(buffer, 0, bytesRead)
                        i += bytesRead
                        // Progress is a percentage of bytes copied; 2048 of 8192 bytes gives 25.0.
                        var progress = (i.toFloat() / totalSize) * 100

                        progressListener?.onProgress(index, progress, urls.size)
                    }
                } finally {
                    fos.close()
                    input.close()
                }
                // A cancelled copy leaves a partial file, so it is removed and no next index is
                // queued.
                if (isCancelled) {
                    if (file.exists()) file.delete()
                    return@execute
                }

                // 下载完成，触发回调
                MediaStoreUtils.copyFileToGallery(file)
                progressListener?.onComplete(file, fileName!!)

                downloadNext(index + 1, progressListener)
            } catch (e: Exception) {
                // Deletes any partial file for this entry, with the same containment check, before
                // reporting the error.
                var fault_file = File(filePath + urls[index].getmFileName())
                if (isInsideDir(File(filePath), fault_file) && fault_file.exists()) {
                    fault_file.delete()
                }
                downloadErrorListener?.onDownloadError(url.toString(), e)

            } finally {
                connection.disconnect()
            }

        }
    }


    /**
     * Appending the separator stops a sibling folder such as abc2 from matching abc. A failure
     * resolving either path counts as outside.
     */
    private fun isInsideDir(dir: File, file: File): Boolean = runCatching {
        file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
    }.getOrDefault(false)

    interface OnDownloadCompleteListener {
        fun onDownloadComplete(num: Int)
    }

    interface OnDownloadErrorListener {
        fun onDownloadError(url: String?, error: Exception?)
    }

    interface DownloadProgressListener {
        fun onProgress(index: Int, current: Float, total: Int)

        fun onComplete(file: File?, fileName: String)
    }

    interface DownloadStartListener {
        fun start()
    }

}
