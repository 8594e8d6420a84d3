/*
 * Downloads a batch of files over HTTP into a folder chosen by category and reports progress,
 * completion and errors to the caller's Handler as Messages. downloadMoreList turns the File
 * entries into three lists (media URLs, GPS URLs and local paths) and hands them to a
 * FileDownloader whose listeners post the messages. As each file finishes it is passed to
 * ToolUtil, and a companion text file is fetched by downloadFile into GPS_PATH on its own thread.
 * isInsideDir checks the names on both paths so that a name cannot resolve outside its target
 * folder.
 */
package com.jalnenor.huawei.link.util

import android.os.Handler
import android.os.Message
import cn.com.privemex.global.GlobalApplication
import cn.com.privemex.utils.LogHelper
import cn.com.privemex.utils.ToolUtil
import com.brisarel.motorcyclelib.Constant
import com.brisarel.motorcyclelib.entity.File
import com.brisarel.motorcyclelib.util.FileDownloader
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * handler receives every progress, completion and error Message that the downloader listeners
 * post.
 */
class DownLoadUtil(var handler: Handler) {
    /**
     * Stays null until downloadMoreList runs, and is replaced on each later call, so cancel
     * reaches only the latest batch.
     */
    private var fileDownloader: FileDownloader? = null
    /**
     * selectPos 0, 1 and 2 pick PHOTO_PATH, MOVIE_PATH and RO_PATH; GPS_PATH receives only the
     * files saved by downloadFile.
     */
    private var PHOTO_PATH =  "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/"
    private var MOVIE_PATH =  "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/"
    private var RO_PATH =  "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/"
    private var GPS_PATH = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/GPS/"

    /**
     * The three folders are created on every call whatever selectPos is; the folder and the path
     * list depend on selectPos.
     */
    fun downloadMoreList(selectPos: Int, list: List<File>) {
        val downloadList: MutableList<String> = ArrayList()
        val gpsList: MutableList<String> = ArrayList()
        val pathList: MutableList<String> = ArrayList()
        if (!java.io.File(PHOTO_PATH).exists()) {
            java.io.File(PHOTO_PATH).mkdirs() // 创建文件夹及其父级目录
        }
        if (!java.io.File(MOVIE_PATH).exists()) {
            java.io.File(MOVIE_PATH).mkdirs() // 创建文件夹及其父级目录
        }
        if (!java.io.File(RO_PATH).exists()) {
            java.io.File(RO_PATH).mkdirs() // 创建文件夹及其父级目录
        }
        for (file in list) {
            val baseDir = when (selectPos) {
                0 -> PHOTO_PATH
                1 -> MOVIE_PATH
                2 -> RO_PATH
                else -> null
            }
            // For selectPos outside 0..2 baseDir is null, so the name is not checked and no local
            // path is added for that entry.
            if (baseDir != null && !isInsideDir(baseDir, file.fileName)) {
                LogHelper.e("文件名无效：${file.fileName}")
                continue
            }
            downloadList.add("http://${Constant.BI_HOST}" + file.name)
            gpsList.add("http://${Constant.BI_HOST}" + file.GPSPATH)
            when (selectPos) {
                0 -> pathList.add(PHOTO_PATH + file.fileName)
                1 -> pathList.add(MOVIE_PATH + file.fileName)
                2 -> pathList.add(RO_PATH + file.fileName)
                else -> {}
            }
        }
        // The completion and error listeners run inside FileDownloader, so messages are sent
        // through handler rather than by touching views directly.
        fileDownloader = FileDownloader(downloadList, gpsList, pathList, object : FileDownloader.OnDownloadCompleteListener{
            override fun onDownloadComplete(num: Int) {
                LogHelper.e("onDownloadComplete")
                // Completion posts what 1112 with obj set to the count from the downloader; errors
                // post an empty 1113 after logging the URL.
                with(Message()) {
                    obj = num
                    what = 1112
                    handler.sendMessage(this)
                }
            }
        }, object : FileDownloader.OnDownloadErrorListener {
            override fun onDownloadError(url: String, error: Exception) {
                LogHelper.e("文件下载错误：url:$url  error:${error.message}")
                handler.sendEmptyMessage(1113)
            }

        })
        // Progress posts what 1111 with obj holding the bytes read so far as a Float and arg1 the
        // file index; totalSize is only logged.
        fileDownloader?.start(object : FileDownloader.DownloadProgressListener {
            override fun onProgress(index: Int, totalRead: Float, totalSize: Int) {
                LogHelper.logE("index:${index} progress:${totalRead} total:${totalSize}")

                with(Message()) {
                    obj = totalRead
                    arg1 = index
                    what = 1111
                    handler.sendMessage(this)
                }
            }

            override fun onComplete(url: String, file: java.io.File, fileName: String) {
                // Names containing .mp4, .ts or .mov in either case go to insertMediaVedio; every
                // other name goes to insertMediaPic.
                if (fileName.contains(".mp4")||fileName.contains(".MP4")||fileName.contains(".ts")
                    ||fileName.contains(".TS")||fileName.contains(".mov")||fileName.contains(".MOV")
                    ) {
                    ToolUtil.insertMediaVedio(GlobalApplication.getContext(), file, fileName, "")
                } else {
                    ToolUtil.insertMediaPic(GlobalApplication.getContext(), file)
                }
                // Only ".ts" is rewritten, in both the URL and the name, so "x/a.ts" fetches
                // "x/a.txt" and saves it as "a.txt" in GPS_PATH.
                val gpsurl: String = url.replace(".ts", ".txt")
                LogHelper.e("gps文件地址：$gpsurl")
                downloadFile(gpsurl, fileName.replace(".ts", ".txt"))
            }
        })

    }


