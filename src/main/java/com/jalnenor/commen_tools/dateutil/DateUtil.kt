package com.jalnenor.commen_tools.dateutil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats the cloud's time strings ("yyyy-MM-dd HH:mm:ss") and durations in seconds for the 4G
 * screens. A time string that does not parse is shown as it came.
 */
object DateUtil {
    private const val SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss"

    private fun reformat(time: String?, pattern: String): String {
        if (time.isNullOrEmpty()) return ""
        return try {
            val date: Date = SimpleDateFormat(SERVER_PATTERN, Locale.getDefault()).parse(time) ?: return time
            SimpleDateFormat(pattern, Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            time
        }
    }

    /** "2024-05-01 08:30:15" -> "08:30". */
    fun formatTimeRangeHour(time: String?): String = reformat(time, "HH:mm")

    /** "2024-05-01 08:30:15" -> "08:30:15". */
    fun formatTimeRangeHMS(time: String?): String = reformat(time, "HH:mm:ss")

    /** "2024-05-01 08:30:15" -> "2024-05-01". */
    fun formatTimeRangeDay(time: String?): String = reformat(time, "yyyy-MM-dd")

    /** The day of an event time, "2024-05-01", by which the notifications are grouped. */
    fun formatDateLegacy(time: String?): String = reformat(time, "yyyy-MM-dd")

    /** 3900, "h", "min" -> "1h5min"; under an hour only the minutes, e.g. "5min". */
    fun convertSecondsToTimeFormat(seconds: Int, hourUnit: String, minuteUnit: String): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) "$hours$hourUnit$minutes$minuteUnit" else "$minutes$minuteUnit"
    }

    /** A video length: 75 -> "01:15", 3725 -> "01:02:05". */
    fun formatSecondsToTime(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
        else String.format(Locale.US, "%02d:%02d", minutes, secs)
    }

    /** The day before the given moment, "yyyy-MM-dd". */
    fun getOldDateByDay(timeInMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }
}
