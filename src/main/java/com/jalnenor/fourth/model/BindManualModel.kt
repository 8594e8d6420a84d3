/*
 * Fetches the bind state for a serial number and posts the result to bindStateResponseEntityx for
 * observers. A null result is dropped, so observers keep their last value.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.BindStateResponseEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class BindManualModel : BaseViewModel() {

    var bindStateResponseEntityx: MutableLiveData<BindStateResponseEntity> = MutableLiveData()

    fun getBindState(sn: String) {
        request({ fourthApiService.getBindState(sn) }, {
            // postValue lets the callback deliver from any thread; observers receive the value on
            // the main thread.
            it?.let { bindStateResponseEntityx.postValue(it) }
        }, true)
    }
}
