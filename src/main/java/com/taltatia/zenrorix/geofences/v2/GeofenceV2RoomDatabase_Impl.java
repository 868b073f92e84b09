package com.taltatia.zenrorix.geofences.v2;

import androidx.room.g_2;
import androidx.room.k_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GeofenceV2RoomDatabase_Impl extends GeofenceV2RoomDatabase {
  private volatile NotificationDao _notificationDao;

  @Override
  protected g.j.a.c createOpenHelper(androidx.room.a configuration) {
    final k_2 _openCallback = new k_2(configuration, new k_2.a(5) {
      @Override
      public void createAllTables(g.j.a.b _db) {
        // Every column here must agree with the expected table description in onValidateSchema, or
        // the check there fails. pushText is the only nullable column, and the two trackedTo flags
        // are booleans kept as INTEGER.
        _db.b("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestId` TEXT NOT NULL, `geofenceTrackingId` INTEGER NOT NULL, `transitionType` TEXT NOT NULL, `notificationType` INTEGER NOT NULL, `publisherIds` TEXT NOT NULL, `geofenceTypes` TEXT NOT NULL, `brochureIds` TEXT NOT NULL, `storePublisherId` INTEGER NOT NULL, `pushText` TEXT, `gpsTime` INTEGER NOT NULL, `trackedToKraken` INTEGER NOT NULL, `trackedToMam` INTEGER NOT NULL)");
        // Two rows with the same requestId are rejected, so with INSERT OR ABORT in the DAO,
        // inserting a duplicate request ID fails.
        _db.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_notifications_requestId` ON `notifications` (`requestId`)");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '486cbe56c528f7800f2f4aade079b213')");
      }

      @Override
      public void dropAllTables(g.j.a.b _db) {
        _db.b("DROP TABLE IF EXISTS `notifications`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b();
          }
        }
      }

      @Override
      protected void onCreate(g.j.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a();
          }
        }
      }

      @Override
      public void onOpen(g.j.a.b _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(g.j.a.b _db) {
        androidx.room.s.b.a(_db);
      }

      @Override
      protected k_2.b onValidateSchema(g.j.a.b _db) {
        // Capacity 13 matches the column count. Only pushText gets false as the third argument,
        // just as it alone lacks NOT NULL, and only id gets 1 as the fourth, just as it alone is
        // the primary key.
        final HashMap<String, androidx.room.s.d.a> _columnsNotifications = new HashMap<String, androidx.room.s.d.a>(13);
        _columnsNotifications.put("id", new androidx.room.s.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsNotifications.put("requestId", new androidx.room.s.d.a("requestId", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("geofenceTrackingId", new androidx.room.s.d.a("geofenceTrackingId", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("transitionType", new androidx.room.s.d.a("transitionType", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("notificationType", new androidx.room.s.d.a("notificationType", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("publisherIds", new androidx.room.s.d.a("publisherIds", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("geofenceTypes", new androidx.room.s.d.a("geofenceTypes", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("brochureIds", new androidx.room.s.d.a("brochureIds", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("storePublisherId", new androidx.room.s.d.a("storePublisherId", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("pushText", new androidx.room.s.d.a("pushText", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("gpsTime", new androidx.room.s.d.a("gpsTime", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("trackedToKraken", new androidx.room.s.d.a("trackedToKraken", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("trackedToMam", new androidx.room.s.d.a("trackedToMam", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.s.d.b> _foreignKeysNotifications = new HashSet<androidx.room.s.d.b>(0);
        final HashSet<androidx.room.s.d.d_2> _indicesNotifications = new HashSet<androidx.room.s.d.d_2>(1);
        // Name, unique flag and column must match the index created in createAllTables.
        _indicesNotifications.add(new androidx.room.s.d.d_2("index_notifications_requestId", true, Arrays.asList("requestId")));
        final androidx.room.s.d _infoNotifications = new androidx.room.s.d("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final androidx.room.s.d _existingNotifications = androidx.room.s.d.a(_db, "notifications");
        // Any difference, such as a missing column or index or a changed type, yields the false
        // result with both table descriptions in the message.
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new k_2.b(false, "notifications(com.taltatia.zenrorix.geofences.v2.model.NotificationDatabaseModel).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        return new k_2.b(true, null);
      }

      @Override
      public void onPostMigrate(g.j.a.b _db) {
      }
    }, "486cbe56c528f7800f2f4aade079b213", "2ae5cc7b30b9fcccd0ceb358e9c6ed47");
    final g.j.a.c.b.a _builder = g.j.a.c.b.a(configuration.b);
    _builder.a(configuration.c);
    _builder.a(_openCallback);
    final g.j.a.c.b _sqliteConfig = _builder.a();
    final g.j.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected g_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, "notifications");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final g.j.a.b _db = super.getOpenHelper().a();
    try {
      // endTransaction sits in finally, so the transaction closes even when the DELETE throws, and
      // the checkpoint and VACUUM then still run.
      super.beginTransaction();
      _db.b("DELETE FROM `notifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint writes pending write-ahead-log content into the main database file.
      // SQLite cannot VACUUM inside an open transaction, so both steps follow endTransaction.
      _db.d("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.q()) {
        _db.b("VACUUM");
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built DAO, and
    // the second check under the lock keeps concurrent callers from creating two.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }
}
