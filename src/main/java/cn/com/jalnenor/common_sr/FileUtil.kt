package cn.com.jalnenor.common_sr

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.file.Files

object FileUtil {

    fun saveVideoToAlbum(context: Context, videoFile: String): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveVideoToAlbumBeforeQ(context, videoFile)
        } else {
            saveVideoToAlbumAfterQ(context, videoFile)
        }
    }

    /**
     * Returns false without touching anything when the path is a directory or does not exist;
     * otherwise returns the result of File.delete.
     */
    fun deleteFile(path: String) : Boolean {
        val file = File(path)
        if (file.isFile && file.exists()) {
            return file.delete()
        } else {
            return false
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveVideoToAlbumAfterQ(context: Context, videoFile: String): Boolean {
        try {
            val resolver = context.contentResolver
            val file = File(videoFile)
            val contentValues = getVideoContentValues(context, file, System.currentTimeMillis())
            // The returned uri may be null; the !! below then throws, the catch returns false, and
            // nothing is copied.
            val uri = resolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            copyFileAfterQ(context, resolver, file, uri!!)
            contentValues.clear()
            // Sets IS_PENDING to 0 on the new row once the bytes are in place, before the scan
            // broadcast for that uri.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, contentValues, null, null)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            deleteFile(videoFile)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun saveVideoToAlbumBeforeQ(context: Context, videoFile:String) : Boolean {
        var success = false
        val outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val filePathFile = File(videoFile)
        // Example: a videoFile named clip.mp4 and package name p give DCIM/p/clip.mp4 under the
        // public external storage root.
        val outFile = File(outDir, context.packageName + File.separator + filePathFile.name)
        var inputStream: FileInputStream? = null
        var out : BufferedOutputStream? = null

        try {
            inputStream = FileInputStream(filePathFile)
            outFile.parentFile?.mkdirs()
            out = BufferedOutputStream(FileOutputStream(outFile))
            val bytes = ByteArray(1024)
            var len = 0
            // read returns -1 at end of file, which ends the loop; each pass writes only the len
            // bytes just read, so the last partial chunk is not padded.
            while ((inputStream.read(bytes).also { len = it }) > 0) {
                out.write(bytes, 0, len)
            }
            MediaScannerConnection.scanFile(context, arrayOf(outFile.absolutePath),
                arrayOf("video/*")
            ) { _, _ -> }
            deleteFile(videoFile)
            success = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Streams are closed here on every path; an IOException from closing is printed and
            // does not change the returned success.
            try {
                inputStream?.close()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return success
    }


    /**
     * Builds the row inserted by the Q+ route. RELATIVE_PATH is added only on Q and above and
     * places the file under DCIM/<package name>. The MIME type is always video/mp4 whatever the
     * file's real format, and one timestamp fills the taken, modified and added dates.
     */
    private fun getVideoContentValues(context: Context, file: File, timestamp: Long): ContentValues {
        val values = ContentValues()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.packageName)
        }
        values.put(MediaStore.Video.Media.TITLE, file.name)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp)
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timestamp)
        values.put(MediaStore.Video.Media.DATE_ADDED, timestamp)
        values.put(MediaStore.Video.Media.SIZE, file.length())
        return values
    }

    private fun copyFileAfterQ(context:Context, resolver: ContentResolver,
                              tempFile: File, uri: Uri
    ) {
        // Copies only when the device runs Q or higher; otherwise nothing is
        // written to the uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val outputStream: OutputStream
            // A null stream makes !! throw; the caller's catch turns that into false.
            outputStream = resolver.openOutputStream(uri)!!
            outputStream.use { Files.copy(tempFile.toPath(), it) }
            tempFile.delete()
        }
    }

}
