/*
 * Implements DeviceListDao's reads and writes on the DeviceListItemEntity table of the
 * RoomDatabase it is given. Inserts, updates and deletes of whole entities go through three Room
 * adapters, which bind all 36 columns or only the yId key. Column-specific writes go through
 * write, which compiles a statement, binds its arguments by type and runs it in a transaction.
 * Reads build RoomSQLiteQuery statements, mostly through inUsers to expand a user-id list into an
 * IN clause, and turn each row into an entity with read. Except getAll, whose LiveData Room
 * computes off the caller's thread, every DAO method runs synchronously and checks
 * assertNotSuspendingTransaction, directly or through write.
 */
package com.jalnenor.fourth.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.jalnenor.fourth.entity.DeviceListItemEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What Room's compiler writes for DeviceListDao (no annotation processor runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceListDao_Impl implements DeviceListDao {
  // Every statement runs against this database, and its transaction methods make each write
  // atomic.
  private final RoomDatabase __db;
  // Each adapter is a SharedSQLiteStatement that compiles its query when first needed and reuses
  // it while free, so one DAO holds one compiled insert, delete and update.
  private final EntityInsertionAdapter<DeviceListItemEntity> __insertionAdapter;
  private final EntityDeletionOrUpdateAdapter<DeviceListItemEntity> __deletionAdapter;
  private final EntityDeletionOrUpdateAdapter<DeviceListItemEntity> __updateAdapter;

  public DeviceListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<DeviceListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a yId of 0 into NULL, so an entity with yId 0 gets the next
        // AUTOINCREMENT key. Any other yId is inserted as given, and if that key already exists,
        // OR ABORT fails the statement and insertAll's transaction rolls back. Example: yId 0 gets
        // a key from SQLite; yId 7 with row 7 present raises a constraint error.
        return "INSERT OR ABORT INTO `DeviceListItemEntity` (`yId`,`deviceModel`,`deviceName`,`deviceSn`,`deviceType`,`deviceWifi`,`firmwareVersion`,`firstUseTime`,`id`,`lastUseTime`,`carName`,`onlineState`,`terminalPhone`,`imei`,`iccid`,`bindTime`,`isSelect`,`bindState`,`wifiSSID`,`wifiPWD`,`networkingType`,`bindUser`,`wifiPrefix`,`awaken`,`channelCount`,`canRemotePlayBack`,`simManufacturer`,`overseas`,`voiceSupport`,`requireOfficialSimCard`,`shareCount`,`largeImage`,`smallImage`,`shareStatus`,`deviceShareMaxCount`,`osSupported`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceListItemEntity value) {
        // Parameter indexes follow the query's column list, not getter names: index 12
        // (onlineState) reads getStatus(), 18 (bindState) getExist(), 21 (networkingType)
        // getDeviceNetworkingType() and 22 (bindUser) getUserId(). Nullable strings bind NULL, and
        // integers bind as longs.
        stmt.bindLong(1, value.getYId());
        if (value.getDeviceModel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceModel());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceSn());
        }
        stmt.bindLong(5, value.getDeviceType());
        if (value.getDeviceWifi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceWifi());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirmwareVersion());
        }
        if (value.getFirstUseTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstUseTime());
        }
        stmt.bindLong(9, value.getId());
        if (value.getLastUseTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastUseTime());
        }
        if (value.getCarName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCarName());
        }
        stmt.bindLong(12, value.getStatus());
        if (value.getTerminalPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTerminalPhone());
        }
        if (value.getImei() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImei());
        }
        if (value.getIccid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIccid());
        }
        if (value.getBindTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBindTime());
        }
        // The boolean is stored as 1 or 0, and read maps it back with != 0.
        stmt.bindLong(17, value.isSelect() ? 1 : 0);
        stmt.bindLong(18, value.getExist());
        if (value.getWifiSSID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWifiSSID());
        }
        if (value.getWifiPWD() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWifiPWD());
        }
        stmt.bindLong(21, value.getDeviceNetworkingType());
        // bindUser, simManufacturer, largeImage and smallImage are NOT NULL columns, so a null
        // getter for any of them makes the insert fail with a constraint error rather than store
        // NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserId());
        }
        if (value.getWifiPrefix() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWifiPrefix());
        }
        stmt.bindLong(24, value.getAwaken());
        stmt.bindLong(25, value.getChannelCount());
        stmt.bindLong(26, value.getCanRemotePlayBack());
        if (value.getSimManufacturer() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSimManufacturer());
        }
        stmt.bindLong(28, value.getOverseas());
        stmt.bindLong(29, value.getVoiceSupport());
        stmt.bindLong(30, value.getRequireOfficialSimCard());
        stmt.bindLong(31, value.getShareCount());
        if (value.getLargeImage() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLargeImage());
        }
        if (value.getSmallImage() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSmallImage());
        }
        stmt.bindLong(34, value.getShareStatus());
        stmt.bindLong(35, value.getDeviceShareMaxCount());
        stmt.bindLong(36, value.getOsSupported());
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<DeviceListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on yId only, so the entity's other fields are ignored, and an entity whose yId
        // has no row deletes nothing.
        return "DELETE FROM `DeviceListItemEntity` WHERE `yId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceListItemEntity value) {
        // The key is the only parameter.
        stmt.bindLong(1, value.getYId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, including yId, is rewritten from the entity, and the row is found by the
        // same yId bound again as parameter 37. A yId without a row updates nothing, and OR ABORT
        // makes a NOT NULL violation fail the statement.
        return "UPDATE OR ABORT `DeviceListItemEntity` SET `yId` = ?,`deviceModel` = ?,`deviceName` = ?,`deviceSn` = ?,`deviceType` = ?,`deviceWifi` = ?,`firmwareVersion` = ?,`firstUseTime` = ?,`id` = ?,`lastUseTime` = ?,`carName` = ?,`onlineState` = ?,`terminalPhone` = ?,`imei` = ?,`iccid` = ?,`bindTime` = ?,`isSelect` = ?,`bindState` = ?,`wifiSSID` = ?,`wifiPWD` = ?,`networkingType` = ?,`bindUser` = ?,`wifiPrefix` = ?,`awaken` = ?,`channelCount` = ?,`canRemotePlayBack` = ?,`simManufacturer` = ?,`overseas` = ?,`voiceSupport` = ?,`requireOfficialSimCard` = ?,`shareCount` = ?,`largeImage` = ?,`smallImage` = ?,`shareStatus` = ?,`deviceShareMaxCount` = ?,`osSupported` = ? WHERE `yId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceListItemEntity value) {
        // Uses the same binding layout as the insert adapter for indexes 1 to 36.
        stmt.bindLong(1, value.getYId());
        if (value.getDeviceModel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceModel());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceSn());
        }
        stmt.bindLong(5, value.getDeviceType());
        if (value.getDeviceWifi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceWifi());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirmwareVersion());
        }
        if (value.getFirstUseTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstUseTime());
        }
        stmt.bindLong(9, value.getId());
        if (value.getLastUseTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastUseTime());
        }
        if (value.getCarName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCarName());
        }
        stmt.bindLong(12, value.getStatus());
        if (value.getTerminalPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTerminalPhone());
        }
        if (value.getImei() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImei());
        }
        if (value.getIccid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIccid());
        }
        if (value.getBindTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBindTime());
        }
        stmt.bindLong(17, value.isSelect() ? 1 : 0);
        stmt.bindLong(18, value.getExist());
        if (value.getWifiSSID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWifiSSID());
        }
        if (value.getWifiPWD() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWifiPWD());
        }
        stmt.bindLong(21, value.getDeviceNetworkingType());
        if (value.getUserId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserId());
        }
        if (value.getWifiPrefix() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWifiPrefix());
        }
        stmt.bindLong(24, value.getAwaken());
        stmt.bindLong(25, value.getChannelCount());
        stmt.bindLong(26, value.getCanRemotePlayBack());
        if (value.getSimManufacturer() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSimManufacturer());
        }
        stmt.bindLong(28, value.getOverseas());
        stmt.bindLong(29, value.getVoiceSupport());
        stmt.bindLong(30, value.getRequireOfficialSimCard());
        stmt.bindLong(31, value.getShareCount());
        if (value.getLargeImage() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLargeImage());
        }
        if (value.getSmallImage() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSmallImage());
        }
        stmt.bindLong(34, value.getShareStatus());
        stmt.bindLong(35, value.getDeviceShareMaxCount());
        stmt.bindLong(36, value.getOsSupported());
        // Parameter 37 fills the WHERE clause with the key already written by parameter 1.
        stmt.bindLong(37, value.getYId());
      }
    };
  }

  // Reads a nullable text column by name. CursorUtil.getColumnIndexOrThrow throws if the cursor
  // lacks the column, so each query feeding read must select that column.
  private static String string(Cursor cursor, String column) {
    int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // Columns are looked up by name, so the order returned by SELECT * does not matter, but every
  // query passed to list must return the full row. Integer columns use getInt, and isSelect is
  // true for any non-zero value.
  private static DeviceListItemEntity read(Cursor _cursor) {
    return new DeviceListItemEntity(
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "yId")),
          string(_cursor, "deviceModel"),
          string(_cursor, "deviceName"),
          string(_cursor, "deviceSn"),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType")),
          string(_cursor, "deviceWifi"),
          string(_cursor, "firmwareVersion"),
          string(_cursor, "firstUseTime"),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          string(_cursor, "lastUseTime"),
          string(_cursor, "carName"),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "onlineState")),
          string(_cursor, "terminalPhone"),
          string(_cursor, "imei"),
          string(_cursor, "iccid"),
          string(_cursor, "bindTime"),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect")) != 0,
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bindState")),
          string(_cursor, "wifiSSID"),
          string(_cursor, "wifiPWD"),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "networkingType")),
          string(_cursor, "bindUser"),
          string(_cursor, "wifiPrefix"),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "awaken")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "channelCount")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "canRemotePlayBack")),
          string(_cursor, "simManufacturer"),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "overseas")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "voiceSupport")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "requireOfficialSimCard")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount")),
          string(_cursor, "largeImage"),
          string(_cursor, "smallImage"),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shareStatus")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "deviceShareMaxCount")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "osSupported")));
  }

  // Binds values to consecutive 1-based indexes from start; a null entry becomes SQL NULL, so a
  // null id never matches in an IN clause.
  private static void bindStrings(RoomSQLiteQuery statement, int start, List<String> values) {
    int index = start;
    for (String value : values) {
      if (value == null) statement.bindNull(index); else statement.bindString(index, value);
      index++;
    }
  }

  // Runs the query without copying the cursor or using a cancellation signal, collects every row
  // through read, and closes the cursor even on error. Releasing the statement is left to the
  // caller, because getAll runs the same statement again on every refresh.
  private List<DeviceListItemEntity> list(RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // getCount only sizes the list up front.
      final List<DeviceListItemEntity> result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) result.add(read(_cursor));
      return result;
    } finally {
      _cursor.close();
    }
  }

  // Builds head, then one placeholder per user id, then tail, binding the before values first and
  // the ids after them. Example: head ending in deviceSn = ? AND bindUser IN (, tail ), before
  // [SN] and ids [u1, u2] give IN (?,?) with 1=SN, 2=u1, 3=u2. With no ids the clause becomes IN
  // (), which SQLite accepts and which matches no row.
  private RoomSQLiteQuery inUsers(String head, String tail, List<String> userIds, String... before) {
    StringBuilder sql = StringUtil.newStringBuilder();
    sql.append(head);
    StringUtil.appendPlaceholders(sql, userIds.size());
    sql.append(tail);
    // The placeholders written in head and tail together must number exactly before.length, since
    // acquire sizes the bind slots from this sum.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), before.length + userIds.size());
    for (int i = 0; i < before.length; i++) {
      if (before[i] == null) statement.bindNull(i + 1); else statement.bindString(i + 1, before[i]);
    }
    bindStrings(statement, before.length + 1, userIds);
    return statement;
  }

  // Shared path for the single-statement writes: it compiles sql afresh on each call, binds each
  // argument by position, and runs it with executeUpdateDelete inside a transaction. An Integer
  // binds as a long, null as NULL, and anything else as its toString text. Example:
  // updateStatus(SN1, 1) binds 1 as a long at index 1 and SN1 as text at index 2.
  private void write(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg == null) stmt.bindNull(i + 1);
      else if (arg instanceof Integer) stmt.bindLong(i + 1, (Integer) arg);
      else stmt.bindString(i + 1, arg.toString());
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the change back.
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // A failure while closing is ignored, so the caller only sees errors from the update itself
      // or from the transaction.
      try {
        stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public LiveData<List<DeviceListItemEntity>> getAll(final List<String> userIds) {
    // The placeholders are fixed when getAll is called, so the returned LiveData keeps filtering
    // by this userIds list, and a different set of users needs a new call. Rows are sorted by
    // bindState, then onlineState, both highest first, then deviceModel in ascending order.
    final RoomSQLiteQuery _statement = inUsers("SELECT * FROM DeviceListItemEntity WHERE bindUser IN (",
        ") order by bindState DESC, onlineState DESC,deviceModel ASC", userIds);
    // Room reruns the Callable whenever the invalidation tracker reports a write to
    // DeviceListItemEntity while the LiveData is observed; false means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeviceListItemEntity"}, false,
        new Callable<List<DeviceListItemEntity>>() {
          @Override
          public List<DeviceListItemEntity> call() {
            return list(_statement);
          }

          @Override
          protected void finalize() {
            // The shared statement is released only once the Callable itself is garbage collected,
            // because each refresh runs it again.
            _statement.release();
          }
        });
  }

  @Override
  public DeviceListItemEntity getDeviceByDeviceSn(final String deviceSn, final List<String> userIds) {
    // Returns the first matching row or null. deviceSn has no unique constraint and the query has
    // no ORDER BY, so when a serial exists for several listed users, which row comes first is not
    // fixed.
    __db.assertNotSuspendingTransaction();
    RoomSQLiteQuery statement = inUsers("SELECT * FROM DeviceListItemEntity WHERE deviceSn = ? AND bindUser IN (", ")", userIds, deviceSn);
    try {
      List<DeviceListItemEntity> found = list(statement);
      return found.isEmpty() ? null : found.get(0);
    } finally {
      statement.release();
    }
  }

  @Override
  public void insertAll(final DeviceListItemEntity... devices) {
    // All entities are inserted in one transaction, so if any insert aborts, none are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceListItemEntity device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns an affected-row count, which delete does not use; the transaction wraps the
      // single statement.
      __deletionAdapter.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceListItemEntity device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the row count from handle is dropped, so an update that matched nothing
      // passes silently.
      __updateAdapter.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDeviceSn(final String deviceSn) {
    // Removes the serial for every bindUser, unlike deleteByDeviceSnUserId.
    write("DELETE FROM DeviceListItemEntity WHERE deviceSn = ?", deviceSn);
  }

  @Override
  public void deleteByDeviceSnUserId(final String deviceSn, final List<String> userIds) {
    // Uses the same IN expansion as inUsers but runs through write: the serial is argument 1 and
    // the ids follow, all bound as text. An empty list leaves IN () and deletes nothing.
    StringBuilder sql = StringUtil.newStringBuilder();
    sql.append("DELETE FROM DeviceListItemEntity WHERE deviceSn = ? AND bindUser IN (");
    StringUtil.appendPlaceholders(sql, userIds.size());
    sql.append(")");
    List<Object> args = new ArrayList<>();
    args.add(deviceSn);
    args.addAll(userIds);
    write(sql.toString(), args.toArray());
  }

  @Override
  public void updateDeviceDeviceSn(final String newName, final String oldName) {
    // newName is bound first because it fills SET, and oldName fills the WHERE; every row with the
    // old serial is renamed, whatever its bindUser.
    write("UPDATE DeviceListItemEntity SET deviceSn = ? WHERE deviceSn = ?", newName, oldName);
  }

  @Override
  public void updateStatus(final String deviceSn, final int status) {
    // status is an Integer, so it binds as a long into onlineState, and every row with that serial
    // changes regardless of user.
    write("UPDATE DeviceListItemEntity SET onlineState = ? where deviceSn = ?", status, deviceSn);
  }

  @Override
  public void deleteByNetworkingType(final int networkingType) {
    // Deletes matching rows across all users.
    write("DELETE FROM DeviceListItemEntity WHERE networkingType = ?", networkingType);
  }

  @Override
  public void updateDeviceNetworkingType(final String deviceSn, final int newType, final String userId) {
    // Unlike the list-based methods, this matches one exact bindUser; a null userId would bind
    // NULL and match nothing, since = NULL is never true in SQL.
    write("UPDATE DeviceListItemEntity SET networkingType = ? WHERE deviceSn = ? AND bindUser = ?", newType, deviceSn, userId);
  }

  @Override
  public boolean hasDeviceByDeviceSn(final String deviceSn, final List<String> userIds) {
    __db.assertNotSuspendingTransaction();
    // EXISTS yields one row holding 0 or 1, and LIMIT 1 inside the subquery stops at the first
    // match.
    RoomSQLiteQuery statement = inUsers("SELECT EXISTS(SELECT 1 FROM DeviceListItemEntity WHERE deviceSn = ? and bindUser IN (",
        ") LIMIT 1)", userIds, deviceSn);
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      // moveToFirst guards against an empty cursor; the cursor and statement are both freed in
      // finally.
      return cursor.moveToFirst() && cursor.getInt(0) != 0;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public List<DeviceListItemEntity> getDualSupportDashCam() {
    __db.assertNotSuspendingTransaction();
    // Selects rows with exactly two channels, with no user filter and no sort order; the query
    // takes no arguments, so acquire is given 0.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DeviceListItemEntity WHERE channelCount = 2", 0);
    try {
      return list(statement);
    } finally {
      statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because this DAO binds and reads only strings and integers, and AppDatabase_Impl
    // reports this list for it.
    return Collections.emptyList();
  }
}
