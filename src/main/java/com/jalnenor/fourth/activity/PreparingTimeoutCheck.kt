/*
 * Waits thirty seconds, then shows the setup tip if playback is still preparing; otherwise it only
 * logs.
 */
package com.jalnenor.fourth.activity

import android.util.Log
import kotlinx.coroutines.delay

/**
 * 等待30秒后仍在准备中则提示
 */
internal suspend fun LiveFourGActivity.checkPreparingTimeout() {
    delay(30000)
    if (mIsPlayPreparing) {
        Log.i(TAG, "STATE_PREPARING 超过10秒了")
        showSetUpTip()
    } else {
        Log.i(TAG, "STATE_PREPARING 没有超过10秒了")
    }
}
