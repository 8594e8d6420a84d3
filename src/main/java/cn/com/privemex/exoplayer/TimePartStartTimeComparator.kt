/*
 * Orders elements by their TimePart startTime. An element of another type throws
 * ClassCastException.
 */
package cn.com.privemex.exoplayer

import cn.com.privemex.exoplayer.widget.TimePart

import java.util.Comparator

private class TimePartStartTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as TimePart).startTime, (b as TimePart).startTime)
}
