/*
 * Sets up the Room database for the single `widget_brochures` table at schema version 1.
 * `createOpenHelper` supplies a delegate that creates and drops the table, forwards create, open
 * and destructive-migration events to registered callbacks, and checks the on-disk table against
 * the expected columns. The invalidation tracker watches only that table. The DAO is created
 * lazily on the first `widgetBrochureDao` call and then reused. `clearAllTables` empties the table
 * in a transaction, then checkpoints the WAL and vacuums.
 */
package com.taltatia.zenrorix.widget.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.WidgetBrochureDao

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class WidgetBrochuresRoomDatabase_Impl : WidgetBrochuresRoomDatabase() {
  /**
   * Kotlin's default `lazy` is synchronized, so concurrent first calls still produce one shared
   * DAO instance.
   */
  private val daoLazy: Lazy<WidgetBrochureDao> = lazy {
    WidgetBrochureDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_brochures` (`id` TEXT NOT NULL, `brochure_id` TEXT NOT NULL, `title` TEXT NOT NULL, `publisher_name` TEXT, `image` TEXT NOT NULL, `is_dynamic` INTEGER NOT NULL, `validity_from` INTEGER, `validity_until` INTEGER, `placement` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema identity hash, the same string passed as the first hash argument to
        // `RoomOpenHelper` below, so a later open can compare the stored hash with the expected
        // one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ac4ff34562945bbff9f41e7739fb418')")
      }

      // Drops the data table; each registered callback is then told that a destructive migration
      // happened.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `widget_brochures`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The open database is stored before the invalidation tracker is set up and before
        // callbacks run, so both already see an open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(db)
      }

      // Builds the expected table description and compares it with what `read` finds in SQLite.
      // Each column gives its name, type, not-null flag, primary-key position (1 for `id`, 0 for
      // the rest), a null default and a creation marker of 1. There are no foreign keys or
      // indices, so an extra index on disk also counts as a mismatch.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsWidgetBrochures: MutableMap<String, TableInfo.Column> = HashMap(10)
        _columnsWidgetBrochures.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsWidgetBrochures.put("brochure_id", TableInfo.Column("brochure_id", "TEXT", true, 0,
            null, 1))
        _columnsWidgetBrochures.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsWidgetBrochures.put("publisher_name", TableInfo.Column("publisher_name", "TEXT",
            false, 0, null, 1))
        _columnsWidgetBrochures.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
        _columnsWidgetBrochures.put("is_dynamic", TableInfo.Column("is_dynamic", "INTEGER", true, 0,
            null, 1))
        _columnsWidgetBrochures.put("validity_from", TableInfo.Column("validity_from", "INTEGER",
            false, 0, null, 1))
        _columnsWidgetBrochures.put("validity_until", TableInfo.Column("validity_until", "INTEGER",
            false, 0, null, 1))
        _columnsWidgetBrochures.put("placement", TableInfo.Column("placement", "TEXT", true, 0,
            null, 1))
        _columnsWidgetBrochures.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        val _foreignKeysWidgetBrochures: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWidgetBrochures: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoWidgetBrochures: TableInfo = TableInfo("widget_brochures", _columnsWidgetBrochures,
            _foreignKeysWidgetBrochures, _indicesWidgetBrochures)
        val _existingWidgetBrochures: TableInfo = read(db, "widget_brochures")
        // On a mismatch, validation fails and the message lists the expected description followed
        // by the one found.
        if (!_infoWidgetBrochures.equals(_existingWidgetBrochures)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |widget_brochures(com.taltatia.zenrorix.widget.db.model.WidgetBrochureEntity).
              | Expected:
              |""".trimMargin() + _infoWidgetBrochures + """
              |
              | Found:
              |""".trimMargin() + _existingWidgetBrochures)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "0ac4ff34562945bbff9f41e7739fb418", "974b8acf080f57d890ff2d01f9085c73")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    // The helper comes from the factory in the configuration, opened under the configured name
    // with the callback built above.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // Only `widget_brochures` is tracked, with no shadow tables or views, so only changes to that
    // table notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_brochures")
  }

  public override fun clearAllTables(): Unit {
    // Rejects calls made on the main thread.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // There are no foreign keys to suspend while clearing.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `widget_brochures`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The WAL checkpoint and VACUUM run after the transaction has ended so that freed pages are
      // written back and reclaimed. VACUUM is skipped when an outer transaction is still open,
      // because it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // Maps the DAO interface to its converter list, which is empty here.
    _typeConvertersMap.put(WidgetBrochureDao::class.java, WidgetBrochureDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so an empty set is returned.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * No automatic migrations are supplied; the returned list is always empty.
       */
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created DAO.
   */
  public override fun widgetBrochureDao(): WidgetBrochureDao = daoLazy.value
}
