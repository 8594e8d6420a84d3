/*
 * Data access for the video_info table over a shared RoomDatabase. It supports insert-or-replace
 * of whole rows, delete by id, delete by videoNameBase, reading the videoInfoOne values for a base
 * name, and loading every row. Each write runs in its own transaction and ends it in finally, so a
 * failed statement rolls back. Each pooled statement is acquired per call and released in finally.
 */
package com.jalnenor.common_roomdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoInfoDao_Impl implements VideoInfoDao {
  private final RoomDatabase __db;

  // Built once and reused, so the INSERT is compiled once per database rather than per call.
  private final EntityInsertionAdapter<VideoInfoEntity> __insertionAdapterOfVideoInfoEntity;

  private final EntityDeletionOrUpdateAdapter<VideoInfoEntity> __deletionAdapterOfVideoInfoEntity;

  // One reusable compiled DELETE. Each acquire must be paired with a release, or later calls
  // cannot reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVideoName;

  public VideoInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoInfoEntity = new EntityInsertionAdapter<VideoInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns the next autoincrement id. A
        // nonzero id matching an existing row replaces that row: id 0 gives a new row, and id 5
        // overwrites row 5.
        return "INSERT OR REPLACE INTO `video_info` (`id`,`videoName`,`videoNameBase`,`videoInfoOne`,`videoInfoTwo`,`videoInfoThree`,`videoInfoFour`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInfoEntity value) {
        stmt.bindLong(1, value.getId());
        // A null field is bound as NULL. Every column is NOT NULL with no default, so SQLite
        // aborts the insert with a constraint error.
        if (value.getVideoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoName());
        }
        if (value.getVideoNameBase() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoNameBase());
        }
        if (value.getVideoInfoOne() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoInfoOne());
        }
        if (value.getVideoInfoTwo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoInfoTwo());
        }
        if (value.getVideoInfoThree() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoInfoThree());
        }
        if (value.getVideoInfoFour() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoInfoFour());
        }
      }
    };
    // Only the id is bound, so the other entity fields are ignored. An id with no matching row
    // deletes nothing.
    this.__deletionAdapterOfVideoInfoEntity = new EntityDeletionOrUpdateAdapter<VideoInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `video_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInfoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByVideoName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video_info WHERE videoNameBase = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VideoInfoEntity videoInfo) {
    // Throws if called while a suspending transaction is active, since this blocking call could
    // stall it.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write atomic, and Room notifies the invalidation tracker once the
    // transaction ends.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoInfoEntity.insert(videoInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoInfoEntity videoInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoInfoEntity.handle(videoInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByVideoName(final String videoNameBase) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally after it ends,
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVideoName.acquire();
    int _argIndex = 1;
    // A null argument is bound as NULL, and "videoNameBase = NULL" is never true in SQL, so null
    // deletes no rows.
    if (videoNameBase == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoNameBase);
    }
    __db.beginTransaction();
    try {
      // All rows with that videoNameBase are removed. The affected-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByVideoName.release(_stmt);
    }
  }

  @Override
  public List<String> getTagsForVideo(final String videoNameBase) {
    final String _sql = "SELECT videoInfoOne FROM video_info WHERE videoNameBase = ?";
    // Takes a pooled query with one argument slot. It is released in finally so the pool can reuse
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the delete, a null base name matches nothing and yields an empty list.
    if (videoNameBase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoNameBase);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying, and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count. Each row adds its first selected column, videoInfoOne, in cursor
      // order, and duplicates are kept.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoInfoEntity> getAllVideoTags() {
    final String _sql = "SELECT * FROM video_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are found once by column name because SELECT * fixes no column order. A missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfVideoNameBase = CursorUtil.getColumnIndexOrThrow(_cursor, "videoNameBase");
      final int _cursorIndexOfVideoInfoOne = CursorUtil.getColumnIndexOrThrow(_cursor, "videoInfoOne");
      final int _cursorIndexOfVideoInfoTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "videoInfoTwo");
      final int _cursorIndexOfVideoInfoThree = CursorUtil.getColumnIndexOrThrow(_cursor, "videoInfoThree");
      final int _cursorIndexOfVideoInfoFour = CursorUtil.getColumnIndexOrThrow(_cursor, "videoInfoFour");
      final List<VideoInfoEntity> _result = new ArrayList<VideoInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoInfoEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final String _tmpVideoNameBase;
        if (_cursor.isNull(_cursorIndexOfVideoNameBase)) {
          _tmpVideoNameBase = null;
        } else {
          _tmpVideoNameBase = _cursor.getString(_cursorIndexOfVideoNameBase);
        }
        final String _tmpVideoInfoOne;
        if (_cursor.isNull(_cursorIndexOfVideoInfoOne)) {
          _tmpVideoInfoOne = null;
        } else {
          _tmpVideoInfoOne = _cursor.getString(_cursorIndexOfVideoInfoOne);
        }
        final String _tmpVideoInfoTwo;
        if (_cursor.isNull(_cursorIndexOfVideoInfoTwo)) {
          _tmpVideoInfoTwo = null;
        } else {
          _tmpVideoInfoTwo = _cursor.getString(_cursorIndexOfVideoInfoTwo);
        }
        final String _tmpVideoInfoThree;
        if (_cursor.isNull(_cursorIndexOfVideoInfoThree)) {
          _tmpVideoInfoThree = null;
        } else {
          _tmpVideoInfoThree = _cursor.getString(_cursorIndexOfVideoInfoThree);
        }
        final String _tmpVideoInfoFour;
        if (_cursor.isNull(_cursorIndexOfVideoInfoFour)) {
          _tmpVideoInfoFour = null;
        } else {
          _tmpVideoInfoFour = _cursor.getString(_cursorIndexOfVideoInfoFour);
        }
        // Argument order must match the VideoInfoEntity constructor's parameter order.
        _item = new VideoInfoEntity(_tmpId,_tmpVideoName,_tmpVideoNameBase,_tmpVideoInfoOne,_tmpVideoInfoTwo,_tmpVideoInfoThree,_tmpVideoInfoFour);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The DAO needs no type converters, so the database's converter map gets an empty list for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
