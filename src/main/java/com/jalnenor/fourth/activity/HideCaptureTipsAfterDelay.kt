/*
 * Waits two seconds, then hides the capture tips on the main thread, so callers may launch it from
 * any dispatcher.
 */
package com.jalnenor.fourth.activity

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 延迟2秒后隐藏录制提示
 */
suspend fun hideCaptureTipsAfterDelay(activity: DevHomePageActivity) {
    kotlinx.coroutines.delay(2000)
    withContext(Dispatchers.Main) {
        activity.binding.rlcCaptureTips.visibility = View.GONE
    }
}