    /**
     * Does nothing if no batch has been started.
     */
    fun cancel(){
        fileDownloader?.cancel()
    }


    /**
     * Saves into GPS_PATH/name on a new thread and returns at once. The outer try block covers only
     * the setup; the thread catches its own errors.
     */
    fun downloadFile(url: String,name:String) {
        try {
            if (!java.io.File(GPS_PATH).exists()) {
                // 如果文件夹不存在则创建新的文件夹
                java.io.File(GPS_PATH).mkdirs() // 创建文件夹及其父级目录
            }
            val file = java.io.File(GPS_PATH, name)
            // A name containing "jpg" returns here, before the name check or any thread, and only
            // the folder is left created.
            if(name.contains("jpg")){
                return
            }
            if (!isInsideDir(GPS_PATH, name)) {
                LogHelper.e("File download failed: invalid name $name")
                return
            }
            // 在后台线程中执行下载操作，避免阻塞UI线程
            val downloadThread = Thread {
                // Kept outside the try block so that the finally clause can disconnect it even
                // when reading fails.
                var connection: URLConnection? = null
                try {
                    connection = URL(url).openConnection()
                    BufferedInputStream(connection.getInputStream()).use { inputStream ->
                        FileOutputStream(file).use { outputStream ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            // read returns -1 at end of stream; each pass writes only bytesRead
                            // bytes, so a short final chunk of the 1024-byte buffer is copied
                            // exactly.
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                    LogHelper.e("File downloaded and saved to: $name")
                } catch (e: Exception) {
                    LogHelper.e("File download failed:" + e.localizedMessage)
                } finally {
                    (connection as? HttpURLConnection)?.disconnect()
                }
            }
            downloadThread.start()
        } catch (e: Exception) {
            // 异常处理
            LogHelper.e("File download failed:" + e.localizedMessage)
        }
    }

    /**
     * Returns false for a null or empty name and when resolving the canonical path throws
     * IOException.
     */
    private fun isInsideDir(base: String, name: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        return try {
            val baseDir = java.io.File(base).canonicalFile
            val target = java.io.File(baseDir, name).canonicalFile
            // With base "/d/Photo/", "a.jpg" gives "/d/Photo/a.jpg" and passes, while "../a.jpg"
            // gives "/d/a.jpg" and fails; "." resolves to the folder itself and fails, because the
            // appended separator is required.
            target.path.startsWith(baseDir.path + java.io.File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    companion object
}
