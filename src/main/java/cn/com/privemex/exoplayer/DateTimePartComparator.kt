/*
 * Orders elements by their DateTimePart dateString. compareValues sorts nulls first, and an
 * element of another type throws ClassCastException.
 */
package cn.com.privemex.exoplayer

import cn.com.privemex.exoplayer.bean.DateTimePart

import java.util.Comparator

private class DateTimePartComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as DateTimePart).dateString, (b as DateTimePart).dateString)
}
