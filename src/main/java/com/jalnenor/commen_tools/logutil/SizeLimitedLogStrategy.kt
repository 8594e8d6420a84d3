/*
 * Implements Logger's `FormatStrategy` for a given log file and byte limit, and keeps timestamped
 * append and backup rotation helpers on that file.
 */
package com.jalnenor.commen_tools.logutil

import com.orhanobut.logger.FormatStrategy
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SizeLimitedLogStrategy(
    private val file: File,
    private val maxSize: Long
) : FormatStrategy {

    // Intentionally writes nothing; disk logging is disabled.
    override fun log(priority: Int, tag: String?, message: String) {
    }

    private fun backupLogFile() {
        // The backup takes the current epoch milliseconds as its name, in the same directory, and
        // a new empty file then takes the original path.
        val backup = File(file.parentFile, "${System.currentTimeMillis()}.log")
        file.renameTo(backup)
        file.createNewFile()
    }

    private fun appendLogToFile(message: String) {
        val fileWriter = FileWriter(file, true)
        val date = Date()
        date.time = System.currentTimeMillis()
        // Each entry is one line, such as `2024.01.05 09:03:07.250:msg`.
        fileWriter.append(SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK).format(date) + ":$message").appendLine()
        fileWriter.flush()
        fileWriter.close()
    }
}
