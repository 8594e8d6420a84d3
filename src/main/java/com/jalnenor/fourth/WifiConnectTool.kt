/*
 * Handles the guide shown when the device is not on the expected Wi‑Fi. connectToWifi tries a
 * network bind, checks GPS and internet, and chooses which bottom popup to show. guide and
 * showMobilePop open the popups directly. The two popup fields are shared by all three methods, so
 * a method that replaces a popup first dismisses the one held before.
 */
package com.jalnenor.fourth

import android.app.Activity
import android.content.Context
import android.view.View
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.logmanager.guide.ConnectErrorPop
import com.jalnenor.logmanager.guide.OpenMobilePop
import com.jalnenor.logmanager.util.GuideConfig
import com.fingerth.supdialogutils.SYSDiaLogUtils
import com.ld.ble_wifi_util.BleWifiUtil

/**
 * 处理未连接上WiFI的弹窗逻辑
 */
object WifiConnectTool {
    private var mConnectErrorPop: ConnectErrorPop? = null
    private var mOpenMobilePop: OpenMobilePop? = null
    /**
     * 未连接上wifi，显示弹窗
     */
    fun connectToWifi(context: Context, view: View,
                      hasInternet: Boolean,
                      guideTail: () -> Unit){
        // A failed bind is only logged, and the GPS and internet checks still run.
        try {
            LogHelper.d("start wifi bind")
            bindToWifiNetwork(context)
        } catch (e: Exception) {
            LogHelper.d("wifi bind error, msg：${e.message}")
            e.printStackTrace()
        }

        LogHelper.d("start gps switch check")
        val gpsEnabled = isGpsEnabled(context)
        // The cast requires context to be an Activity; otherwise it throws ClassCastException
        // before any popup is shown.
        SYSDiaLogUtils.showProgressDialog(context as Activity,
            SYSDiaLogUtils.SYSDiaLogType.IosType, context.resources.getString(R.string.fourth_connecting))
        LogHelper.d("GPS switch status:$gpsEnabled")
        // Determine if the GPS switch is already open
        if (!gpsEnabled) {
            LogHelper.d("111tail stalker:")
            guide(context,view)

            LogHelper.d("gps not open，pop guide window，and close loading")
            SYSDiaLogUtils.dismissProgress()
            return
        }

        // Turn off loading after checking the network
        LogHelper.d("check internet and jump guide, internet :$hasInternet")
        // Having internet also ends here without calling guideTail, so only the path below reaches
        // it.
        if (hasInternet){
            SYSDiaLogUtils.dismissProgress()
            guide(context,view)
            LogHelper.d("111tail stalker:")
            LogHelper.d("WifiConnectToolgpsEnabled is false")
            return
        }

        //wifi连接不成功，显示弹出窗
        if (!BleWifiUtil.getBleWifiUtil(CommonApp.instance).isWifiConnected()){
            LogHelper.d("check wifi is not connected, and pop error window")
            mConnectErrorPop?.dismiss()
            mConnectErrorPop = ConnectErrorPop(context)
            mConnectErrorPop?.showAtBottom(view)
        }
        SYSDiaLogUtils.dismissProgress()
        LogHelper.d("guideTail?.invoke()")
        guideTail.invoke()
    }
    /**
     * 初始化弹出窗口
     */
    fun guide(context: Context,view: View){
        LogHelper.d("WifiConnectToolguide")
        // Earlier pops are dismissed, then both are created anew on each call, so the dismiss and
        // isShowing checks below act on the new instances.
        mConnectErrorPop?.dismiss()
        mOpenMobilePop?.dismiss()
        mConnectErrorPop = ConnectErrorPop(context)
        mOpenMobilePop = OpenMobilePop(context)
        // The parity of the stored count picks the popup: the default 1 is odd, so the connect
        // error popup shows, while 2 would show the mobile data popup.
        val param = GuideConfig.getParam(context, "open_link_num", 1) as Int
        val mupNum = param % 2

        if (mupNum==0){
            mConnectErrorPop?.dismiss()
            mOpenMobilePop?.setNextButtonText()
            mOpenMobilePop?.showAtBottom(view)
        }else {
            //把AppWifi切换数据弹出窗口暂时消失
            mOpenMobilePop?.dismiss()
            //如果现在没有显示窗口，显示连接提示窗口
            if (mConnectErrorPop?.popupWindow?.isShowing!=true){
                mConnectErrorPop?.showAtBottom(view)
            }
        }
        LogHelper.d("WifiConnectToolguide complete")
    }

    /**
     * Unlike guide, this reuses the mobile popup already held and creates one only when none
     * exists.
     */
    fun showMobilePop(context: Context, view: View){
        if (mOpenMobilePop==null){
            mOpenMobilePop = OpenMobilePop(context)
        }

        mOpenMobilePop?.setNextButtonText()
        mOpenMobilePop?.showAtBottom(view)
    }
}
