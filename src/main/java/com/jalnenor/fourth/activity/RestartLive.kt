/*
 * Sets setup state to 0 and starts live again on the current channel; the !! throws if deviceSn is
 * null.
 */
package com.jalnenor.fourth.activity

internal suspend fun LiveFourGActivity.restartLive() {
    mLiveSetUp = 0
    viewModel.startLive(device.deviceSn!!, channelNo)
}
