/*
 * Room queries on the DeviceListItemEntity table, mostly limited to devices bound to one of the
 * given user ids through an IN list. getAll returns LiveData, so its observers receive a fresh
 * list after writes to the table; the other methods return plain values.
 */
package com.jalnenor.fourth.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalnenor.fourth.entity.DeviceListItemEntity

@Dao
interface DeviceListDao {

    /**
     * Sort order: bindState descending first, then onlineState descending, then deviceModel
     * alphabetically.
     */
    @Query("SELECT * FROM DeviceListItemEntity WHERE bindUser IN (:userIds) order by bindState DESC, onlineState DESC,deviceModel ASC")
    fun getAll(userIds: List<String>): LiveData<List<DeviceListItemEntity>>


    /**
     * Returns null when no row matches; if several rows match, Room returns the first one.
     */
    @Query("SELECT * FROM DeviceListItemEntity WHERE bindUser IN (:userIds) AND deviceSn = :deviceSn")
    fun getDeviceByDeviceSn(deviceSn: String, userIds: List<String>): DeviceListItemEntity?

    @Insert
    fun insertAll(vararg devices: DeviceListItemEntity)

    @Delete
    fun delete(device: DeviceListItemEntity)


    @Update
    fun update(device: DeviceListItemEntity)


    /**
     * Unlike deleteByDeviceSnUserId, this removes rows with that serial for every bindUser.
     */
    @Query("DELETE FROM DeviceListItemEntity WHERE deviceSn = :deviceSn")
    fun deleteByDeviceSn(deviceSn: String)

    @Query("DELETE FROM DeviceListItemEntity WHERE deviceSn = :deviceSn AND bindUser IN (:userIds)")
    fun deleteByDeviceSnUserId(deviceSn: String , userIds: List<String>)

    /**
     * Renames the serial on every row holding oldName, whatever its bindUser.
     */
    @Query("UPDATE DeviceListItemEntity SET deviceSn = :newName WHERE deviceSn = :oldName")
    fun updateDeviceDeviceSn(newName: String, oldName: String)


    @Query("UPDATE DeviceListItemEntity SET onlineState = :status where deviceSn = :deviceSn")
    fun updateStatus(deviceSn: String, status: Int)

    @Query("DELETE FROM DeviceListItemEntity WHERE networkingType = :networkingType")
    fun deleteByNetworkingType(networkingType: Int)

    // 根据 bindUser 和 deviceSn 更新 networkingType
    @Query("UPDATE DeviceListItemEntity SET networkingType = :newType WHERE deviceSn = :deviceSn AND bindUser = :userId")
    fun updateDeviceNetworkingType(deviceSn: String, newType: Int, userId: String)

    /**
     * EXISTS yields 0 or 1, which Room maps to the Boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM DeviceListItemEntity WHERE deviceSn = :deviceSn and bindUser IN (:userIds) LIMIT 1)")
    fun hasDeviceByDeviceSn(deviceSn: String, userIds: List<String>): Boolean

    /**
     * Matches channelCount exactly 2; rows still at the migration default of 0 are left out.
     */
    @Query("SELECT * FROM DeviceListItemEntity WHERE channelCount = 2")
    fun getDualSupportDashCam():List<DeviceListItemEntity>
}
