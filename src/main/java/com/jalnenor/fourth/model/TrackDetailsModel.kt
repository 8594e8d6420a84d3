/*
 * A view model that fetches a device's track data through fourthApiService and publishes each
 * result to its own LiveData field. Each public method wraps one service call in request, whose
 * success callback logs the result and posts it. Observers read the fields rather than return
 * values.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.entity.CaptureResponseEntity
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.entity.TrackEntity
import com.jalnenor.fourth.request

class TrackDetailsModel : BaseViewModel() {
    val deleteTrackResult = MutableLiveData<String>()
    var lastLocation = MutableLiveData<LastLocationEntity>()
    var captureRes = MutableLiveData<CaptureResponseEntity>()
    var urlRes = MutableLiveData<String>()
    var trackData: MutableLiveData<List<TrackEntity>> = MutableLiveData()
    var trackInfo: MutableLiveData<List<TrackEntity>> = MutableLiveData()
    var calendarSpotsRes = MutableLiveData<Map<String, Boolean>>()

    /**
     * The map posted to calendarSpotsRes comes straight from the service for this deviceSn and the
     * startDate to endDate range.
     */
    fun getCalendarSpotsx(deviceSn: String, startDate: String, endDate: String) {
        request({
            fourthApiService.getCalendarSpotsx(deviceSn, startDate, endDate)
        }, {
            LogHelper.e("getCalendarSpots = ${it?.toString()}")
            calendarSpotsRes.postValue(it)
        }, true)
    }

    fun getDayTrack(deviceSn: String, date: String) {
        request({
            fourthApiService.getDayTrack(deviceSn, date)
        }, {
            LogHelper.e("getDayTrack = ${it?.toString()}")
            // postValue, unlike setValue, may be called off the main thread.
            trackData.postValue(it)
        }, true)
    }

    /**
     * Details go to trackInfo, separate from the day list in trackData, so one fetch never
     * overwrites the other.
     */
    fun getTrackInfo(deviceSn: String, trackId: Int) {
        request({
            fourthApiService.getTrackInfo(deviceSn, trackId)
        }, {
            LogHelper.i("getTrackInfo = ${it?.toString()}")
            trackInfo.postValue(it)
        }, true)
    }

    /**
     * All trackIds are sent in one call, and the result is posted as text via toString.
     */
    fun deleteTrack(deviceSn: String, trackIds: List<Int>) {
        request({
            fourthApiService.deleteTrack(deviceSn, trackIds)
        }, {
            LogHelper.i("deleteTrack = $it")
            deleteTrackResult.postValue(it.toString())
        }, true)
    }
}
