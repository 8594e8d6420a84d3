/*
 * Wires the DeviceListItemEntity table into Room. createOpenHelper builds the SQLite open helper,
 * whose delegate creates, drops, opens and validates that table. createInvalidationTracker watches
 * the same table name, and deviceListDao lazily hands out a single DeviceListDao_Impl bound to
 * this database. The table name and its column list appear in createAllTables, onValidateSchema,
 * the invalidation tracker and clearAllTables, so a schema change has to be made in all of them
 * together and in the DAO's SQL.
 */
package com.jalnenor.fourth.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's compiler writes for AppDatabase (version 11, one table).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Created on the first call to deviceListDao(); volatile so that a thread taking the unlocked
  // fast path sees a fully constructed instance.
  private volatile DeviceListDao _deviceListDao;

  // Builds the platform open helper from the configuration Room passes in; every create, upgrade
  // and open event reaches the delegate below through the RoomOpenHelper callback.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two trailing string arguments of this RoomOpenHelper are the identity hash and the
    // legacy hash, which RoomOpenHelper compares with the value stored in room_master_table when
    // an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and NOT NULL flags must stay identical to onValidateSchema. The DAO names
        // its columns explicitly in insert and update, so their order need not follow this one,
        // but every name must exist here. yId is AUTOINCREMENT, so SQLite assigns it whenever an
        // insert supplies NULL, and IF NOT EXISTS leaves an existing table untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceListItemEntity` (`yId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceModel` TEXT, `deviceName` TEXT, `deviceSn` TEXT, `deviceType` INTEGER NOT NULL, `deviceWifi` TEXT, `firmwareVersion` TEXT, `firstUseTime` TEXT, `id` INTEGER NOT NULL, `lastUseTime` TEXT, `carName` TEXT, `onlineState` INTEGER NOT NULL, `terminalPhone` TEXT, `imei` TEXT, `iccid` TEXT, `bindTime` TEXT, `isSelect` INTEGER NOT NULL, `bindState` INTEGER NOT NULL, `wifiSSID` TEXT, `wifiPWD` TEXT, `networkingType` INTEGER NOT NULL, `bindUser` TEXT NOT NULL, `wifiPrefix` TEXT, `awaken` INTEGER NOT NULL, `channelCount` INTEGER NOT NULL, `canRemotePlayBack` INTEGER NOT NULL, `simManufacturer` TEXT NOT NULL, `overseas` INTEGER NOT NULL, `voiceSupport` INTEGER NOT NULL, `requireOfficialSimCard` INTEGER NOT NULL, `shareCount` INTEGER NOT NULL, `largeImage` TEXT NOT NULL, `smallImage` TEXT NOT NULL, `shareStatus` INTEGER NOT NULL, `deviceShareMaxCount` INTEGER NOT NULL, `osSupported` INTEGER NOT NULL)");
        // The master table is where RoomOpenHelper later reads the hash from.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This statement always writes row 42, and INSERT OR REPLACE overwrites it, so the stored
        // hash is the last one written.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c7f0f1e6a1b4d2e9f3a5b6c7d8e9f10')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table; room_master_table stays. Listeners in mCallbacks are told
        // afterwards through onDestructiveMigration and receive the database with the table
        // already gone.
        _db.execSQL("DROP TABLE IF EXISTS `DeviceListItemEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs on a brand-new file after createAllTables and only forwards to registered callbacks
        // in registration order; a null mCallbacks means none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, then the invalidation tracker is set up on it, and only
        // after both steps do user callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step; DBUtil.dropFtsSyncTriggers removes Room's FTS
        // synchronisation triggers so a migration can alter tables without them firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring here: this schema declares no FTS tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Describes the expected table and compares it with what the file holds. For example, if the
      // file's bindUser column were nullable, the expected entry with notNull true would differ
      // and equals would fail. The result would then carry Expected and Found text, which
      // RoomOpenHelper raises as an error instead of opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the 36 columns put below.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(36);
        // yId is the only primary-key column, at key position 1; every other column has position
        // 0, meaning it is not part of the key. Each notNull flag mirrors NOT NULL in
        // createAllTables, and no column declares a default.
        _columns.put("yId", new TableInfo.Column("yId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("deviceWifi", new TableInfo.Column("deviceWifi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("firstUseTime", new TableInfo.Column("firstUseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lastUseTime", new TableInfo.Column("lastUseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("carName", new TableInfo.Column("carName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("onlineState", new TableInfo.Column("onlineState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("terminalPhone", new TableInfo.Column("terminalPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("iccid", new TableInfo.Column("iccid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("bindTime", new TableInfo.Column("bindTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("bindState", new TableInfo.Column("bindState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("wifiSSID", new TableInfo.Column("wifiSSID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("wifiPWD", new TableInfo.Column("wifiPWD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("networkingType", new TableInfo.Column("networkingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("bindUser", new TableInfo.Column("bindUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("wifiPrefix", new TableInfo.Column("wifiPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("awaken", new TableInfo.Column("awaken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("channelCount", new TableInfo.Column("channelCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("canRemotePlayBack", new TableInfo.Column("canRemotePlayBack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("simManufacturer", new TableInfo.Column("simManufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("overseas", new TableInfo.Column("overseas", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("voiceSupport", new TableInfo.Column("voiceSupport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("requireOfficialSimCard", new TableInfo.Column("requireOfficialSimCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("shareCount", new TableInfo.Column("shareCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("largeImage", new TableInfo.Column("largeImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("smallImage", new TableInfo.Column("smallImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("shareStatus", new TableInfo.Column("shareStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("deviceShareMaxCount", new TableInfo.Column("deviceShareMaxCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("osSupported", new TableInfo.Column("osSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected for this table.
        final TableInfo _info = new TableInfo("DeviceListItemEntity", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table's current layout from the open file for comparison.
        final TableInfo _existing = TableInfo.read(_db, "DeviceListItemEntity");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceListItemEntity(com.jalnenor.fourth.entity.DeviceListItemEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        // A valid result with no message lets the open or migration continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c7f0f1e6a1b4d2e9f3a5b6c7d8e9f10", "8c7f0f1e6a1b4d2e9f3a5b6c7d8e9f10");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried by the configuration decides which SQLite implementation backs the
    // helper.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only DeviceListItemEntity is observed; with no FTS shadow tables and no views, both maps are
    // empty. The DAO's getAll LiveData registers for this same table name and is refreshed when a
    // write through Room touches it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeviceListItemEntity");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread, which this assertion enforces before any work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes rows but keeps the table and room_master_table, unlike dropAllTables.
      _db.execSQL("DELETE FROM `DeviceListItemEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM sit in finally, so they run even when the DELETE threw and was
      // rolled back.
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log into the main file first; the returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When clearAllTables is called within an outer
      // transaction, endTransaction has not closed it, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converter classes it needs; DeviceListDao_Impl reports an empty
    // list, so Room has no type converter to look for.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceListDao.class, DeviceListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations; a version change depends on whatever the
    // DatabaseConfiguration supplies.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public DeviceListDao deviceListDao() {
    // This is double-checked locking. The unlocked read serves later calls, and the second null
    // check inside the lock stops two threads that both saw null from creating two DAOs, so each
    // database instance has one DAO.
    if (_deviceListDao != null) {
      return _deviceListDao;
    } else {
      synchronized (this) {
        if (_deviceListDao == null) {
          _deviceListDao = new DeviceListDao_Impl(this);
        }
        return _deviceListDao;
      }
    }
  }
}
