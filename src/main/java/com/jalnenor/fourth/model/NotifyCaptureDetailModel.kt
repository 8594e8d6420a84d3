/*
 * Deletes a notification event and marks events as read through the shared request helper. After a
 * delete, the entity passed in, not the server response, is posted to deleteEventRes, so observers
 * learn which event was removed even when the response is null.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class NotifyCaptureDetailModel :BaseViewModel(){

    var deleteEventRes = MutableLiveData<EventEntity>()

    fun deleteEvent(eventEntity: EventEntity) {
        request(
            block = { fourthApiService.deleteEvent(eventEntity.deviceSn, eventEntity.id) },
            success = { data ->
                // 处理返回的数据 (可为 null)
                LogHelper.e("deleteEvent = ${data?.toString()}")
                deleteEventRes.postValue(eventEntity)
            },
            true
        )
    }


    fun readEvent(deviceSn:String,eventId: Int) {
        // The response is only logged, and observers get nothing from this call.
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
