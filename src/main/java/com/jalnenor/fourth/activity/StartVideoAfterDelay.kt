/*
 * After half a second, records the live start time and starts the video from the given URL.
 */
package com.jalnenor.fourth.activity

import kotlinx.coroutines.delay

/**
 * 需要延迟500毫秒
 * 当前函数内会有挂起函数暂停
 */
internal suspend fun LiveFourGActivity.startVideoAfterDelay(url: String) {
    delay(500)
    // Zero means unset, so repeated calls keep the first start time.
    if (mLiveBeginTime == 0L) {
        mLiveBeginTime = System.currentTimeMillis()
    }
    initVideo(url)
}
