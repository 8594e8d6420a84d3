/*
 * Fetches a device's last known location by serial number and publishes it to observers through
 * lastLocation, and marks an event as read. Each method hands a service call to the shared request
 * helper as block and handles its result in success.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.CaptureResponseEntity
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class NotifyAlarmDetailModel : BaseViewModel() {

    var lastLocation = MutableLiveData<LastLocationEntity>()

    fun getLatestLocation(sn: String) {
        request(
            block = { fourthApiService.getLastLocation(sn) },
            success = { data ->
                // 处理返回的数据 (可为 null)
                LogHelper.e("getLatestLocation = ${data?.toString()}")
                data?.let {
                    // A null response posts nothing, so observers keep the last location they
                    // received.
                    lastLocation.postValue(it)
                }
            },
            false
        )
    }

    var captureRes = MutableLiveData<CaptureResponseEntity>()

    fun readEvent(deviceSn:String,eventId: Int) {
        // The response is only logged, and nothing is posted for observers.
        request(
            block = { fourthApiService.readEvent(deviceSn,eventId) },
            success = { data ->
                // 处理返回的数据 (可为 null)
                LogHelper.e("readEvent = ${data?.toString()}")
            },
            false
        )
    }
}
