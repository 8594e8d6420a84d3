/*
 * Holds the virtual-fence screen state as LiveData and fills it from fourthApiService calls made
 * through the shared request helper. Each public method wraps one service call, and on success the
 * result goes into the matching LiveData. The switch and mark-read calls store nothing.
 * createOrUpdateFinish is set to true by create, update, fence delete and warning delete alike, so
 * an observer learns that one of these finished but not which one. Callers pass the device serial,
 * plate number and terminal phone on each call, and the model keeps no fence id or device between
 * calls.
 */
package com.jalnenor.fourth.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.fourth.R
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.entity.FenceBody
import com.jalnenor.fourth.entity.FenceEntity
import com.jalnenor.fourth.entity.FenceSwitchBody
import com.jalnenor.fourth.entity.FenceWarningEntity
import com.jalnenor.fourth.entity.FenceWarningReadBody
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.request
import com.blankj.utilcode.util.ToastUtils

class VirtualFenceModel : BaseViewModel() {

    //围栏列表数据
    val fenceLiveData = MutableLiveData<List<FenceEntity>>()
    //最后定位点数据
    val lastLocation = MutableLiveData<LastLocationEntity>()
    //创建围栏结果 和 更新围栏结果
    val createOrUpdateFinish = MutableLiveData<Boolean>()
    //获取围栏警报列表
    val fenceWarningLiveData = MutableLiveData<List<FenceWarningEntity>>()
    //围栏警报明细
    val fenceWarningDetailsLiveData = MutableLiveData<FenceWarningEntity?>()


    //获取车辆围栏列表
    fun getFenceList(deviceSn: String) {
        request({
            fourthApiService.getFenceList(deviceSn)
        }, {
            // The new list replaces the previous one whole through setValue, unlike
            // getLatestLocation, which uses postValue.
            fenceLiveData.value = it
        }, false)
    }

    //获取最后定位点数据
    fun getLatestLocation(sn: String) {
        request({
            fourthApiService.getLastLocation(sn)
        }, {
            // A null result leaves the last known location unchanged instead of clearing it.
            if (it != null) {
                lastLocation.postValue(it)
            }
        }, false)
    }


    //创建围栏
    fun createFence(
    devSn: String,
    plateNo: String,
    terminalPhone: String,
    fenceName: String,
    fenceType: Int,
    fenceRadius: Int,
    fenceLocation: String,
    fenceAddress: String) {
        // The id is sent as 0 for a new fence, and the radius is scaled by 1000, so a radius of 2
        // goes out as 2000.
        request({
            fourthApiService.createFence(FenceBody(devSn,fenceName,fenceType,fenceAddress,
                0,fenceLocation,plateNo,fenceRadius * 1000,terminalPhone))
        }, {
           createOrUpdateFinish.value = true
        }, true)
    }


    //更新围栏
    fun updateFence(
        devSn: String,
        plateNo: String,
        terminalPhone: String,
        fenceName: String,
        fenceType: Int,
        fenceRadius: Int,
        fenceLocation: String,
        fenceAddress: String,
        id: Int = 0
    ) {
        // The body is the same as in createFence except for the id, and if the caller omits id it
        // defaults to 0, the value createFence sends.
        request({
            fourthApiService.upFenceData(FenceBody(devSn,fenceName,fenceType,fenceAddress,
                id,fenceLocation,plateNo,fenceRadius * 1000,terminalPhone))
        }, {
            createOrUpdateFinish.value = true
        }, true)
    }

    //删除围栏
    fun deleteFence(ids:Int) {
        request({
            fourthApiService.deleteFence(ids)
        },{
            // The delete toast is shown here before the shared finish flag is set.
            ToastUtils.showShort(R.string.delete_tip2)
            createOrUpdateFinish.value = true
        })
    }

    //围栏开关
    fun fenceSwitch(fenceSwitchBody: FenceSwitchBody) {
        // The result is ignored, and no LiveData changes on success.
        request({
            fourthApiService.switchFence(fenceSwitchBody)
        },{

        })
    }

    //获取围栏警报列表
    fun getFenceWarningList(terminalPhone: String) {
        request({
            fourthApiService.getFenceWarningList(terminalPhone)
        },{
            fenceWarningLiveData.value = it
        })
    }


    //标记警报为已读
    fun fenceWarningRead(id: Int,read: Int) {
        // The result is ignored, and no LiveData changes on success.
        request({
            fourthApiService.fenceWarningRead(FenceWarningReadBody(id,read))
        },{

        })
    }

    //获取围栏警报明细
    fun fenceWarningDetails(id: Int) {
        request({
            fourthApiService.getFenceWarningDetail(id)
        },{
            // The LiveData is nullable, so a null detail is stored as is and reaches observers.
            fenceWarningDetailsLiveData.value = it
        })
    }

    //通过id删除围栏警报
    fun deleteFenceWarning(ids: List<Int>) {
        Log.i("ddddd", "deleteFenceWarning: $ids")
        // All ids go out in one call, and success sets the same flag as fence create, update and
        // delete.
        request({
            fourthApiService.fenceWarningDelete(ids)
        },{
            createOrUpdateFinish.value = true
        }, true)
    }

}
