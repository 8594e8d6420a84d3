/*
 * Logs the call, then looks up the ISkill implementation registered under a router path and opens
 * its Wi-Fi page.
 */
package com.jalnenor.fourth.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.fourth.ISkill

class TailCallCoroutine {
    suspend fun run() {
        LogHelper.d("tailCall()")
        (ARouter.getInstance()
            .build("/mydata/ISkillImpl")
            .navigation() as ISkill).gotoWifiPage()

    }
}
