package com.taltatia.core.shoppinglist.db

import androidx.room.InvalidationTracker
import f1.r_2
import f1.t_2
import j1.g_2
import j1.h_2
import app.shoppinglist.ShoppingListDao

public class ShoppingListRoomDatabase_Impl : ShoppingListRoomDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls share one ShoppingListItemDao
   * built with this database.
   */
  private val shoppingListDao: Lazy<ShoppingListDao> = lazy {
    ShoppingListItemDao(this)
  }

  public override fun getShoppingListDao(): ShoppingListDao {
    return shoppingListDao.value
  }

  public override fun f() {
    super.c()
    val _db = super.o().getWritableDatabase()
    try {
      super.e()
      // shoppingListItem is the only table, so this single DELETE empties every table.
      _db.s("DELETE FROM `shoppingListItem`")
      super.E()
    } finally {
      // Being in finally, the checkpoint and VACUUM below run even when the DELETE throws.
      super.j()
      // A FULL checkpoint copies write-ahead log content into the main file, so the emptied table
      // is not held only in the log.
      _db.w0("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.G0()) {
        // VACUUM rebuilds the file so pages freed by the DELETE are released; SQLite rejects
        // VACUUM inside an open transaction.
        _db.s("VACUUM")
      }
    }
  }

  protected override fun h(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only shoppingListItem is tracked, with no shadow tables or views. A new table must be listed
    // here as well, or its changes go unreported.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "shoppingListItem")
  }

  protected override fun i(config: f1.g_2): h_2 {
    // 23 must equal the target of ShoppingListMigration22To23.
    val _openDelegate: t_2 = t_2(config, object : t_2.b_2(23) {
      public override fun a(db: g_2) {
        // This DDL, the column map in g() and the migration's _new_shoppingListItem table must
        // list the same 24 columns with the same types and nullability.
        db.s("CREATE TABLE IF NOT EXISTS `shoppingListItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `should_be_deleted` INTEGER NOT NULL, `image_url` TEXT, `updated_at` INTEGER NOT NULL, `publisher_id` TEXT, `publisherName` TEXT, `brochure_id` TEXT, `page_number` INTEGER, `top` REAL, `left` REAL, `width` REAL, `height` REAL, `offer_id` TEXT, `expire_date` TEXT, `original_price` REAL, `reduced_price` REAL, `is_rrp` INTEGER NOT NULL, `unit_price` TEXT, `currency` TEXT, `expire_notification_enabled` INTEGER NOT NULL, `expire_notification_shown` INTEGER NOT NULL)")
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must stay equal to the first hash string passed after the delegate.
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ca7e775ca0d1d385b43ce49b360a5c4')")
      }

      public override fun b(db: g_2) {
        db.s("DROP TABLE IF EXISTS `shoppingListItem`")
        val _callbacks: List<r_2.b_2>? = this@ShoppingListRoomDatabase_Impl.h
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.b(db)
          }
        }
      }

      public override fun c(db: g_2) {
        val _callbacks: List<r_2.b_2>? = this@ShoppingListRoomDatabase_Impl.h
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.a(db)
          }
        }
      }

      public override fun d(db: g_2) {
        // a is assigned before x(db) and the callbacks run, so all of them see it set.
        this@ShoppingListRoomDatabase_Impl.a = db
        this@ShoppingListRoomDatabase_Impl.x(db)
        val _callbacks: List<r_2.b_2>? = this@ShoppingListRoomDatabase_Impl.h
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.c(db)
          }
        }
      }

      public override fun e(db: g_2) {
      }

      public override fun f(db: g_2) {
        h1.b_2.b(db)
      }

      public override fun g(db: g_2): t_2.c_2 {
        // Capacity 24 matches the column count. The boolean is true exactly for the NOT NULL
        // columns. Only id has 1 in the next slot, matching its PRIMARY KEY.
        val _columnsShoppingListItem: HashMap<String, h1.e_2.a_2> = HashMap<String, h1.e_2.a_2>(24)
        _columnsShoppingListItem.put("id", h1.e_2.a_2("id", "INTEGER", true, 1, null, 1))
        _columnsShoppingListItem.put("uuid", h1.e_2.a_2("uuid", "TEXT", true, 0, null, 1))
        _columnsShoppingListItem.put("title", h1.e_2.a_2("title", "TEXT", true, 0, null, 1))
        _columnsShoppingListItem.put("is_checked", h1.e_2.a_2("is_checked", "INTEGER", true, 0, null, 1))
        _columnsShoppingListItem.put("should_be_deleted", h1.e_2.a_2("should_be_deleted", "INTEGER", true, 0, null, 1))
        _columnsShoppingListItem.put("image_url", h1.e_2.a_2("image_url", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("updated_at", h1.e_2.a_2("updated_at", "INTEGER", true, 0, null, 1))
        _columnsShoppingListItem.put("publisher_id", h1.e_2.a_2("publisher_id", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("publisherName", h1.e_2.a_2("publisherName", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("brochure_id", h1.e_2.a_2("brochure_id", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("page_number", h1.e_2.a_2("page_number", "INTEGER", false, 0, null, 1))
        _columnsShoppingListItem.put("top", h1.e_2.a_2("top", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("left", h1.e_2.a_2("left", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("width", h1.e_2.a_2("width", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("height", h1.e_2.a_2("height", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("offer_id", h1.e_2.a_2("offer_id", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("expire_date", h1.e_2.a_2("expire_date", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("original_price", h1.e_2.a_2("original_price", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("reduced_price", h1.e_2.a_2("reduced_price", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("is_rrp", h1.e_2.a_2("is_rrp", "INTEGER", true, 0, null, 1))
        _columnsShoppingListItem.put("unit_price", h1.e_2.a_2("unit_price", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("currency", h1.e_2.a_2("currency", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("expire_notification_enabled", h1.e_2.a_2("expire_notification_enabled", "INTEGER", true, 0, null, 1))
        _columnsShoppingListItem.put("expire_notification_shown", h1.e_2.a_2("expire_notification_shown", "INTEGER", true, 0, null, 1))
        val _foreignKeysShoppingListItem: HashSet<h1.e_2.c_2> = HashSet<h1.e_2.c_2>(0)
        val _indicesShoppingListItem: HashSet<h1.e_2.e_3> = HashSet<h1.e_2.e_3>(0)
        val _infoShoppingListItem: h1.e_2 = h1.e_2("shoppingListItem", _columnsShoppingListItem, _foreignKeysShoppingListItem, _indicesShoppingListItem)
        val _existingShoppingListItem: h1.e_2 = h1.e_2.e.a(db, "shoppingListItem")
        // Any extra, missing or retyped column fails this check, a leftover brochure_legacy_id
        // included. The message shows expected and found tables side by side.
        if (!_infoShoppingListItem.equals(_existingShoppingListItem)) {
          return t_2.c_2(false, "shoppingListItem(com.taltatia.core.shoppinglist.db.model.ShoppingListItemEntity).\n Expected:\n" +
              _infoShoppingListItem + "\n Found:\n" + _existingShoppingListItem)
        }
        return t_2.c_2(true, null)
      }
    }, "6ca7e775ca0d1d385b43ce49b360a5c4", "98bc8e058a3692140fdd1071113acc06")
    val _sqliteConfig: h_2.b_2 = h_2.b_2.f.a(config.a)
        .d(config.b)
        .c(_openDelegate)
        .b()
      return config.c.a(_sqliteConfig)
  }

  public override fun k(autoMigrationSpecs: Map<Class<out g1.a_2>, g1.a_2>): List<g1.b_2> {
    val _autoMigrations: MutableList<g1.b_2> = mutableListOf<g1.b_2>()
    // 22 to 23 is the only migration listed.
    _autoMigrations.add(ShoppingListMigration22To23())
    return _autoMigrations
  }

  public override
      fun q(): Set<Class<out g1.a_2>> {
    // No auto-migration spec classes are required, so this set is empty.
    return HashSet<Class<out g1.a_2>>()
  }

  protected override fun r():
      Map<Class<out Any>, List<Class<out Any>>> {
    val _typesConverterMap: HashMap<Class<out Any>, List<Class<out Any>>> =
        HashMap<Class<out Any>, List<Class<out Any>>>()
    // Lists the converters ShoppingListItemDao requires, keyed by the ShoppingListDao interface.
    _typesConverterMap.put(ShoppingListDao::class.java, ShoppingListItemDao.getRequiredConverters())
    return _typesConverterMap
  }
}
