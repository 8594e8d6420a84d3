/*
 * Orders DateTimePart values by dateString using compareValues, so a null dateString sorts first.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.privemex.exoplayer.bean.DateTimePart

class DateTimePartDateStringComparator : Comparator<DateTimePart> {
    override fun compare(o1: DateTimePart, o2: DateTimePart): Int {
        return compareValues(o1.dateString, o2.dateString)
    }
}
