/*
 * Sends a bind request built from a device serial and a car name and posts the server's string
 * reply to bindRes for observers.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.BindDevRequestResponseEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class FourGAndWifiModel : BaseViewModel() {

    var bindRes = MutableLiveData<String>()

    fun bindDevice(deviceSn: String, carName: String) {
        // Argument order matters: the entity takes deviceSn first, then carName.
        request(
            { fourthApiService.bindDevice(BindDevRequestResponseEntity(deviceSn, carName)) },
            { bindRes.postValue(it) },
            true
        )
    }
}
