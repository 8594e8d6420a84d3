/*
 * A callback that, each time it is invoked, starts showTipAndStartLive on the Default dispatcher
 * in the activity's lifecycle scope.
 */
package com.jalnenor.fourth.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TipPopupAction(private val activity: LiveFourGActivity) : () -> Unit {
    override fun invoke() {
        // invoke returns at once; the delay and live start run in this coroutine and end if the
        // lifecycle scope is cancelled.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            activity.showTipAndStartLive()
        }
    }
}
