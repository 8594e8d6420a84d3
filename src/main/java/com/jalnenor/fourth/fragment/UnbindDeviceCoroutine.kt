/*
 * Deletes the given device's local rows, matched by its serial and either of two forms of the
 * current user id.
 */
package com.jalnenor.fourth.fragment

import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.fourth.entity.DeviceListItemEntity

class UnbindDeviceCoroutine(
        private val fragment: DeviceFragment,
        private val device: DeviceListItemEntity
) {
    suspend fun run() {
        fragment.mDeviceDao.deleteByDeviceSnUserId(
            device.deviceSn!!, listOf(IndexSpUtil.decodeIntWithDefault(
                "domainIndex",
                1000
            ).toString() + IndexSpUtil.decodeString(
                "f_acc"
            ), IndexSpUtil.decodeIntWithDefault(
                "domainIndex",
                1000
            ).toString()
        ))
    }
}
