/*
 * Lazily builds one process-wide Room database for AppDatabase and hands that same instance to
 * every caller. The first getDatabase call creates it under a lock from the application context
 * and registers the chain of migrations. It also attaches a query callback that logs each SQL
 * statement with its bind arguments on a dedicated single-thread executor. Each migration adds
 * columns to DeviceListItemEntity with NOT NULL defaults, so existing rows stay valid. Room runs
 * the migrations in sequence, so a file at version 2 passes through every step up to 11.
 */
package com.jalnenor.fourth.dao

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.Executors

object DatabaseSingleton {

    /**
     * Volatile so a thread reading outside the lock sees the published instance rather than a
     * stale null.
     */
    @Volatile
    private var INSTANCE: AppDatabase? = null

    fun getDatabase(context: Context): AppDatabase {
        return INSTANCE ?: synchronized(this) {
            // Second check inside the lock: another thread may have built the database while this
            // one waited, and without this check a second instance would be created.
            INSTANCE?.let { return it }
            // The application context is used so the singleton holds no reference to a
            // shorter-lived context.
            val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "drivecam"
            ).addMigrations(MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11)
                    .setQueryCallback(RoomDatabase.QueryCallback { sqlQuery, bindArgs ->
                        Log.d("Room Log", "SQL Query: $sqlQuery, SQL Args: $bindArgs")
                    }, Executors.newSingleThreadExecutor())
                    .build()
            INSTANCE = instance
            instance
        }
    }

    /**
     * SQLite refuses to add a NOT NULL column without a default, so every ALTER here supplies one
     * that existing rows take.
     */
    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN awaken INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN channelCount INTEGER NOT NULL DEFAULT 0")

        }
    }
    val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN canRemotePlayBack INTEGER NOT NULL DEFAULT 0")

        }
    }
    val MIGRATION_5_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN simManufacturer TEXT NOT NULL  DEFAULT 'ecar'")

        }
    }
    val MIGRATION_6_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN overseas  INTEGER NOT NULL DEFAULT 0")

        }
    }
    val MIGRATION_7_8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN voiceSupport  INTEGER NOT NULL DEFAULT 0")

        }
    }
    val MIGRATION_8_9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN requireOfficialSimCard  INTEGER NOT NULL DEFAULT 0")

        }
    }

    /**
     * Adds five columns in one step; existing rows get deviceShareMaxCount 5 and the string '0'
     * for both image columns.
     */
    val MIGRATION_9_10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN shareCount INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN shareStatus INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN deviceShareMaxCount INTEGER NOT NULL DEFAULT 5")
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN largeImage TEXT NOT NULL DEFAULT '0'")
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN smallImage TEXT NOT NULL DEFAULT '0' ")

        }
    }

    /**
     * Last step; its end version matches the version declared on AppDatabase, so Room has a path
     * from 2 through 11.
     */
    val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE DeviceListItemEntity ADD COLUMN osSupported INTEGER NOT NULL DEFAULT 0")

        }
    }
}
