/*
 * Builds a device-list row from the Wi-Fi details in a MonetEntity, then has saveDeviceCard store
 * it off the main thread.
 */
package com.jalnenor.fourth.fragment

import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.fourth.dao.DatabaseSingleton
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.MonetEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeviceFragment.addDeviceCard(monet: MonetEntity, fragment: DeviceFragment) {
    LogHelper.d("getWifiDevInfoRes = $monet")
    // requireContext() throws if the fragment is not attached, so this must run while it is.
    val dao = DatabaseSingleton.getDatabase(requireContext()).deviceListDao()
    // The 22nd argument is the stored domainIndex (1000 when unset) followed by f_acc, e.g. 1000
    // and "ab" give "1000ab"; saveDeviceCard builds the same key.
    val newDevice = DeviceListItemEntity(
        0, monet.vendorId, "", monet.deviceSn, 0, "", "", "", 0, "", "", 1, "",
        monet.imei, monet.iccid, "", false, monet.exist,
        monet.wifiSSID, monet.wifiPWD, 2,
        IndexSpUtil.decodeIntWithDefault("domainIndex", 1000).toString() +
                IndexSpUtil.decodeString("f_acc"),
        monet.wifiPrefix, 0
    )
    val deviceListItemEntity = newDevice
    LogHelper.d("mDeviceNetworkingType:2")
    val userDao = dao

    // The caller suspends until saveDeviceCard returns.
    withContext(Dispatchers.Default) {
        saveDeviceCard(userDao, monet, fragment, deviceListItemEntity)
    }
}
