package com.jalnenor.fourth.activity

import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.CaptureResponseEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls for capture results for a fixed number of attempts.
 *
 * It waits 300 ms before each of 50 attempts and queries the result while the
 * scope is active. On the last attempt, it cancels the loading UI and displays
 * a toast indicating the operation timed out.
 *
 * @param devHomePageActivity Activity whose view model is queried.
 * @param entity Capture response used to extract `eventId` for each poll.
 */
suspend fun CoroutineScope.pollCaptureResult(devHomePageActivity: DevHomePageActivity, entity: CaptureResponseEntity) {
    devHomePageActivity.run {
        // 50 attempts with 300 ms each gives about 15 s of waiting, plus request time, before the
        // timeout.
        for (i in 0 until 50) {
            delay(300)
            if (isActive) {
                LogHelper.d("getCaptureResult*******************************")
                viewModel.getCaptureResult(
                    deviceSn = mCurDevSn,
                    eventId = entity.eventId
                )
            }
            // The loop never stops on a result. Only cancelling the scope, which makes delay
            // throw, prevents this timeout toast.
            if (i == 49) {
                cancelCaptureLoading()
                toastStr(getString(R.string.capture_timeout))
            }
        }
    }
}
