/*
 * Deletes an event or marks it read for the capture detail screen. Both calls go through the
 * shared request helper, and only a successful delete produces a value for observers.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class CaptureDetailModel : BaseViewModel() {

    var deleteEventRes = MutableLiveData<EventEntity>()

    fun deleteEvent(eventEntity: EventEntity) {
        request(
            { fourthApiService.deleteEvent(eventEntity.deviceSn, eventEntity.id) },
            {
                LogHelper.e("deleteEvent = ${it.toString()}")
                // The entity passed in is posted, not the service reply, so observers learn which
                // event went; the reply is only logged.
                deleteEventRes.postValue(eventEntity)
            },
            true
        )
    }

    fun readEvent(deviceSn: String, eventId: Int) {
        request(
            { fourthApiService.readEvent(deviceSn, eventId) },
            { LogHelper.e("readEvent = ${it.toString()}") },
            false
        )
    }
}
