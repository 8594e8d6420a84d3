/*
 * After half a second, resets setup state, shows the first setup tip and starts live.
 */
package com.jalnenor.fourth.activity

import com.jalnenor.fourth.R
import kotlinx.coroutines.delay

/**
 * 需要延迟500毫秒
 * 当前函数内会有挂起函数暂停
 */
internal suspend fun LiveFourGActivity.showTipAndStartLive() {
    delay(500)
    mLiveSetUp = 0
    binding.tvLiveSetup.text = getString(R.string.live_setup_one)
    // The channel is set to 1 here, while restartLive keeps whatever channel is current.
    channelNo = 1
    viewModel.startLive(device.deviceSn!!, channelNo)
}
