/*
 * Asks fourthApiService for the bind state of the given sn and stores the response in a LiveData
 * field for observers.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.BindStateResponseEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class ScanModel : BaseViewModel() {

    var bindStateResponseEntityx : MutableLiveData<BindStateResponseEntity> = MutableLiveData()

    fun getBindState(sn: String) {
        request({ fourthApiService.getBindState(sn)}, {
            println("BaseResponse = " + it)
            // A null response is skipped, so the field keeps its previous value; setting value
            // directly must happen on the main thread.
            it?.let { bindStateResponseEntityx.value = it }
        }, true)
    }


}
