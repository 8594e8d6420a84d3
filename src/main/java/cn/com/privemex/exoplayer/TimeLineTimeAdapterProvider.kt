/*
 * Builds a new TimeLineTimeAdapter over an empty list on each invocation.
 */
package cn.com.privemex.exoplayer

import cn.com.privemex.exoplayer.widget.TimeLineTimeAdapter

private object TimeLineTimeAdapterProvider : () -> TimeLineTimeAdapter by { TimeLineTimeAdapter(emptyList()) }
