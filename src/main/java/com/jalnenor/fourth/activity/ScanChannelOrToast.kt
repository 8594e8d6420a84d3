/*
 * Asks the view model to scan channels for mCurDevSn when a network is available; otherwise it
 * shows a no-network toast.
 */
package com.jalnenor.fourth.activity

import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.fourth.R
import com.blankj.utilcode.util.NetworkUtils

fun DevHomePageActivity.scanChannelOrToast() {
    if (NetworkUtils.isAvailable()) {
        viewModel.scanChannel(mCurDevSn)
    } else {
        toastStr(this@scanChannelOrToast, getString(R.string.no_net_tip))
    }
}
