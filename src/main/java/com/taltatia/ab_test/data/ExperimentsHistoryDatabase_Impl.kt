/*
 * Builds the concrete Room database for the experiments table at schema version 4.
 * createOpenHelper sets up a RoomOpenHelper delegate that creates, drops, opens and validates the
 * schema, then passes it to the configured SQLite open helper factory. The invalidation tracker
 * watches the experiments table, which is what lets the DAO's flow emit again after writes. The
 * DAO is created lazily, one per database instance, and the only migration supplied is
 * Migration3To4.
 */
package com.taltatia.ab_test.data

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
import experiments.ExperimentRepository

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class ExperimentsHistoryDatabase_Impl : ExperimentsHistoryDatabase() {
  /**
   * lazy builds the DAO on first use and returns the same instance on every later call.
   */
  private val _experimentDao: Lazy<ExperimentRepository> = lazy {
    ExperimentDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The version given to the delegate must match the version declared on
    // ExperimentsHistoryDatabase.
    val _helper: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(4) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // testId is the primary key, and phase and cycle default to 1; IF NOT EXISTS makes a
        // repeated call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `experiments` (`testId` TEXT NOT NULL, `testName` TEXT NOT NULL, `testType` TEXT, `enrolledVariantId` TEXT NOT NULL, `enrolledVariantName` TEXT NOT NULL, `participated` INTEGER NOT NULL, `provider` TEXT NOT NULL, `phase` INTEGER NOT NULL DEFAULT 1, `cycle` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`testId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema identity string that the open helper checks when the database is
        // opened again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ea7324690ba78a339f5e79528fcf6c2')")
      }

      // Drops the table, then tells each registered callback that a destructive migration took
      // place.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `experiments`")
        val _callbacks: List<RoomDatabase.Callback>?  = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>?  = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The database handle and the invalidation tracker are set before user callbacks run, so
        // those callbacks see an initialised database.
        mDatabase  = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>?  = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drops FTS sync triggers before a migration runs.
        dropFtsSyncTriggers(db)
      }

      // Compares the expected table description with what TableInfo.read finds in the file. Any
      // difference in columns, types, nullability, primary key position or defaults fails
      // validation, and the message contains both descriptions.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsExperiments: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        // testId has primary key position 1; every other column has 0, meaning it is not part of
        // the key.
        _columnsExperiments.put("testId", TableInfo.Column("testId", "TEXT", true, 1, null, 1))
        _columnsExperiments.put("testName", TableInfo.Column("testName", "TEXT", true, 0, null, 1))
        _columnsExperiments.put("testType", TableInfo.Column("testType", "TEXT", false, 0, null, 1))
        _columnsExperiments.put("enrolledVariantId", TableInfo.Column("enrolledVariantId", "TEXT", true, 0, null, 1))
        _columnsExperiments.put("enrolledVariantName", TableInfo.Column("enrolledVariantName", "TEXT", true, 0, null, 1))
        _columnsExperiments.put("participated", TableInfo.Column("participated", "INTEGER", true, 0, null, 1))
        _columnsExperiments.put("provider", TableInfo.Column("provider", "TEXT", true, 0, null, 1))
        // The default "1" must match DEFAULT 1 in the create statement, or validation fails for
        // tables created by it.
        _columnsExperiments.put("phase", TableInfo.Column("phase", "INTEGER", true, 0, "1", 1))
        _columnsExperiments.put("cycle", TableInfo.Column("cycle", "INTEGER", true, 0, "1", 1))
        val _foreignKeysExperiments: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesExperiments: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoExperiments: TableInfo = TableInfo("experiments", _columnsExperiments, _foreignKeysExperiments,
            _indicesExperiments)
        val _existingExperiments: TableInfo = TableInfo.read(db, "experiments")
        if (!_infoExperiments.equals(_existingExperiments)) {
          return RoomOpenHelper.ValidationResult(false, """
              |experiments(com.taltatia.ab_test.data.model.ExperimentEntity).
              | Expected:
              |""".trimMargin() + _infoExperiments + """
              |
              | Found:
              |""".trimMargin() + _existingExperiments)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "9ea7324690ba78a339f5e79528fcf6c2", "1f58ae1c904d04190bc8d9b8d0be871a")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_helper).build()
    val _db: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _db
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "experiments")
  }

  public override fun clearAllTables(): Unit {
    // Throws when called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `experiments`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Forces a full WAL checkpoint so the deleted rows are written back to the main database
      // file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ExperimentRepository::class.java, ExperimentDaoImpl.emptyClassList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec instances are requested.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Ignores the passed spec map and returns only the migration from 3 to 4.
   */
  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    _autoMigrations.add(Migration3To4())
    return _autoMigrations
  }

  public override fun experimentDao(): ExperimentRepository = _experimentDao.value
}
