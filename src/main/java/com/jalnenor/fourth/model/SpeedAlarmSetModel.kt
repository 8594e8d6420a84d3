/*
 * Reads and writes the speed alarm settings for a given sn and fetches its latest location through
 * fourthApiService, posting each result to its own LiveData field for observers.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.entity.SpeedAlarmEntity
import com.jalnenor.fourth.entity.SpeedAlarmResponseEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

class SpeedAlarmSetModel : BaseViewModel() {

    var speedAlarmRes : MutableLiveData<SpeedAlarmEntity> = MutableLiveData()

    var speedAlarmSetRes : MutableLiveData<String> = MutableLiveData()
    var lastLocation: MutableLiveData<LastLocationEntity> = MutableLiveData()

    fun getSpeedAlarm(sn : String) {
        request({fourthApiService.getSpeedAlarmInfo(sn)}, {
            speedAlarmRes.postValue(it)
        },true)
    }

    /**
     * The string returned for the saved settings is posted to speedAlarmSetRes.
     */
    fun setSpeedAlarm(entity: SpeedAlarmResponseEntity){
        request({
            fourthApiService.setSpeedAlarmInfo(entity)
        },{
            speedAlarmSetRes.postValue(it)
        },true)
    }

    fun getLatestLocation(sn: String) {
        request({fourthApiService.getLastLocation(sn)}, {
            // Unlike getSpeedAlarm, a null result is not posted, so lastLocation keeps its
            // previous value.
            it?.let { it -> lastLocation.postValue(it) }
        }, false)
    }
}
