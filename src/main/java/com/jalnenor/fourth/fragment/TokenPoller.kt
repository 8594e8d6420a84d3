/*
 * Never returns by itself and stops only when its coroutine is cancelled at a delay; a null stored
 * token makes the !! read throw.
 */
package com.jalnenor.fourth.fragment

import android.util.Log
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import kotlinx.coroutines.delay

// Checks the stored token every 300 ms and refreshes when it differs from the previous one
internal suspend fun DeviceFragment.pollToken(
    fragment: DeviceFragment,
    previousToken: () -> String?,
    updateTrigger: () -> Unit
) {
    delay(300)
    while (true) {
        val latestToken = IndexSpUtil.decodeString("token")!!
        // previousToken is read again on each pass, so updateTrigger must change what it returns,
        // or this branch runs every 300 ms.
        if (latestToken != previousToken()) {
            Log.i(TAG, "token is 不一样")
            val latestToken = IndexSpUtil.decodeString("token")!!
            LogHelper.d("viewModel.updateTrigger()$latestToken")
            updateTrigger()
            // A blank token still calls updateTrigger but skips the upload.
            if (latestToken.isNotBlank()) {
                try {
                    fragment.uploadRegisterId()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        delay(300)
    }
}
