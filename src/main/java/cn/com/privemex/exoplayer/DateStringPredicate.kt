/*
 * Matches a DateTimePart whose dateString equals the fragment's dateString, read fresh on each
 * test.
 */
package cn.com.privemex.exoplayer

import cn.com.privemex.exoplayer.bean.DateTimePart

private class DateStringPredicate(private val fragment: VideoTimeFragment) : (DateTimePart) -> Boolean by { it.dateString == fragment.dateString }
