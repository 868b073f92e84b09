/*
 * Builds the concrete shopping list database. It supplies the open helper that creates, validates
 * and migrates the single shoppingListItem table, plus a lazily made DAO, the invalidation tracker
 * and the migration list. Room drives the flow through the RoomOpenHelper.Delegate:
 * createAllTables on a fresh file, the migration then onPostMigrate on upgrade, onValidateSchema
 * to compare the on-disk table with the expected one, and onOpen to bind the connection before
 * user callbacks run. The table layout is written out here twice and once more in
 * ShoppingListMigration22To23.
 */
package com.taltatia.core.shoppinglist.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.shoppinglist.ShoppingListDao
import androidx.room.util.TableInfo
import androidx.room.util.createCancellationSignal
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.DatabaseConfiguration

public class ShoppingListRoomDatabase_Impl : ShoppingListRoomDatabase() {
  /**
   * Built on the first getShoppingListDao call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still get one instance.
   */
  private val shoppingListDao: Lazy<ShoppingListDao> = lazy {
    ShoppingListItemDao(this)
  }

  public override fun getShoppingListDao(): ShoppingListDao {
    return shoppingListDao.value
  }

  public override fun clearAllTables() {
    // Rejects calls on the main thread unless the database allows main-thread queries, since
    // delete, checkpoint and VACUUM are blocking disk work.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the delete back.
      _db.execSQL("DELETE FROM `shoppingListItem`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even after a failure: the full WAL checkpoint writes pending pages into the main file
      // before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller held an outer
      // transaction and endTransaction above only closed a nested level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // No FTS shadow tables or views exist, so both maps are empty and only shoppingListItem is
    // watched for changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "shoppingListItem")
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 23 is the version the helper expects, so an older file is routed through the migrations. The
    // two hash strings after the delegate are compared with the value stored in room_master_table.
    val _openDelegate: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(23) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // This DDL, the column map in onValidateSchema() and the migration's _new_shoppingListItem table must
        // list the same 24 columns with the same types and nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shoppingListItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `should_be_deleted` INTEGER NOT NULL, `image_url` TEXT, `updated_at` INTEGER NOT NULL, `publisher_id` TEXT, `publisherName` TEXT, `brochure_id` TEXT, `page_number` INTEGER, `top` REAL, `left` REAL, `width` REAL, `height` REAL, `offer_id` TEXT, `expire_date` TEXT, `original_price` REAL, `reduced_price` REAL, `is_rrp` INTEGER NOT NULL, `unit_price` TEXT, `currency` TEXT, `expire_notification_enabled` INTEGER NOT NULL, `expire_notification_shown` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity hash passed to RoomOpenHelper below, and INSERT OR REPLACE
        // keeps a single row under the fixed id.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ca7e775ca0d1d385b43ce49b360a5c4')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `shoppingListItem`")
        // Callbacks hear of the destructive migration only after the table is gone, and the loop
        // is skipped when no callback list is set.
        val _callbacks: List<RoomDatabase.Callback>? = this@ShoppingListRoomDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = this@ShoppingListRoomDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection and invalidation tracker are set before user callbacks run, so a callback
        // that queries or observes in onOpen finds them ready.
        this@ShoppingListRoomDatabase_Impl.mDatabase = db
        this@ShoppingListRoomDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = this@ShoppingListRoomDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Drops any FTS sync triggers left in the file after migration; no FTS table is declared
        // in this schema.
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsShoppingListItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(24)
        // The third argument is the NOT NULL flag and the fourth the primary-key position: id is
        // the only key column, at position 1, every other column uses 0, and none has a default.
        _columnsShoppingListItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsShoppingListItem.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
        _columnsShoppingListItem.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsShoppingListItem.put("is_checked", TableInfo.Column("is_checked", "INTEGER", true, 0, null, 1))
        _columnsShoppingListItem.put("should_be_deleted", TableInfo.Column("should_be_deleted", "INTEGER", true, 0, null, 1))
        _columnsShoppingListItem.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1))
        _columnsShoppingListItem.put("publisher_id", TableInfo.Column("publisher_id", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("publisherName", TableInfo.Column("publisherName", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("brochure_id", TableInfo.Column("brochure_id", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("page_number", TableInfo.Column("page_number", "INTEGER", false, 0, null, 1))
        _columnsShoppingListItem.put("top", TableInfo.Column("top", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("left", TableInfo.Column("left", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("width", TableInfo.Column("width", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("height", TableInfo.Column("height", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("offer_id", TableInfo.Column("offer_id", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("expire_date", TableInfo.Column("expire_date", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("original_price", TableInfo.Column("original_price", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("reduced_price", TableInfo.Column("reduced_price", "REAL", false, 0, null, 1))
        _columnsShoppingListItem.put("is_rrp", TableInfo.Column("is_rrp", "INTEGER", true, 0, null, 1))
        _columnsShoppingListItem.put("unit_price", TableInfo.Column("unit_price", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null, 1))
        _columnsShoppingListItem.put("expire_notification_enabled", TableInfo.Column("expire_notification_enabled", "INTEGER", true, 0, null, 1))
        _columnsShoppingListItem.put("expire_notification_shown", TableInfo.Column("expire_notification_shown", "INTEGER", true, 0, null, 1))
        // The expected table declares no foreign keys and no indices.
        val _foreignKeysShoppingListItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesShoppingListItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoShoppingListItem: TableInfo = TableInfo("shoppingListItem", _columnsShoppingListItem, _foreignKeysShoppingListItem, _indicesShoppingListItem)
        val _existingShoppingListItem: TableInfo = TableInfo.read(db, "shoppingListItem")
        // Any difference in columns, types, nullability or keys returns false with both
        // descriptions. For example, making image_url NOT NULL in createAllTables alone would show
        // Expected and Found differing on that column.
        if (!_infoShoppingListItem.equals(_existingShoppingListItem)) {
          return RoomOpenHelper.ValidationResult(false, "shoppingListItem(com.taltatia.core.shoppinglist.db.model.ShoppingListItemEntity).\n Expected:\n" +
              _infoShoppingListItem + "\n Found:\n" + _existingShoppingListItem)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6ca7e775ca0d1d385b43ce49b360a5c4", "98bc8e058a3692140fdd1071113acc06")
    // The file name comes from config.name, and the delegate is the callback, so the factory's
    // helper runs create, upgrade and open through it.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openDelegate)
        .build()
      return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    // The specs map is never read and the migration builds its own hook, so every call returns a
    // one-item list that Room applies when moving a file from 22 to 23.
    _autoMigrations.add(ShoppingListMigration22To23())
    return _autoMigrations
  }

  public override
      fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Empty because no AutoMigrationSpec has to be supplied from outside.
    return HashSet<Class<out AutoMigrationSpec>>()
  }

  protected override fun getRequiredTypeConverters():
      Map<Class<out Any>, List<Class<out Any>>> {
    val _typesConverterMap: HashMap<Class<out Any>, List<Class<out Any>>> =
        HashMap<Class<out Any>, List<Class<out Any>>>()
    // Keyed by the DAO interface, with the converter list taken from ShoppingListItemDao rather
    // than built here.
    _typesConverterMap.put(ShoppingListDao::class.java, ShoppingListItemDao.getRequiredConverters())
    return _typesConverterMap
  }
}
