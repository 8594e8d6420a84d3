/*
 * Chooses between updating and inserting a device row by checking the serial number against two
 * keys built from stored preferences.
 */
package com.jalnenor.fourth.fragment

import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.fourth.dao.DeviceListDao
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.MonetEntity

internal suspend fun DeviceFragment.saveDeviceCard(
    userDao: DeviceListDao,
    monet: MonetEntity,
    fragment: DeviceFragment,
    deviceListItemEntity: DeviceListItemEntity
) {
    // Both keys take domainIndex with default 1000: the first adds f_acc, as addDeviceCard does,
    // and the second is the bare index, e.g. "1000ab" and "1000".
    val destroyStatus = listOf(
        IndexSpUtil.decodeIntWithDefault("domainIndex", 1000).toString() +
                IndexSpUtil.decodeString("f_acc"),
        IndexSpUtil.decodeIntWithDefault("domainIndex", 1000).toString()
    )

    // A known device only gets its status refreshed; otherwise the new card is stored
    if (userDao.hasDeviceByDeviceSn(monet.deviceSn, destroyStatus)) {
        // This update uses the fragment's mDeviceDao, not the userDao passed in.
        fragment.mDeviceDao.updateStatus(monet.deviceSn, 1)
    } else {
        userDao.insertAll(deviceListItemEntity)
    }
}
