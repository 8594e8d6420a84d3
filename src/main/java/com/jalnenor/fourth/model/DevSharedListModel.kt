/*
 * Loads the share list of a device, renames a share and cancels a share, each by handing a call on
 * fourthApiService to request together with a success callback. Each success callback posts the
 * server's result into its own LiveData field for the screen to observe; the three calls share no
 * other state.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.entity.DevSharedAliasBody
import com.jalnenor.fourth.entity.DevSharedEntity
import com.jalnenor.fourth.entity.UnbindSharedBody
import com.jalnenor.fourth.request

/*************************
 *描述:设备共享列表viewmodel
 *************************/
class DevSharedListModel : BaseViewModel() {

    //    共享设备列表
    var devSharedList: MutableLiveData<List<DevSharedEntity>> = MutableLiveData()

    //  修改设备昵称
    var updateAlias: MutableLiveData<String> = MutableLiveData()

    //  取消共享
    var unbindShared: MutableLiveData<String> = MutableLiveData()


    fun getSharedList(deviceSn: String) {
        request(
            {
                fourthApiService.getSharedList(deviceSn)
            },
            {
                LogHelper.d("updatePlateNumberRes")
                // postValue hands the list to the main thread, so this works whichever thread
                // request runs the callback on.
                devSharedList.postValue(it)
            },
            true
        )
    }

    fun updateAlias(deviceId: Int, name: String, shareId: Int) {
        request({
            fourthApiService.updateAlias(DevSharedAliasBody(deviceId, name, shareId))
        }, { it: String? ->
            LogHelper.d("updateAlias")
            // If several renames finish before the main thread runs, observers see only the last
            // posted string.
            updateAlias.postValue(it)
        }, true)
    }

    fun unbindShared(id: Int) {
        request({
            fourthApiService.unbindShared(UnbindSharedBody(id))

        }, { it: String? ->
            LogHelper.d("unbindShared")
            unbindShared.postValue(it)
        }, true)
    }


}
