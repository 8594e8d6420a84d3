/*
 * Decides how to open a device reached over Wi-Fi. It first checks the phone's Wi-Fi against the
 * device serial with checkWifiName, then queries the device for the card's model through
 * RequestWifiDevProxy. If the device answers with a matching serial, an exist value of 0 routes to
 * the Wi-Fi page through ISkill. Any other exist value records open_link_num and starts
 * FourGAndWifiActivity with the item and the list as JSON. With no answer, it compares the current
 * SSID with wifiSSID, then either runs onWifiCheckSuccess or hands off to WifiConnectTool, whose
 * guideTail launches startTailCall.
 */
package com.jalnenor.fourth.fragment

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.fourth.ISkill
import com.jalnenor.fourth.NetWorkUtil
import com.jalnenor.fourth.R
import com.jalnenor.fourth.WifiConnectTool
import com.jalnenor.fourth.activity.FourGAndWifiActivity
import com.jalnenor.fourth.commonTip
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.wifi.RequestWifiDevProxy
import com.jalnenor.logmanager.util.GuideConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun DeviceFragment.wifiFlow(item: DeviceListItemEntity) {
    LogHelper.d("it.sn = ${item.deviceSn}")
    //目的是要区分 当前手机所处的wifi名是否和当前的卡片信息的wifisession一致，如果一致那么就直接请求wifi底层协议
    //不一致则提示并返回
    if (!checkWifiName(item.deviceSn!!)) {
        commonTip(requireActivity(), getString(R.string.connect_wifi_tip))
        LogHelper.d("wifi 名不匹配")
        return

    }
    LogHelper.d("it.deviceModel = ${item.deviceModel}")
    val wifiDevInfo = RequestWifiDevProxy(item.deviceModel!!).getWifiDevInfo()
    LogHelper.d("xxxmonet = ${wifiDevInfo}")
    // The progress dialog is closed on the main thread before any branch below runs.
    withContext(Dispatchers.Main) {
        dismissProgress()
    }
    if (wifiDevInfo != null && item.deviceModel?.isNotEmpty() == true) {
        LogHelper.d("打印设备信息：wifiDevInfo = ${wifiDevInfo}")
        // A device that answers with another serial is treated like the wrong network.
        if (wifiDevInfo.deviceSn != item.deviceSn) {
            commonTip(requireActivity(), getString(R.string.connect_wifi_tip))
            return
        }
        if (wifiDevInfo.exist == 0) {
            (ARouter.getInstance().build("/mydata/ISkillImpl")
                .navigation() as ISkill).gotoWifiPage()
            return

        }
        GuideConfig.setParam(activity, "open_link_num", 1)
        activity?.let {
            val bundle = Bundle()
            bundle.putString("dev_info", Gson().toJson(item))
            bundle.putString("dev_list", Gson().toJson(dataList))
            val intent = Intent(it, FourGAndWifiActivity::class.java)
            intent.putExtras(bundle)
            if (it is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            it.startActivity(intent)
        }
    } else {
        Log.i(TAG, "判断当前wifi是否与卡片wifi名一致")
        if (NetWorkUtil.getWifiName(requireContext()).equals(item.wifiSSID)) {
            LogHelper.d("名称一致，开始请求wifi协议:")
            // The launch returns at once, so wifiFlow does not wait for onWifiCheckSuccess.
            lifecycleScope.launch {
                onWifiCheckSuccess()
            }
        } else {
            //打开网络连接
            LogHelper.d("wifi名称与卡片名字不一致，开始请求直连wifi协议:")

            WifiConnectTool.connectToWifi(
                requireActivity(),
                binding.layoutMainIndexx,
                NetworkUtil.hasInternet(),
                guideTail = { lifecycleScope.launch { startTailCall() } }
            )
        }
    }
}
