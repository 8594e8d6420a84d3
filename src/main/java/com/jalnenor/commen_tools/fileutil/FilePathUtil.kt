package com.jalnenor.commen_tools.fileutil

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Pickers hand back content:// URIs; code that needs a file path copies the content to a file first.
 */
object FilePathUtil {

    fun isUriFile(path: String?): Boolean = path != null && path.startsWith("content://")

    /** Copies the content behind uri into the app's cache and returns that file; null when it cannot be read. */
    fun getFileFromUri(context: Context, uri: Uri): File? {
        var name = "picked_" + System.currentTimeMillis()
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) name = File(cursor.getString(0)).name
            }
        } catch (e: Exception) {
            return null
        }
        val file = File(context.cacheDir, name)
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            null
        } ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
