/*
 * Fetches the latest location for the given sn through fourthApiService and publishes each result
 * in the lastLocation LiveData for observers.
 */
package com.jalnenor.fourth.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request
import kotlinx.coroutines.launch

class OneTouchCarModel : BaseViewModel() {

    var lastLocation: MutableLiveData<LastLocationEntity> = MutableLiveData()

    fun getLatestLocation(sn: String) {
        // The request runs in a coroutine launched in viewModelScope, so that coroutine is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            request({
                fourthApiService.getLastLocation(sn)
            }, {
                Log.i("ddddddd", "getLatestLocation: $it")
                // postValue can be called off the main thread.
                lastLocation.postValue(it)
            })
        }
    }

}
