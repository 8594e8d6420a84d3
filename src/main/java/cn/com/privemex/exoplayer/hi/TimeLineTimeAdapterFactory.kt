/*
 * A singleton function object that builds a new TimeLineTimeAdapter over an empty list on each
 * call.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.privemex.exoplayer.widget.TimeLineTimeAdapter

object TimeLineTimeAdapterFactory : () -> TimeLineTimeAdapter {
    override fun invoke(): TimeLineTimeAdapter {
        return TimeLineTimeAdapter(emptyList())
    }
}
