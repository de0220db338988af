package com.calterex.sysavio.data.db;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import v.w.f;
import v.w.h;
import v.w.i;

public final class DriveDatabase_Impl extends DriveDatabase {
  public volatile DriveDao _driveDao;

  @Override
  public v.y.a.c createOpenHelper(v.w.a configuration) {
    final i _openCallback = new i(configuration, new i.a(1) {
      @Override
      public void createAllTables(v.y.a.b _db) {
        final v.y.a.g.a _frameworkDb = (v.y.a.g.a) _db;
        // Must describe the same columns as the expected table in validateMigration below. A
        // change made here alone makes that check throw.
        _frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `drive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `mode` TEXT NOT NULL, `type` TEXT NOT NULL, `time` TEXT NOT NULL)");
        _frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed to the open callback below. Keep both identical
        // whenever the schema changes.
        _frameworkDb.g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c01cecd0482aa22c9b6aa9a24c7c33da')");
      }

      @Override
      public void dropAllTables(v.y.a.b _db) {
        ((v.y.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `drive`");
      }

      @Override
      public void onCreate(v.y.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The callbacks' onCreate does nothing; only a missing callback fails
            if ((h.b) mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void onOpen(v.y.a.b _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((h.b) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(v.y.a.b _db) {
        v.w.o.b.a(_db);
      }

      @Override
      public void onPostMigrate(v.y.a.b _db) {
      }

      @Override
      public void validateMigration(v.y.a.b _db) {
        final HashMap<String, v.w.o.c.a> _columnsDrive = new HashMap<String, v.w.o.c.a>(7);
        _columnsDrive.put("id", new v.w.o.c.a("id", "INTEGER", true, 1));
        _columnsDrive.put("userId", new v.w.o.c.a("userId", "INTEGER", true, 0));
        _columnsDrive.put("lat", new v.w.o.c.a("lat", "REAL", true, 0));
        _columnsDrive.put("lng", new v.w.o.c.a("lng", "REAL", true, 0));
        _columnsDrive.put("mode", new v.w.o.c.a("mode", "TEXT", true, 0));
        _columnsDrive.put("type", new v.w.o.c.a("type", "TEXT", true, 0));
        _columnsDrive.put("time", new v.w.o.c.a("time", "TEXT", true, 0));
        final HashSet<v.w.o.c.b> _foreignKeysDrive = new HashSet<v.w.o.c.b>(0);
        final HashSet<v.w.o.c.d_2> _indicesDrive = new HashSet<v.w.o.c.d_2>(0);
        final v.w.o.c _infoDrive = new v.w.o.c("drive", _columnsDrive, _foreignKeysDrive, _indicesDrive);
        final v.w.o.c _existingDrive = v.w.o.c.a(_db, "drive");
        // Any difference between the expected description and the live table aborts the open with
        // this exception.
        if (! _infoDrive.equals(_existingDrive)) {
          throw new IllegalStateException("Migration didn't properly handle drive(com.calterex.sysavio.data.db.entity.Drive).\n"
                  + " Expected:\n" + _infoDrive + "\n"
                  + " Found:\n" + _existingDrive);
        }
      }
    }, "c01cecd0482aa22c9b6aa9a24c7c33da", "0eafc74fcbf2e8788b1fc1e3483fba75");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Checked before the helper is built, so a missing context fails here with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final v.y.a.c.b _sqliteConfig = new v.y.a.c.b(_context, _name, _openCallback);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public f createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the drive table is tracked. A new table must also be listed here to be tracked.
    return new f(this, _shadowTablesMap, _viewTables, "drive");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread before the database is touched.
    super.assertNotMainThread();
    final v.y.a.b _db = super.getOpenHelper().a();
    try {
      super.beginTransaction();
      ((v.y.a.g.a) _db).g.execSQL("DELETE FROM `drive`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      v.y.a.g.a _frameworkDb = (v.y.a.g.a) _db;
      // Runs in finally after endTransaction, so it happens even if the delete failed. VACUUM in
      // particular cannot run inside an open transaction.
      _frameworkDb.b("PRAGMA wal_checkpoint(FULL)").close();
      if (!_frameworkDb.c()) {
        _frameworkDb.g.execSQL("VACUUM");
      }

    }
  }

  @Override
  public DriveDao driveDao() {
    // Double-checked: once the volatile field is set, the fast path skips locking, and the lock
    // ensures a single DriveDao_Impl.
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
