/*
 * A singleton factory that returns a new TimeLineTimeAdapter with an empty list on each call.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.privemex.exoplayer.widget.TimeLineTimeAdapter

internal object TimeLineAdapterInitializer: () -> TimeLineTimeAdapter {
    override fun invoke(): TimeLineTimeAdapter {
        return TimeLineTimeAdapter(emptyList())
    }
}
