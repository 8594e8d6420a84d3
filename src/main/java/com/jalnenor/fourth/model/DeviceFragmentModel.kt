package com.jalnenor.fourth.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_repository.entity.ReportedEntity
import com.jalnenor.fourth.dao.DatabaseSingleton
import com.jalnenor.fourth.entity.BannerAdExposureIDEntity
import com.jalnenor.fourth.entity.BannerClickEntity
import com.jalnenor.fourth.entity.BannerPage
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.request

/**
 * The device list: [list] is the local table of the signed-in user (re-read on every
 * [updateTrigger], as the user may have changed), [deviceList] the server's list, which the
 * fragment merges into that table.
 */
class DeviceFragmentModel : BaseViewModel() {

    private val trigger = MutableLiveData<List<String>>()

    val list: LiveData<List<DeviceListItemEntity>> = trigger.switchMap { userIds ->
        DatabaseSingleton.getDatabase(CommonApp.instance).deviceListDao().getAll(userIds)
    }

    var deviceList = MutableLiveData<MutableList<DeviceListItemEntity>>()
    var adList = MutableLiveData<List<BannerPage>?>()
    var noRead = MutableLiveData<Boolean>()
    var networkError = MutableLiveData<Int>()

    fun updateTrigger() {
        // The same two owner keys the cards are stored and looked up under.
        trigger.value = listOf(
            IndexSpUtil.decodeIntWithDefault("domainIndex", 1000).toString() + IndexSpUtil.decodeString("f_acc"),
            IndexSpUtil.decodeIntWithDefault("domainIndex", 1000).toString()
        )
    }

    fun requestDeviceList() {
        request(
            { fourthApiService.getDeviceList() },
            { deviceList.postValue(it.toMutableList()) },
            {
                LogHelper.d("getDeviceList error ${it.status}")
                networkError.postValue(it.status)
            },
            false
        )
    }

    fun getEventUnRead(deviceSnS: List<String>) {
        request(
            { fourthApiService.getEventNoRead(deviceSnS, 0, 1, 1) },
            { noRead.postValue(it.totalRecord > 0) },
            false
        )
    }

    /**
     * Banners of the device list (ad position 1); the ads shown are reported as exposed.
     */
    fun getBannerData() {
        request(
            { fourthApiService.getAdvertisingInfo(1) },
            { banners ->
                adList.postValue(banners.sortedBy { it.priority }.flatMap { it.imageList })
                if (banners.isNotEmpty()) adExposure(BannerAdExposureIDEntity(banners.map { it.id }))
            },
            false
        )
    }

    fun adClick(bannerClickEntity: BannerClickEntity) {
        request({ fourthApiService.advertisingClick(bannerClickEntity) }, { }, false)
    }

    private fun adExposure(entity: BannerAdExposureIDEntity) {
        request({ fourthApiService.advertisingExposure(entity) }, { }, false)
    }

    fun uploadTrack(reportedEntity: ReportedEntity) {
        request({ fourthApiService.uploadTrack(reportedEntity) }, { }, false)
    }
}
