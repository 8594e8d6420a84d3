/*
 * Provides the app's single Room database holding the VideoInfoEntity table and its DAO.
 * getDatabase builds it from CommonApp.instance on the first call and returns that same instance
 * afterward.
 */
package com.jalnenor.common_roomdb

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jalnenor.common_constant.CommonApp

// 创建数据库实例
@Database(entities = [VideoInfoEntity::class], version = 1)
abstract class CommonDatabase : RoomDatabase() {
    abstract fun videoInfoDao(): VideoInfoDao
    // 单例模式
    companion object {
        @Volatile
        private var INSTANCE: CommonDatabase? = null

        fun getDatabase(): CommonDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    // Checking INSTANCE again inside the lock keeps two threads that both saw null
                    // from building two databases.
                    INSTANCE = INSTANCE ?: Room.databaseBuilder(
                            CommonApp.instance,
                            CommonDatabase::class.java,
                            "video_info_database"
                    ).build()
                }
            }
            return INSTANCE!!
        }
    }
}
