@file:JvmName("UtilsKt")

package cn.com.privemex.exoplayer.util

import cn.com.privemex.exoplayer.bean.DateTimePart
import cn.com.privemex.exoplayer.widget.TimePart
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

fun categorizeByDate(entities: List<TimePart>): Map<String, List<TimePart>> {
    // Keys keep first-appearance order and each group keeps input order; an empty list gives an
    // empty map.
    val group = entities.groupBy { it.dateString }

    return group
}

fun categorizeToDateTimeParts(entities: List<TimePart>): List<DateTimePart>{
    // One DateTimePart per distinct dateString, in order of first appearance.
    return entities.groupBy { it.dateString }.map {
        DateTimePart(it.key, it.value)
    }
}
/**
 * Check if the two dates are within [second] seconds of each other.
 *
 * @param date1 The first date to compare.
 * @param date2 The second date to compare with.
 * @param second The maximum number of seconds difference between the two dates, default is 3 seconds.
 * @return Boolean Returns true if the dates are within [second] seconds of each other.
 */
fun isWithinSeconds(date1: Date, date2: Date, second:Int= 3): Boolean {
    val diff = abs(date1.time - date2.time)
    // Truncates to whole seconds: 3999 ms gives 3, so the default limit of 3 still returns true.
    val secondsDifference = TimeUnit.MILLISECONDS.toSeconds(diff)
    return secondsDifference <= second
}
/**
 * Check if the two dates are more than [second] seconds apart.
 *
 * @param date1 The first date to compare.
 * @param date2 The second date to compare with.
 * @param second The number of seconds difference to exceed, default is 3 seconds.
 * @return Boolean Returns true if the dates are more than [second] seconds apart.
 */
fun isMoreThanSeconds(date1: Date, date2: Date, second:Int= 3): Boolean {
    val diff = abs(date1.time - date2.time)
    val secondsDifference = TimeUnit.MILLISECONDS.toSeconds(diff)
    // Exact complement of isWithinSeconds for the same second value.
    return secondsDifference > second
}

fun Date.toSeconds(): Long {
    // Integer division drops milliseconds: 1999 ms gives 1.
    return this.time / 1000
}
