/*
 * Marks one event of a device as read through the shared request helper. The reply is only logged,
 * and nothing is posted for observers.
 */
package com.jalnenor.fourth.model

import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class AlarmDetailModel : BaseViewModel() {

    fun readEvent(deviceSn: String, eventId: Int) {
        request(
            { fourthApiService.readEvent(deviceSn, eventId) },
            { LogHelper.e("readEvent = ${it.toString()}") },
            false
        )
    }
}
