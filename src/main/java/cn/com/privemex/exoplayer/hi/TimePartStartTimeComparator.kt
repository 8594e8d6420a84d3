/*
 * Orders TimePart values by startTime via compareValues; a null startTime sorts before any date.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.privemex.exoplayer.widget.TimePart

class TimePartStartTimeComparator : Comparator<TimePart> {
    override fun compare(o1: TimePart, o2: TimePart): Int {
        return compareValues(o1.startTime, o2.startTime)
    }
}
