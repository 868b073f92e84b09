/*
 * Room database implementation for a schema with one table, shoppingListItem. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, drops and validates that table and records an
 * identity hash in room_master_table, which is checked against the hashes given to RoomOpenHelper
 * when the database is opened. The platform helper from the configuration's factory then opens the
 * named database file with that callback. createInvalidationTracker tells Room which table to
 * watch for change notifications. clearAllTables empties the table inside a transaction and then
 * compacts the file. getShoppingListDao creates one DAO on first use and shares it with every
 * later caller.
 */
package com.taltatia.zenrorix.shoppinglist.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ShoppingListDatabase_Impl extends ShoppingListDatabase {
  /**
   * Volatile so that a thread taking the unlocked fast path in getShoppingListDao sees a fully
   * constructed DAO; it stays null until the first request.
   */
  private volatile ShoppingListDao _shoppingListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration p_configuration) {
    // The delegate is built with schema version 18; RoomOpenHelper calls the methods below when
    // the file is created, migrated, opened or validated.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(p_configuration, new RoomOpenHelper.Delegate(18) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must match the TableInfo built in onValidateSchema exactly, in names,
        // types and NOT NULL flags, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppingListItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `should_be_deleted` INTEGER NOT NULL, `image_url` TEXT, `updated_at` INTEGER NOT NULL, `publisher_id` INTEGER, `publisherName` TEXT, `brochure_id` INTEGER, `page_number` INTEGER, `top` REAL, `left` REAL, `width` REAL, `height` REAL, `offer_id` TEXT, `expire_date` TEXT, `original_price` REAL, `reduced_price` REAL, `currency` TEXT, `expire_notification_enabled` INTEGER NOT NULL, `expire_notification_shown` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is the same string passed as the first identity hash to RoomOpenHelper
        // below; a fixed id of 42 with INSERT OR REPLACE keeps a single row in the table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b934ffaa94180e3af2c061a08ff3171')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the one data table is dropped before the onDestructiveMigration callbacks run,
        // because it is the only table the schema defines.
        _db.execSQL("DROP TABLE IF EXISTS `shoppingListItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up before user onOpen
        // callbacks run, so those callbacks find the database ready to use.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: the boolean marks NOT NULL columns, and the fourth argument is the
        // primary-key position, which is 1 only for id. The initial capacity 22 matches the 22
        // columns added below.
        final HashMap<String, TableInfo.Column> _columnsShoppingListItem = new HashMap<String, TableInfo.Column>(22);
        _columnsShoppingListItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsShoppingListItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsShoppingListItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsShoppingListItem.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("should_be_deleted", new TableInfo.Column("should_be_deleted", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("publisher_id", new TableInfo.Column("publisher_id", "INTEGER", false, 0, null, 1));
        _columnsShoppingListItem.put("publisherName", new TableInfo.Column("publisherName", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("brochure_id", new TableInfo.Column("brochure_id", "INTEGER", false, 0, null, 1));
        _columnsShoppingListItem.put("page_number", new TableInfo.Column("page_number", "INTEGER", false, 0, null, 1));
        _columnsShoppingListItem.put("top", new TableInfo.Column("top", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("left", new TableInfo.Column("left", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("width", new TableInfo.Column("width", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("height", new TableInfo.Column("height", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("offer_id", new TableInfo.Column("offer_id", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("expire_date", new TableInfo.Column("expire_date", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("original_price", new TableInfo.Column("original_price", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("reduced_price", new TableInfo.Column("reduced_price", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("expire_notification_enabled", new TableInfo.Column("expire_notification_enabled", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("expire_notification_shown", new TableInfo.Column("expire_notification_shown", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingListItem = new TableInfo("shoppingListItem", _columnsShoppingListItem, _foreignKeysShoppingListItem, _indicesShoppingListItem);
        // The schema that actually exists on disk is read here; any difference in columns, foreign
        // keys or indices fails validation, and the message carries both descriptions.
        final TableInfo _existingShoppingListItem = TableInfo.read(_db, "shoppingListItem");
        if (!_infoShoppingListItem.equals(_existingShoppingListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppingListItem(com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel).\n"
                  + " Expected:\n" + _infoShoppingListItem + "\n"
                  + " Found:\n" + _existingShoppingListItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "5b934ffaa94180e3af2c061a08ff3171", "6fb5530dd5f8a3a641bcf344c0a89ef1");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(p_configuration.context);
    _sqliteConfigBuilder.name(p_configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory supplied in the configuration decides which SQLite helper implementation opens
    // the file.
    final SupportSQLiteOpenHelper _helper = p_configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so the tracker watches only shoppingListItem.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shoppingListItem");
  }

  @Override
  public void clearAllTables() {
    // Calls made on the main thread are rejected, because the DELETE and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `shoppingListItem`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failed DELETE is rolled back and no transaction is
      // left open. A full WAL checkpoint then writes the changes into the main file before it is
      // compacted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, since SQLite does not allow
      // VACUUM inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShoppingListDao getShoppingListDao() {
    // Double-checked locking: the unlocked read avoids synchronization once the DAO exists, and
    // the second null check inside the lock stops two threads from each creating one.
    if (_shoppingListDao != null) {
      return _shoppingListDao;
    } else {
      synchronized(this) {
        if(_shoppingListDao == null) {
          _shoppingListDao = new ShoppingListDao_Impl(this);
        }
        return _shoppingListDao;
      }
    }
  }
}
