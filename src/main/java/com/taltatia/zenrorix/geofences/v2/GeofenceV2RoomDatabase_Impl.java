/*
 * Room implementation of the notifications database. createOpenHelper installs a RoomOpenHelper
 * delegate that creates, validates and drops the single notifications table at schema version 5,
 * and createInvalidationTracker watches that table for changes. onOpen stores the live SQLite
 * database and starts invalidation tracking before any user callbacks run. clearAllTables empties
 * the table inside a transaction and then compacts the file. notificationDao lazily builds one
 * NotificationDao_Impl bound to this instance and reuses it.
 */
package com.taltatia.zenrorix.geofences.v2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GeofenceV2RoomDatabase_Impl extends GeofenceV2RoomDatabase {
  /**
   * Cached DAO. It is volatile so that the unsynchronized first read in notificationDao sees a
   * fully published instance created on another thread.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 5 goes to the delegate. The two strings after it are the identity hashes that
    // RoomOpenHelper compares with the value kept in room_master_table to detect a schema
    // mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except pushText is NOT NULL. id is AUTOINCREMENT, so the DAO's nullif(?, 0)
        // lets an id of 0 take the next key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestId` TEXT NOT NULL, `geofenceTrackingId` INTEGER NOT NULL, `transitionType` TEXT NOT NULL, `notificationType` INTEGER NOT NULL, `publisherIds` TEXT NOT NULL, `geofenceTypes` TEXT NOT NULL, `brochureIds` TEXT NOT NULL, `storePublisherId` INTEGER NOT NULL, `pushText` TEXT, `gpsTime` INTEGER NOT NULL, `trackedToKraken` INTEGER NOT NULL, `trackedToMam` INTEGER NOT NULL)");
        // The unique index allows one row per requestId, so a duplicate insert fails under the
        // DAO's INSERT OR ABORT.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notifications_requestId` ON `notifications` (`requestId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash; INSERT OR REPLACE keeps a single row under its fixed
        // id even if creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '486cbe56c528f7800f2f4aade079b213')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Destructive path: the table is dropped first, and only then are the registered callbacks
        // told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        // mCallbacks can be null, so this loop and those in onCreate and onOpen are each guarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and tracking is initialised before the user callbacks run, so those
        // callbacks already find an open, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration so that leftover FTS sync triggers do not interfere; the
        // notifications table itself has no FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table: 13 columns, each with its type, NOT NULL flag and
        // primary-key position, which is 1 only for id.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(13);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("geofenceTrackingId", new TableInfo.Column("geofenceTrackingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("transitionType", new TableInfo.Column("transitionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notificationType", new TableInfo.Column("notificationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("publisherIds", new TableInfo.Column("publisherIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("geofenceTypes", new TableInfo.Column("geofenceTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("brochureIds", new TableInfo.Column("brochureIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("storePublisherId", new TableInfo.Column("storePublisherId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("pushText", new TableInfo.Column("pushText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("gpsTime", new TableInfo.Column("gpsTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("trackedToKraken", new TableInfo.Column("trackedToKraken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("trackedToMam", new TableInfo.Column("trackedToMam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(1);
        // Validation also compares indices, so dropping or renaming the unique requestId index
        // would fail this check.
        _indicesNotifications.add(new TableInfo.Index("index_notifications_requestId", true, Arrays.asList("requestId"), Arrays.asList("ASC")));
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        // Reads the schema actually on disk. Any difference in columns, keys or indices yields an
        // invalid result carrying both descriptions, which RoomOpenHelper turns into an error when
        // the database is opened.
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.taltatia.zenrorix.geofences.v2.model.NotificationDatabaseModel).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "486cbe56c528f7800f2f4aade079b213", "2ae5cc7b30b9fcccd0ceb358e9c6ed47");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the notifications table is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications");
  }

  @Override
  public void clearAllTables() {
    // The method blocks the calling thread, so it refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the deletions into the main
      // file. VACUUM runs only outside a transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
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
