/*
 * Orders DateTimePart values by dateString through compareValues, which ranks nulls first.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.privemex.exoplayer.bean.DateTimePart

internal class DateStringComparator : Comparator<DateTimePart> {
    override fun compare(o1: DateTimePart, o2: DateTimePart): Int = compareValues(o1.dateString, o2.dateString)
}
