/*
 * Opens the device home screen for one list entry and keeps the progress dialog visible while it
 * checks. With no network it shows the offline tip. With a missing or blank stored token it shows
 * the login prompt. Otherwise it serializes the chosen item and the whole dataList to JSON and
 * starts DevHomePageActivity with both.
 */
package com.jalnenor.fourth.fragment

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.fourth.activity.DevHomePageActivity
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.noNetWorkTip
import com.google.gson.Gson

internal suspend fun DeviceFragment.openDevHome(item:DeviceListItemEntity) {
    progressDialog?.show()
    if (!NetworkUtil.hasInternet()) {
        LogHelper.d("res stalk:***********************************")
        LogHelper.d("")
        noNetWorkTip(requireContext())
    } else {
        LogHelper.d("res stalk:***********************************")
        if ((IndexSpUtil.decodeString("token") ?: "").isBlank()) {
            loginTipPop()
        } else {
            activity?.let {
                val bundle = Bundle()
                bundle.putString("dev_info", Gson().toJson(item))
                bundle.putString("dev_list", Gson().toJson(dataList))
                val intent = Intent(it, DevHomePageActivity::class.java )
                intent.putExtras(bundle)
                if (it is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                it.startActivity(intent)
            }
        }
    }
    // No branch returns early, so the dialog is dismissed on every path.
    progressDialog?.dismiss()
}
