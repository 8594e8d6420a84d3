/*
 * Reconciles the fragment's local device table with a device list fetched from the server. It
 * stops the pull-to-refresh spinner, deletes local rows whose serial is gone from the server,
 * copies each known row's yId onto the matching server item and flags plate name changes. It then
 * stamps every item with the current user id, updates rows, inserts new ones, and hands the list
 * to the fragment. UI work switches to the main dispatcher; the DAO calls run on the caller's
 * context.
 */
package com.jalnenor.fourth.fragment

import android.util.Log

import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.fourth.entity.DeviceListItemEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceListSyncCoroutine(private val fragment: DeviceFragment, private val list: MutableList<DeviceListItemEntity>?) {
    suspend fun run() {
        // The spinner is cleared first, so it stops even if a later step throws.
        if (fragment.mIsRefreshing) {
            withContext(Dispatchers.Main) { fragment.binding.pullRefreshLayout.isRefreshing = false }
            fragment.mIsRefreshing = false
        }
        val serverDeviceSnList = list?.map {
            it.deviceSn
        }

        // Only type 0 devices, and type 1 devices with a non-blank bindTime, can be deleted here.
        // A type 1 row with a null bindTime is kept.
        val oldDeviceSnList = fragment.mDaoDevDataList
            .filter {
                when (it.deviceNetworkingType) {
                    0 -> true
                    1 -> it.bindTime?.isNotBlank() == true
                    else -> false
                }
            }
            .map {
                it.deviceSn
            }
        // Example: eligible local serials {A, B} and server serials {B, C} give {A} to delete.
        val needDeleteDeviceSnList = oldDeviceSnList.subtract(serverDeviceSnList!!)
        needDeleteDeviceSnList.forEach {
            LogHelper.d("list stalker:$it")
            fragment.mDeviceDao.deleteByDeviceSn(it!!)
        }
        list!!.forEach { item ->
            for (item2 in fragment.adapter.dataList) {
                if (item.deviceSn == item2.deviceSn) {
                    if (!item.carName.equals(item2.carName)) {
                        Log.i(fragment.TAG, "车牌有变化")
                        fragment.mIsCarNameChange = true
                    }
                    LogHelper.d("item.deviceSn = " + item.deviceSn + " item2.deviceSn = " + item2.deviceSn)
                    LogHelper.d("yid stalk:" + item.yId + "   " + item2.yId)
                    // An item with no matching row keeps its own yId.
                    item.yId = item2.yId
                    LogHelper.d("yid stalkx:" + item.yId + "   " + item2.yId)
                    break
                }
            }
        }
        list.forEach {
            // The user id is the domain index (1000 when none is saved) followed by the stored
            // account; index 3 and account "u1" give "3u1".
            it.userId = IndexSpUtil.decodeIntWithDefault(
                "domainIndex",
                1000
            ).toString() +
                    IndexSpUtil.decodeString(
                        "f_acc"
                    )
        }
        list.forEach {
            //update
            if (it.simManufacturer ==null)
                it.simManufacturer = "ecar"
            if (it.largeImage == null)
                it.largeImage = ""
            if (it.smallImage == null)
                it.smallImage = ""

            // Runs for every item, matched or not.
            fragment.mDeviceDao.update(it)
        }

        // The rows matched above (yId taken over) exist and were updated; only new ones are inserted.
        fragment.mDeviceDao.insertAll(*list.filter { it.yId == 0 }.toTypedArray())

        // toMutableList copies, so later edits to the fragment's list do not change the argument.
        fragment.dataList = list.toMutableList()
        // This run only ever sets the flag to true, so it may still be true from an earlier run.
        if (fragment.mIsCarNameChange) {
            withContext(Dispatchers.Main) {
                fragment.refreshCarNameList()
            }
        }
    }
}
