/*
 * View model that drives a device's track list through fourthApiService: it fetches one page of
 * tracks within a time range, deletes a batch of tracks, and loads a calendar map for a date
 * range. Each method hands an API call to the shared request helper along with a success callback,
 * and that callback logs the response and posts it to one of the three LiveData fields. Observers
 * read results only from those fields, and the three calls share no other state, so they can be
 * made in any order.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.TrackListItemEntity
import com.jalnenor.fourth.entity.TrackListRequestEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class TrackListModel : BaseViewModel() {

    /**
     * Nullable because the success callback posts the response as it arrives, so observers must
     * handle a null page as well as an empty one.
     */
    val trackListResult = MutableLiveData<TrackListItemEntity?>()
    /**
     * Holds the string form of the delete response rather than the typed value, so observers can
     * only compare or display it.
     */
    val deleteTrackResult = MutableLiveData<String>()
    /**
     * Filled from getTrackCalendar for the requested date range. Because the field is a var,
     * observers must be attached to the instance that is current when a response is posted.
     */
    var trackCalendarResult = MutableLiveData<Map<String, Boolean>>()
    /**
     * The logged size is null when either the response or its pageRecords is null. mIsShowDialog
     * is passed straight through, so callers decide per page whether the dialog appears.
     */
    fun getTrackList(requestEntity: TrackListRequestEntity, mIsShowDialog: Boolean) {
        request(
            block = {
                fourthApiService.getTrackList(
                    requestEntity.deviceSn,
                    requestEntity.pageNumber,
                    requestEntity.startTime,
                    requestEntity.endTime,
                )
            },
            success = { result ->
                val size = result?.pageRecords?.size
                LogHelper.i("getTrackList = $size")
                trackListResult.postValue(result)
            },
            isShowDialog = mIsShowDialog
        )
    }

    /**
     * Sends the whole id list in one call with the dialog forced on.
     */
    fun deleteTrack(deviceSn: String, trackIds: MutableList<Int>) {
        request(
            block = {
                fourthApiService.deleteTrack(deviceSn,trackIds)
            },
            success = { result ->
                LogHelper.i("deleteTrack = $result")
                deleteTrackResult.postValue(result.toString())
            },
            isShowDialog = true
        )
    }

    /**
     * Shares its name with TrackModel's method but calls getTrackCalendar and posts to
     * trackCalendarResult.
     */
    fun getCalendarSpotsx(deviceSn: String, startDate: String, endDate: String){
        request(
            block = {
                fourthApiService.getTrackCalendar(deviceSn, startDate, endDate)
            },
            success = { result ->
                LogHelper.e("getCalendarSpots = ${result.toString()}")
                trackCalendarResult.postValue(result)
            },
            isShowDialog = true
        )
    }
}
