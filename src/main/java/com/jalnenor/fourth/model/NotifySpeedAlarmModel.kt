/*
 * Deletes a notification event through the shared request helper and posts the caller's entity to
 * deleteEventRes once success runs.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class NotifySpeedAlarmModel : BaseViewModel() {

    var deleteEventRes = MutableLiveData<EventEntity>()

    fun deleteEvent(eventEntity: EventEntity) {
        // The event's deviceSn and id select the record, and the response body is only logged.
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
}
