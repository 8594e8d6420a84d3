/*
 * After five seconds, restarts the stream if it is still buffering, and gives up after a bounded
 * number of retries.
 */
package com.jalnenor.fourth.activity

import android.util.Log
import kotlinx.coroutines.delay

/**
 * 缓冲5s
 */
internal suspend fun LiveFourGActivity.checkBufferingTimeout() {
    delay(5000)
    if (mIsBuffering) {
        // While the counter is below 5 each timeout retries; once it reaches 5, the next timeout
        // sets setup to -1 and shows the tip.
        if (mBufferNum < 5) {
            mBufferNum++
            Log.i(TAG, "STATE_BUFFERING 缓冲的时间太长了,重新拉流")
            retry()
        } else {
            mLiveSetUp = -1
            showSetUpTip()
        }
    }
}
