/*
 * Fetches the traffic data of one SIM and device and posts it to flowInfoRes; both endpoints feed
 * that same field, so an observer cannot tell which one answered.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.FlowInfoEntityX
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class FlowModel : BaseViewModel() {

    var flowInfoRes = MutableLiveData<FlowInfoEntityX>()

    /**
     * Domestic SIM data comes from the flow service, any other from the overseas one.
     */
    fun getFlowInfo(iccid: String, deviceSn: String, isCN: Boolean) {
        request(
            {
                // Both branches must yield a FlowInfoEntityX for the one LiveData.
                if (isCN) fourthApiService.getFlowInfo(iccid, deviceSn)
                else fourthApiService.getFlowInfoOversea(iccid, deviceSn)
            },
            { flowInfoRes.postValue(it) },
            true
        )
    }
}
