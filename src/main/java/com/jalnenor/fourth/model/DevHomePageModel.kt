/*
 * Fetches device data for a device home page through fourthApiService and publishes each result on
 * its own MutableLiveData field. Each public method makes one API call through request and passes
 * a success lambda that posts the response, so callers get no return value and must observe the
 * matching field instead. postValue can be called from a background thread, and if several posts
 * arrive before the main thread dispatches them, observers receive only the last one. The trailing
 * boolean passed to request is false for the device list, location, capture and online-state
 * calls, and true for the rest.
 */
package com.jalnenor.fourth.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.CaptureRequestEntity
import com.jalnenor.fourth.entity.CaptureResponseEntity
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.EventResponseEntity
import com.jalnenor.fourth.entity.FlowInfoEntityX
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.entity.OnlineStateEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class DevHomePageModel : BaseViewModel() {
    var TAG = "DevHomePageModel"
    var lastLocation = MutableLiveData<LastLocationEntity>()
    var getOnlineStateRes = MutableLiveData<OnlineStateEntity>()
    var captureRes = MutableLiveData<CaptureResponseEntity>()
    var captureResultResponse = MutableLiveData<EventEntity>()
    var getEventListRes = MutableLiveData<EventResponseEntity>()
    /**
     * deviceList and deviceListx are both filled from the same getDeviceList endpoint by separate
     * methods, so two screens can observe and refresh them independently.
     */
    var deviceList = MutableLiveData<MutableList<DeviceListItemEntity>>()
    var deviceListx = MutableLiveData<MutableList<DeviceListItemEntity>>()
    var flowInfoRes = MutableLiveData<FlowInfoEntityX>()
    /**
     * The scanChannel property shares its name with the scanChannel method below, which Kotlin
     * allows because properties and functions are resolved separately.
     */
    var scanChannel = MutableLiveData<String>()
    var devAwaken = MutableLiveData<String>()


    fun getDeviceListx() {
        LogHelper.d("lag stalk getDeviceList")
        request({ fourthApiService.getDeviceList() }, { baseResponse ->
            println("BaseResponse = ${baseResponse?.size}")
            LogHelper.d("lag stalk getDeviceListx res")
            // toMutableList builds a new list, so the posted value is not the response object
            // itself.
            deviceListx.postValue(baseResponse.toMutableList())
        }, false)
    }
    fun getDeviceList() {
        LogHelper.d("lag stalk getDeviceList")
        request({ fourthApiService.getDeviceList() }, { baseResponse ->
            Log.d(TAG, "lag stalk getDeviceList res ${baseResponse?.size}")
            deviceList.postValue(baseResponse.toMutableList())
        }, false)
    }

    fun getLatestLocation(sn: String) {
        request({ fourthApiService.getLastLocation(sn) }, { s ->
            Log.i(TAG, "getLatestLocation = $s")
            // Null responses are dropped, so observers keep the last location they received rather
            // than getting null; goCapture, getCaptureResult and getOnlineState follow the same
            // rule.
            if (s != null) {
                lastLocation.postValue(s)
            }
        }, false)
    }

    fun goCapture(captureRequestEntity: CaptureRequestEntity) {
        request({ fourthApiService.goCapture(captureRequestEntity) }, { s ->
            LogHelper.d("goCapture = $s")
            if (s != null) {
                Log.i("biejizhuapai", "63 ${s.toString()}")
                captureRes.postValue(s)
            }
        }, false)
    }

    fun getCaptureResult(deviceSn: String, eventId: Int) {
        request({ fourthApiService.getCaptureRes(deviceSn, eventId) }, { s ->
            LogHelper.e("getLatestLocation = $s")
            if (s != null) {
                captureResultResponse.postValue(s)
            }
        }, false)
    }

    fun getEventList(deviceSn: String) {
        // Only deviceSn changes between calls because the four numeric arguments are fixed. The
        // response is posted without a null check, unlike the location and capture handlers.
        request(
            { fourthApiService.getEventListRedDot(deviceSn, 0, 10, 1, 0) }, { baseResponse ->
            getEventListRes.postValue(baseResponse)
        }, true)
    }

    fun getOnlineState(sn: String) {
        LogHelper.e("getOnlineState = $sn")
        request({ fourthApiService.getOnlineState(sn) }, { s ->
            LogHelper.e("getOnlineState = $s")
            Log.i("bieji", "通过接口获取的在线状态:$s sn:$sn")
            if (s != null) {
                getOnlineStateRes.postValue(s)
            }
        }, false)
    }

    fun awakenDev(imei: String) {
        request({ fourthApiService.deviceWakeup(imei) }, { s ->
            LogHelper.e("awakenDev = $s")
            // The wakeup result is posted as is, including null, so observers of devAwaken must
            // handle it.
            devAwaken.postValue(s)
        }, true)
    }

    /**
     * Both branches post to the same flowInfoRes, so isCN alone picks the endpoint and observers
     * cannot tell which one answered.
     */
    fun getFlowInfo(iccid: String, deviceSn: String, isCN: Boolean) {
        // Domestic and overseas SIM flow data come from different endpoints
        if (isCN) {
            request(
                { fourthApiService.getFlowInfo(iccid, deviceSn) }, { baseResponse ->
                println("BaseResponse = $baseResponse")
                flowInfoRes.postValue(baseResponse)
            }, true)
        } else {
            request(
                { fourthApiService.getFlowInfoOversea(iccid, deviceSn) }, { baseResponse ->
                println("BaseResponse = $baseResponse")
                flowInfoRes.postValue(baseResponse)
            }, true)
        }
    }

    fun scanChannel(deviceSn: String) {
        request({ fourthApiService.scanChannel(deviceSn) }, { baseResponse ->
            println("BaseResponse = $baseResponse")
            Log.i("bieji", "scanChannel:$baseResponse")
            // The channel scan result is posted without a null check, so observers of scanChannel
            // may receive null.
            scanChannel.postValue(baseResponse)
        }, true)
    }


}
