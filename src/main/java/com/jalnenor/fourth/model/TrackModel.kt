/*
 * View model for viewing one device's tracks: it loads calendar flags for a date range and the
 * track points of a single day through fourthApiService. Both methods go through the shared
 * request helper with the dialog forced on, and each success callback posts the response to its
 * own LiveData field.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.CaptureResponseEntity
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.entity.TrackEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class TrackModel : BaseViewModel() {

    var lastLocation = MutableLiveData<LastLocationEntity>()

    var captureRes = MutableLiveData<CaptureResponseEntity>()

    var urlRes = MutableLiveData<String>()

    var trackData = MutableLiveData<List<TrackEntity>>()

    /**
     * Keyed as returned by getCalendarSpotsx, with one Boolean per key.
     */
    var calendarSpotsRes = MutableLiveData<Map<String,Boolean>>()

    /**
     * The range bounds are passed as strings exactly as given, with no parsing or checking here.
     */
    fun getCalendarSpotsx(deviceSn: String, startDate: String, endDate: String){
        request(
            block = {
                fourthApiService.getCalendarSpotsx(deviceSn, startDate, endDate)
            },
            success = { result ->
                LogHelper.e("getCalendarSpots = ${result.toString()}")
                calendarSpotsRes.postValue(result)
            },
            isShowDialog = true
        )
    }

    /**
     * Posts the whole day's list in one value, so with postValue a later response replaces an
     * earlier one.
     */
    fun getDayTrack(deviceSn: String, date: String){
        request(
            block = {
                fourthApiService.getDayTrack(deviceSn, date)
            },
            success = { result ->
                LogHelper.e("getDayTrack = ${result.toString()}")
                trackData.postValue(result)
            },
            isShowDialog = true
        )
    }
}
