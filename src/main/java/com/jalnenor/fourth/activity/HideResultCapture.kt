package com.jalnenor.fourth.activity

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Hides the capture result UI after a fixed delay.
 *
 * After waiting 5 seconds, it updates the UI on the main thread and sets
 * `rlcResultCapture` visibility to `GONE`.
 */
suspend fun DevHomePageActivity.hideResultCapture() {
    run {
        // This wait is cancellable. If the caller's scope is cancelled first, the result view
        // stays visible.
        delay(5000)
        // Switching to Main is needed because the caller's dispatcher is not fixed.
        withContext(Dispatchers.Main) {
            binding.rlcResultCapture.visibility = View.GONE
        }
    }
}
