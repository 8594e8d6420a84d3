/*
 * Wraps each event call of fourthApiService in request, and its success callback puts the result
 * into one of the five LiveData fields that observers watch. Nothing is returned to the caller;
 * results arrive only through postValue, which may be called from any thread, and several posts
 * before the main thread runs deliver just the last value. Listing, calendar marks and deleting by
 * day are filtered by the fixed eventType, while single-event delete and read go by id alone.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.EventResponseEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

/**
 * Events of one device with eventType 0, page by page (20 a page) for one day.
 */
class EventAlarmModel : BaseViewModel() {

    /**
     * Sent as the type filter to the list, calendar and delete-by-day calls; deleteEvent and
     * readEvent do not send it.
     */
    private val eventType = 0

    var getEventListRes = MutableLiveData<EventResponseEntity>()
    var calendarSpotsRes = MutableLiveData<Map<String, Boolean>>()
    var deleteEventRes = MutableLiveData<EventEntity>()
    var deleteEventByTimeRes = MutableLiveData<String>()
    var readRes = MutableLiveData<EventEntity>()

    /**
     * Page size is fixed at 20, so pageNumber picks which block of 20 events of that day the
     * server returns.
     */
    fun getEventList(deviceSn: String, date: String, pageNumber: Int) {
        request(
            { fourthApiService.getEventList(deviceSn, eventType, date, 20, pageNumber) },
            { getEventListRes.postValue(it) },
            true
        )
    }

    fun getEventCalendar(deviceSn: String, startDate: String, endDate: String) {
        request(
            { fourthApiService.getEventCalendar(deviceSn, eventType, startDate, endDate) },
            { calendarSpotsRes.postValue(it) },
            false
        )
    }

    fun deleteEvent(eventEntity: EventEntity) {
        // Posts the entity that was passed in, so observers can drop that exact item.
        request(
            { fourthApiService.deleteEvent(eventEntity.deviceSn, eventEntity.id) },
            {
                LogHelper.e("deleteEvent = ${it.toString()}")
                deleteEventRes.postValue(eventEntity)
            },
            true
        )
    }

    fun deleteEventByTime(deviceSn: String, date: String) {
        request(
            { fourthApiService.deleteEventByTime(deviceSn, date, eventType) },
            { deleteEventByTimeRes.postValue(it) },
            true
        )
    }

    fun readEvent(deviceSn: String, eventId: Int) {
        request(
            { fourthApiService.readEvent(deviceSn, eventId) },
            { readRes.postValue(it) },
            false
        )
    }
}
