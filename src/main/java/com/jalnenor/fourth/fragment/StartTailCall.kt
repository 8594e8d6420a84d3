/*
 * Logs a marker, then runs the receiver fragment's own tailCall.
 */
package com.jalnenor.fourth.fragment

import com.jalnenor.commen_tools.logutil.LogHelper

internal suspend fun DeviceFragment.startTailCall() {
    LogHelper.d("start tailCall1")
    tailCall()

}
