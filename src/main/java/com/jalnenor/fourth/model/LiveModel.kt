/*
 * Issues live-stream, capture and location requests for a device serial number through
 * getFourthApiService and publishes each result to a LiveData field that the UI observes. Each
 * method passes a block that makes one service call, plus a result callback, to request or
 * requestNoCheck. Each callback posts with postValue, which may be called from a background
 * thread. Stop and check results are posted as their string form, and the start result as its code
 * alone. closeChannel posts nothing.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.event.SingleLiveEvent
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.CaptureRequestEntity
import com.jalnenor.fourth.entity.CaptureResponseEntity
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.entity.StartLiveEntity
import com.jalnenor.fourth.entity.StopLiveEntity
import com.jalnenor.fourth.getFourthApiService
import com.jalnenor.fourth.request
import com.jalnenor.fourth.requestNoCheck
import com.ld.ble_wifi_util.utils.LogHelperx

class LiveModel : BaseViewModel() {
    /**
     * Set only by getLatestLocation, and only when the response is non-null.
     */
    var lastLocation: MutableLiveData<LastLocationEntity> = MutableLiveData()
    var captureRes: MutableLiveData<CaptureResponseEntity> = MutableLiveData()

    fun getLatestLocation(sn: String) {
        LogHelper.d("getLatestLocation xxx = ${sn}")
        request({
            getFourthApiService().getLastLocation(sn)
        }, {
            LogHelper.e("getLatestLocation = " + it.toString())
            LogHelper.d("getLatestLocation xxx res= ${sn}")
            // A null result is dropped, so observers keep the last location they received.
            it?.let {
                lastLocation.postValue(it)
            }
        }, false)
    }

    fun goCapture(captureRequestEntity: CaptureRequestEntity) {
        request({
            getFourthApiService().goCapture(captureRequestEntity)
        }, {
            LogHelper.e("getLatestLocation = " + it.toString())
            it?.let {
                captureRes.postValue(it)
            }
        }, true)
    }

    /**
     * Posts to startLiveRes, which is declared further down; this works because the field is only
     * read inside the callback, after construction has finished.
     */
    fun startLive(sn: String,channelNo: Int){
        LogHelper.d("startLive")
        requestNoCheck({
            getFourthApiService().startLive(StartLiveEntity(sn,channelNo,0,1))
        },{
            LogHelper.i("startLive = " + it.toString())
            // Only the response code reaches observers; the rest of the response is logged and
            // discarded.
            startLiveRes.postValue(it.code)
        })
    }

    var urlRes: MutableLiveData<String> = MutableLiveData()
    fun getStreamUrl(sn: String,channelNo: Int){
        request({
            getFourthApiService().getStreamUrl(sn,channelNo)
        },{
            LogHelper.i("getStreamUrl")
            urlRes.postValue(it)
        },false)
    }
    /**
     * This overload and the one below both post to stopLiveRes. This one builds StopLiveEntity
     * without a begin or end time.
     */
    fun stopLive(sn: String,channelNo: Int){
        request({
            getFourthApiService().stopLive(StopLiveEntity(sn,channelNo,2,0))
        },{
            LogHelper.i("stopLive = " + it.toString())
            stopLiveRes.postValue(it.toString())
        },true)
    }


    var stopLiveRes: MutableLiveData<String> = MutableLiveData()
    /**
     * endTime defaults to the moment of the call, so the entity covers beginTime up to now unless
     * the caller passes an end time.
     */
    fun stopLive(sn: String,channelNo: Int,beginTime: Long,endTime:Long = System.currentTimeMillis()){
        request({
            getFourthApiService().stopLive(StopLiveEntity(sn,channelNo,2,0,beginTime,endTime))
        },{
            LogHelper.i("stopLive = " + it.toString())
            stopLiveRes.postValue(it.toString())
        },true)

    }

    /**
     * Sends the same request as the two-argument stopLive but posts to its own field, so a retry
     * result can be observed apart from a normal stop.
     */
    var stopLiveResRetry: MutableLiveData<String> = MutableLiveData()
    fun stopLiveRetry(sn: String,channelNo: Int) {
        LogHelper.d("stopLiveRetry xxx = $sn")
        request({
            getFourthApiService().stopLive(StopLiveEntity(sn,channelNo,2,0))
        },{
            LogHelper.e("stopLive = " + it.toString())
            stopLiveResRetry.postValue(it.toString())
        },true)
    }

    /**
     * The property and the function below share this name, which Kotlin allows because one is a
     * property and the other a function.
     */
    var checkLive: MutableLiveData<String> = MutableLiveData()
    fun checkLive(sn: String,channelNo: Int) {
        LogHelper.d("checkLive xxx = $sn")
        request({
            getFourthApiService().channelCheck(sn,channelNo,2)
        },{
            LogHelper.e("checkLive = " + it.toString())
            checkLive.postValue(it.toString())
        },false)
    }

    var startLiveRes:MutableLiveData<Int> = MutableLiveData()
    var socketInfoEvent: SingleLiveEvent<String>  = SingleLiveEvent()

    var voiceLiveEvent : SingleLiveEvent<String> = SingleLiveEvent()

    //根据sn获取语音码流
    fun getVoiceStreamUrl(sn: String,channelNo: Int){
        requestNoCheck({
            getFourthApiService().getVoiceStreamUrl(sn,channelNo,0)
        },{
            LogHelperx.e("getVoiceStreamUrl:"+it.data.toString())
            // The callback posts it.data directly, unlike getStreamUrl, which posts the whole
            // callback value.
            voiceLiveEvent.postValue(it.data)
        })
    }
    /**
     * The end time in the entity is taken when this is called. currByte and mLiveBeginTime are
     * passed through unchanged, and the callback only logs.
     */
    fun closeChannel(sn: String,channelNo: Int,currByte:Int,mLiveBeginTime:Long){
        requestNoCheck({
            getFourthApiService().closeChannel(StopLiveEntity(sn,channelNo,0,currByte,mLiveBeginTime,System.currentTimeMillis()))
        },{
            LogHelperx.e("通道取消成功")
        })
    }
}
