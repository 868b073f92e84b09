package com.taltatia.zenrorix.shoppinglist.database;

import androidx.room.i_2;
import androidx.room.l_2;
import androidx.room.n_2;
import androidx.room.w.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementation for the single table shoppingListItem. Its name appears in the CREATE statement,
 * the schema check, the invalidation tracker and clearAllTables, and all four must stay in step.
 */
public final class ShoppingListDatabase_Impl extends ShoppingListDatabase {
  /**
   * Volatile so the unsynchronized first read in getShoppingListDao sees a fully built DAO.
   */
  private volatile ShoppingListDao _shoppingListDao;

  @Override
  protected f.j.a.c createOpenHelper(androidx.room.c p_configuration) {
    final n_2 _openCallback = new n_2(p_configuration, new n_2.a(18) {
      @Override
      public void createAllTables(f.j.a.b _db) {
        // These 22 columns must match onValidateSchema exactly in name, type and NOT NULL, or
        // validation fails.
        _db.v("CREATE TABLE IF NOT EXISTS `shoppingListItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `should_be_deleted` INTEGER NOT NULL, `image_url` TEXT, `updated_at` INTEGER NOT NULL, `publisher_id` INTEGER, `publisherName` TEXT, `brochure_id` INTEGER, `page_number` INTEGER, `top` REAL, `left` REAL, `width` REAL, `height` REAL, `offer_id` TEXT, `expire_date` TEXT, `original_price` REAL, `reduced_price` REAL, `currency` TEXT, `expire_notification_enabled` INTEGER NOT NULL, `expire_notification_shown` INTEGER NOT NULL)");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed after the callback below. INSERT OR REPLACE
        // on the fixed id keeps one row however often it runs.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b934ffaa94180e3af2c061a08ff3171')");
      }

      @Override
      public void dropAllTables(f.j.a.b _db) {
        // Each registered callback runs afterwards in list order; mCallbacks may be null, hence
        // the check.
        _db.v("DROP TABLE IF EXISTS `shoppingListItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l_2.b) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void onCreate(f.j.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l_2.b) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(f.j.a.b _db) {
        // Assigned before the tracker is initialised and callbacks run, so both see this
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l_2.b) mCallbacks.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(f.j.a.b _db) {
        androidx.room.w.c.a(_db);
      }

      @Override
      protected n_2.b onValidateSchema(f.j.a.b _db) {
        // Capacity 22 matches the column count.
        final HashMap<String, g_2.a> _columnsShoppingListItem = new HashMap<String, g_2.a>(22);
        // Only id has 1 in the fourth argument, matching its PRIMARY KEY; every other column has
        // 0.
        _columnsShoppingListItem.put("id", new g_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsShoppingListItem.put("uuid", new g_2.a("uuid", "TEXT", true, 0, null, 1));
        _columnsShoppingListItem.put("title", new g_2.a("title", "TEXT", true, 0, null, 1));
        _columnsShoppingListItem.put("is_checked", new g_2.a("is_checked", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("should_be_deleted", new g_2.a("should_be_deleted", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("image_url", new g_2.a("image_url", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("updated_at", new g_2.a("updated_at", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("publisher_id", new g_2.a("publisher_id", "INTEGER", false, 0, null, 1));
        _columnsShoppingListItem.put("publisherName", new g_2.a("publisherName", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("brochure_id", new g_2.a("brochure_id", "INTEGER", false, 0, null, 1));
        _columnsShoppingListItem.put("page_number", new g_2.a("page_number", "INTEGER", false, 0, null, 1));
        _columnsShoppingListItem.put("top", new g_2.a("top", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("left", new g_2.a("left", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("width", new g_2.a("width", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("height", new g_2.a("height", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("offer_id", new g_2.a("offer_id", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("expire_date", new g_2.a("expire_date", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("original_price", new g_2.a("original_price", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("reduced_price", new g_2.a("reduced_price", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("currency", new g_2.a("currency", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("expire_notification_enabled", new g_2.a("expire_notification_enabled", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("expire_notification_shown", new g_2.a("expire_notification_shown", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so an existing table with any foreign key or index will not compare
        // equal.
        final HashSet<g_2.b> _foreignKeysShoppingListItem = new HashSet<g_2.b>(0);
        final HashSet<g_2.d> _indicesShoppingListItem = new HashSet<g_2.d>(0);
        final g_2 _infoShoppingListItem = new g_2("shoppingListItem", _columnsShoppingListItem, _foreignKeysShoppingListItem, _indicesShoppingListItem);
        final g_2 _existingShoppingListItem = g_2.a(_db, "shoppingListItem");
        // On any difference the failure message carries both the expected and the found table
        // description.
        if (!_infoShoppingListItem.equals(_existingShoppingListItem)) {
          return new n_2.b(false, "shoppingListItem(com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel).\n"
                  + " Expected:\n" + _infoShoppingListItem + "\n"
                  + " Found:\n" + _existingShoppingListItem);
        }
        return new n_2.b(true, null);
      }

      @Override
      public void onPostMigrate(f.j.a.b _db) {
      }
    }, "5b934ffaa94180e3af2c061a08ff3171", "6fb5530dd5f8a3a641bcf344c0a89ef1");
    final f.j.a.c.b.a _sqliteConfigBuilder = f.j.a.c.b.a(p_configuration.b);
    _sqliteConfigBuilder.c(p_configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final f.j.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    final f.j.a.c _helper = p_configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected i_2 createInvalidationTracker() {
    // No shadow tables or views; shoppingListItem is the only tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i_2(this, _shadowTablesMap, _viewTables, "shoppingListItem");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final f.j.a.b _db = super.getOpenHelper().n0();
    try {
      super.beginTransaction();
      // DELETE keeps the table and its schema, removing only rows.
      _db.v("DELETE FROM `shoppingListItem`");
      super.setTransactionSuccessful();
    } finally {
      // Checkpoint and VACUUM run after endTransaction, even when the delete threw, because SQLite
      // rejects VACUUM inside an open transaction.
      super.endTransaction();
      _db.p0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.R0()) {
        _db.v("VACUUM");
      }
    }
  }

  @Override
  public ShoppingListDao getShoppingListDao() {
    // Double-checked locking: at most one DAO is created per database instance, even under
    // concurrent first calls.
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
