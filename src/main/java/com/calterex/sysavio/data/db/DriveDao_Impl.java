/*
 * Stores and reads drive rows through Room for the database given to the constructor. The
 * constructor builds an insertion adapter, a deletion adapter and a shared delete-all statement
 * once. Each write method runs its statement inside its own transaction, and getAllDrives maps
 * every cursor row back into a Drive.
 */
package com.calterex.sysavio.data.db;

import android.database.Cursor;

import com.calterex.sysavio.data.db.entity.Drive;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import u.a.a.a.a;

public final class DriveDao_Impl implements DriveDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfDrive;

  public final EntityInsertionAdapter __insertionAdapterOfDrive;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllDrives;

  public DriveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 7 follow the column list in the query below, so reordering either side
    // means reordering both.
    this.__insertionAdapterOfDrive = new EntityInsertionAdapter<Drive>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement id. For
        // example, a Drive with id 0 gets a fresh id, while id 5 is inserted as 5 and the insert
        // aborts if row 5 already exists.
        return "INSERT OR ABORT INTO `drive`(`id`,`userId`,`lat`,`lng`,`mode`,`type`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Drive value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLng());
        // A null mode, type or time binds NULL, which the table's NOT NULL columns reject, so
        // callers must set all three.
        if (value.getMode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMode());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime());
        }
      }
    };
    // Matches rows by id alone; the other fields of the Drive are ignored, and an id with no row
    // deletes nothing.
    this.__deletionAdapterOfDrive = new EntityDeletionOrUpdateAdapter<Drive>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `drive` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Drive value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllDrives = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from drive";
        return _query;
      }
    };
  }

  @Override
  public void insertDrive(Drive drive) {
    // The insert runs in its own transaction; without setTransactionSuccessful before
    // endTransaction, the insert would be rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDrive.insert(drive);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDrive(Drive drive) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDrive.handle(drive);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDrives() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so the next call can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDrives.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDrives.release(_stmt);
    }
  }

  @Override
  public List<Drive> getAllDrives() {
    // The condition where 1 is true for every row, so this returns the whole table.
    final String _sql = "select * from drive where 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = a.a(_cursor, "id");
      final int _cursorIndexOfUserId = a.a(_cursor, "userId");
      final int _cursorIndexOfLat = a.a(_cursor, "lat");
      final int _cursorIndexOfLng = a.a(_cursor, "lng");
      final int _cursorIndexOfMode = a.a(_cursor, "mode");
      final int _cursorIndexOfType = a.a(_cursor, "type");
      final int _cursorIndexOfTime = a.a(_cursor, "time");
      // Sizing the list by the cursor count avoids regrowth while rows are appended.
      final List<Drive> _result = new ArrayList<Drive>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Drive _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        // Argument order follows the Drive constructor: id, userId, lat, lng, mode, type, time.
        _item = new Drive(_tmpId,_tmpUserId,_tmpLat,_tmpLng,_tmpMode,_tmpType,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees them both on normal return and
      // on failure.
      _cursor.close();
      _statement.release();
    }
  }
}
