/*
 * Loads notification events, per-day calendar markers and the device list through
 * fourthApiService, and marks events read or deletes them. Each public method turns its filters
 * into query values, then hands request a service call and a callback. The callback posts the
 * result into one of the MutableLiveData fields for observers. Negative event types and empty
 * serial lists become null, so they go out as absent filters.
 */
package com.jalnenor.fourth.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.EventResponseEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class NotificationCenterModel : BaseViewModel() {
    var eventListRes = MutableLiveData<EventResponseEntity>()
    var calendarSpotsRes = MutableLiveData<Map<String, Boolean>>()
    var deviceList = MutableLiveData<List<DeviceListItemEntity>>()
    var readRes = MutableLiveData<EventEntity>()


    var deleteEventRes = MutableLiveData<String>()

    /**
     * Pages are fixed at 20 items; pageNumber is passed through unchanged.
     */
    fun getEventList(deviceSnS: List<String>, eventType: Int, date: String?,pageNumber:Int ) {
        // Any value below zero means no type filter, so -1 sends null while 3 sends 3.
        val event: Int? = if (eventType > -1)
            eventType
        else null
        // An empty list becomes null rather than an empty filter.
        val sns = if (deviceSnS.isNullOrEmpty()) null else deviceSnS
        Log.i("bieji","getEventList = $sns,date:$date, event:$event ,pageNumber:$pageNumber")
        request(
            { fourthApiService.getEventListNotify(sns,event, date, 20, pageNumber) },
            { eventListRes.postValue(it) },true
        )

    }
    fun getEventCalendar(deviceSnS: List<String>, eventType: Int, startDate: String,endDate: String  ) {
        val event: Int? = if (eventType > -1)
            eventType
        else null
        val sns = if (deviceSnS.isNullOrEmpty()) null else deviceSnS
        // The server's map, keyed by date string, is posted as is to calendarSpotsRes.
        request(
            { fourthApiService.getEventCalendarNotify(sns,event, startDate,endDate ) },
            {
                LogHelper.e("getEventCalendar = ${it?.toString()}")
                calendarSpotsRes.postValue(it) },true
        )

    }

    fun requestDeviceList() {
        LogHelper.d("lag stalk getDeviceList"  )
        request(
            { fourthApiService.getDeviceList() },
            {
                println("BaseResponse = ${it?.size}")
                LogHelper.d("lag stalk getDeviceList res"  )
                deviceList.postValue(it)
            },
            { },
            false
        )
    }

    /**
     * The response is always logged but only reaches readRes when isAllRead is true, so
     * single-event reads notify no observer.
     */
    fun readEventAll(eventIds: MutableList<Int>, isAllRead:Boolean = false) {
        request(
            { fourthApiService.readEventAll(eventIds) },
            { it: EventEntity? ->
                LogHelper.e("readEvent = ${it?.toString()}")
                if (isAllRead)
                    readRes.postValue(it)  },
            false
        )

    }

    fun deleteEvents(eventIds: MutableList<Int>) {
        request(
            { fourthApiService.deleteEventNotify(eventIds) },
            { it: String? ->
                LogHelper.e("deleteEvents = ${it?.toString()}")
                // The response string is posted even when it is null.
                deleteEventRes.postValue(it)  },
            false
        )

    }

    /**
     * Only status 100777 posts the no_net_tip text as a toast event; any other status does
     * nothing.
     */
    private fun sendErrorCode(status: Int) {
        if (status == 100777) {
            uiChangeLiveData.toastEvent.postValue(
                CommonApp.instance.resources.getString(
                    R.string.no_net_tip
                )
            )
        }
    }

}
