/*
 * Room database at schema version 11 with one table of device list rows, read and written through
 * deviceListDao.
 */
package com.jalnenor.fourth.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalnenor.fourth.entity.DeviceListItemEntity

@Database(entities = [DeviceListItemEntity::class], version = 11, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun deviceListDao(): DeviceListDao
}
