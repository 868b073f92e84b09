package com.taltatia.privacy.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.taltatia.privacy.db.HistoryDao
import com.taltatia.privacy.db.PreferenceDao

@Suppress("ktlint:standard:max-line-length")
class DataPrivacyRoomDatabase_Impl : DataPrivacyRoomDatabase() {
  /**
   * Built on first access and reused afterwards. Kotlin's default lazy is synchronized, so
   * concurrent callers share one instance.
   */
  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao(this)
  }


  private val _preferencesDao: Lazy<PreferenceDao> = lazy {
    PreferenceDao(this)
  }


  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 1. The first hash must equal the one written to room_master_table in
    // createAllTables.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `changed_datetime` INTEGER NOT NULL, `state` TEXT NOT NULL)")
        // This index is part of the schema checked in onValidateSchema. Changing it here alone
        // makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_history_id` ON `history` (`id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_preferences_id` ON `preferences` (`id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the identity hash so a later open can tell whether the stored schema still
        // matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '318338f90705892f9835bc2ac75233bc')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `history`")
        db.execSQL("DROP TABLE IF EXISTS `preferences`")
        // Callbacks are notified only after both tables are dropped.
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
        // mDatabase must be set before the invalidation tracker and the callbacks use the
        // database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }


      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Runs before any migration, so stale FTS triggers cannot fire against changed tables.
        dropFtsSyncTriggers(db)
      }

      // Checks each table against its on-disk shape and stops at the first mismatch, reporting
      // both shapes. The primary-key position is 1 for id and 0 for every other column.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val columnsHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        columnsHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsHistory.put("changed_datetime", TableInfo.Column("changed_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsHistory.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        indicesHistory.add(TableInfo.Index("index_history_id", false, listOf("id"), listOf("ASC")))
        val infoHistory: TableInfo = TableInfo("history", columnsHistory, foreignKeysHistory, indicesHistory)
        val existingHistory: TableInfo = TableInfo.read(db, "history")
        if (!infoHistory.equals(existingHistory)) {
          return RoomOpenHelper.ValidationResult(false,
              "history(com.taltatia.privacy.db.model.ChangeHistoryEntity).\n Expected:\n$infoHistory\n Found:\n$existingHistory")
        }
        val columnsPreferences: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        columnsPreferences.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPreferences.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPreferences.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysPreferences: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesPreferences: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        indicesPreferences.add(TableInfo.Index("index_preferences_id", false, listOf("id"), listOf("ASC")))
        val infoPreferences: TableInfo = TableInfo("preferences", columnsPreferences, foreignKeysPreferences,
            indicesPreferences)
        val existingPreferences: TableInfo = TableInfo.read(db, "preferences")
        if (!infoPreferences.equals(existingPreferences)) {
          return RoomOpenHelper.ValidationResult(false,
              "preferences(com.taltatia.privacy.db.model.DataProcessorPreferenceEntity).\n Expected:\n$infoPreferences\n Found:\n$existingPreferences")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "318338f90705892f9835bc2ac75233bc", "1252f10e0ccfab579bf22e3ed30e6411")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Change notifications cover only these two tables, because the shadow-table and view maps are
    // empty.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "history", "preferences")
  }

  public override fun clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM can block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `history`")
      _db.execSQL("DELETE FROM `preferences`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs after the transaction ends so the WAL content reaches the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(HistoryDao::class.java, HistoryDao.getRequiredConverters())
    _typeConvertersMap.put(PreferenceDao::class.java, PreferenceDao.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared for this schema.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun historyDao(): HistoryDao = _historyDao.value

  public override fun preferencesDao(): PreferenceDao = _preferencesDao.value
}
