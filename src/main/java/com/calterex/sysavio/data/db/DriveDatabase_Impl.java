/*
 * Supplies the concrete Room database for the single drive table. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates the schema, records the identity hash, checks the table
 * after migrations and passes open events to registered callbacks. driveDao lazily creates one
 * DriveDao_Impl shared by all callers, and clearAllTables empties the table and reclaims space.
 */
package com.calterex.sysavio.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DriveDatabase_Impl extends DriveDatabase {
  /**
   * Created on first use by driveDao(); volatile lets the unlocked null check see a fully built
   * instance.
   */
  public volatile DriveDao _driveDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version this helper expects.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is an autoincrement primary key; this column list must
        // stay in step with validateMigration and with the insert query in DriveDao_Impl.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `drive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `mode` TEXT NOT NULL, `type` TEXT NOT NULL, `time` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here is the same string passed as the first hash to
        // RoomOpenHelper below, and Room compares the two on open to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c01cecd0482aa22c9b6aa9a24c7c33da')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `drive`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The callbacks' onCreate does nothing; only a missing callback fails
            if (mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and the invalidation tracker is initialised before the
        // callbacks run, so the callbacks see a ready database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // In each expected column, the boolean marks NOT NULL and the last number is the primary
        // key position, which is 1 only for id.
        final HashMap<String, TableInfo.Column> _columnsDrive = new HashMap<String, TableInfo.Column>(7);
        _columnsDrive.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDrive.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsDrive.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsDrive.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        _columnsDrive.put("mode", new TableInfo.Column("mode", "TEXT", true, 0));
        _columnsDrive.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsDrive.put("time", new TableInfo.Column("time", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrive = new TableInfo("drive", _columnsDrive, _foreignKeysDrive, _indicesDrive);
        final TableInfo _existingDrive = TableInfo.read(_db, "drive");
        // Any difference in columns, types, keys or indices between the expected description and
        // the table read from disk stops opening with an exception that shows both.
        if (! _infoDrive.equals(_existingDrive)) {
          throw new IllegalStateException("Migration didn't properly handle drive(com.calterex.sysavio.data.db.entity.Drive).\n"
                  + " Expected:\n" + _infoDrive + "\n"
                  + " Found:\n" + _existingDrive);
        }
      }
    }, "c01cecd0482aa22c9b6aa9a24c7c33da", "0eafc74fcbf2e8788b1fc1e3483fba75");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The SQLite helper configuration is built from this context, so a null one is rejected before
    // building it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only drive is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "drive");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread, because it blocks on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `drive`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends, and VACUUM runs only outside a
      // transaction because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }

    }
  }

  @Override
  public DriveDao driveDao() {
    // The unlocked read is the fast path, and the second check under the lock stops two threads
    // from creating separate DAOs.
    if (_driveDao != null) {
      return _driveDao;
    } else {
      synchronized(this) {
        if(_driveDao == null) {
          _driveDao = new DriveDao_Impl(this);
        }
        return _driveDao;
      }
    }
  }
}
