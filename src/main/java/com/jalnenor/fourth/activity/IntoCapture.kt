/*
 * Picks the capture action from the device status: status 0 (offline) shows a toast, status 3
 * (sleeping) asks the activity to wake the device, and anything else sends a capture request.
 */
package com.jalnenor.fourth.activity

import android.view.View
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.CaptureRequestEntity

/**
 * 进入录制
 */
fun intoCapture(activity: DevHomePageActivity) {
    if (activity.device != null && activity.device!!.status==0){
        //离线状态
        toastStr(activity, activity.getString(R.string.device_offline))
    }else if (activity.device != null && activity.device!!.status==3){
        //休眠状态
        activity.awakenDev()
    } else {
        // A null device skips both status checks and lands here, so the request still goes out,
        // with the activity's current serial number.
        activity.mIsIntoCaptureDetail = false
        activity.mIsCaptureRequest = true
        activity.binding.rlcCaptureTips.visibility = View.GONE
        activity.viewModel.goCapture(CaptureRequestEntity(0, activity.mCurDevSn, 1))
    }
}
