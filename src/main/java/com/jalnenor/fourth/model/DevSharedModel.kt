/*
 * Fetches the QR code for sharing a device and posts it to shareRQCode for the screen. A third
 * callback handles failure by posting the error's status to the inherited
 * uiChangeLiveData.codeEvent, and this call passes false where the share-list calls pass true.
 */
package com.jalnenor.fourth.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.entity.QrCodeEntity
import com.jalnenor.fourth.request

/*************************
 *描述:设备共享viewmodel
 *************************/
class DevSharedModel : BaseViewModel() {


    //    设备共享二维码
    var shareRQCode: MutableLiveData<QrCodeEntity> = MutableLiveData()


    fun getShareRQCode(deviceSn: String) {
        request(
            {
                fourthApiService.getSharedQrCode(deviceSn)
            },
            {
                LogHelper.d("getShareRQCode")
                Log.i("getShareRQCode", "it:$it")
                shareRQCode.postValue(it)
            },
            {
                uiChangeLiveData.codeEvent.postValue(it.status)
            },
            false
        )


    }


}
