/*
 * Sorts TimePart values by ascending startTime via compareValues, which ranks nulls first.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.privemex.exoplayer.widget.TimePart

internal class TimePartStartComparator : Comparator<TimePart> {
    override fun compare(o1: TimePart, o2: TimePart): Int = compareValues(o1.startTime, o2.startTime)
}
