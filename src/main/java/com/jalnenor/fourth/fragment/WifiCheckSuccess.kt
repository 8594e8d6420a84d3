/*
 * Logs, then starts launchTailCall in lifecycleScope, which cancels the work when the fragment is
 * destroyed.
 */
package com.jalnenor.fourth.fragment

import androidx.lifecycle.lifecycleScope
import com.jalnenor.commen_tools.logutil.LogHelper
import kotlinx.coroutines.launch

internal fun DeviceFragment.onWifiCheckSuccess() {
    LogHelper.d("wifi检查成功，准备跳转对应直播页面")
    lifecycleScope.launch {
        launchTailCall(this@onWifiCheckSuccess)
    }
}
