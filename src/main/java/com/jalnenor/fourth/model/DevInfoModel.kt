/*
 * Wraps device API calls for observers. Each method passes an API call and a result callback to
 * request, and the callback posts the outcome to one of the four LiveData fields. postValue lets
 * the result be published from whatever thread the callback runs on.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.DevSharedEntity
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.entity.PlateNumberEntity
import com.jalnenor.fourth.entity.UnbindDevEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class DevInfoModel : BaseViewModel() {
    var lastLocation = MutableLiveData<LastLocationEntity>()
    /**
     * Receives the unbind response text. It can be null, since the callback takes String?.
     */
    var unbindDevRes = MutableLiveData<String>()
    var updatePlateNumberRes = MutableLiveData<String>()
    var devSharedList = MutableLiveData<List<DevSharedEntity>>()

    fun unbindDevice(sn: String) {
        request(
            { fourthApiService.unbindDevice(UnbindDevEntity(sn)) },
            { it: String? -> unbindDevRes.postValue(it) },
            true
        )
    }

    fun changeCarName(carName:String,sn:String) {
        request(
            { fourthApiService.updatePlateNumber(PlateNumberEntity(carName, sn)) },
            {
                LogHelper.d("updatePlateNumberRes")
                // Posts null instead of the response, so any emission is itself the signal and its
                // value carries nothing.
                updatePlateNumberRes.postValue(null)
            },
            true
        )
    }

    fun getSharedList(deviceSn: String) {
        request(
            { fourthApiService.getSharedList(deviceSn) },
            {
                LogHelper.d("updatePlateNumberRes")
                devSharedList.postValue(it)
            },
            false
        )
    }

    fun getLatestLocation(sn: String) {
        request(
            { fourthApiService.getLastLocation(sn) },
            {
                // Null results are dropped, so observers keep the last posted location rather than
                // receiving null.
                if (it != null) {
                    lastLocation.postValue(it)
                }
            },
            false
        )
    }

}
