/*
 * Supplies the concrete Room database for search history: it lazily builds one
 * SearchHistoryQueryDao, builds the SQLite open helper, and reports the `queries` table to the
 * invalidation tracker. On open, RoomOpenHelper uses the delegate to create tables in a new file,
 * compare the stored identity hash, check the live `queries` layout against the expected columns
 * and indices, and run registered callbacks. createAllTables, onValidateSchema and the identity
 * hash describe the same table and must change together, or opening an existing file fails.
 * clearAllTables empties the table off the main thread and then compacts the file.
 */
package com.taltatia.search.history.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import search.history.SearchHistoryDao
import java.util.HashMap
import java.util.HashSet

class SearchHistoryRoomDatabase_Impl : SearchHistoryRoomDatabase() {
    /**
     * Built on first access to searchHistoryQueryDao and then reused; Kotlin's default lazy is
     * synchronized, so concurrent first calls still get one instance.
     */
    private val queryDao: Lazy<SearchHistoryDao> = lazy {
        SearchHistoryQueryDao(this)
    }

    public override fun clearAllTables() {
        // Throws when called on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Only `queries` is emptied; room_master_table is kept, so the stored identity hash
            // survives.
            _db.execSQL("DELETE FROM `queries`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // A full WAL checkpoint follows the commit, and then VACUUM rebuilds the file to
            // reclaim the freed space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM is skipped while the database is still in a transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Only `queries` is observed; with no FTS shadow tables or views, both maps stay empty.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "queries")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper calls this delegate when the file is created, opened, migrated or
        // checked.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
            override fun createAllTables(_db: SupportSQLiteDatabase) {
                // Runs only for a new file; each statement uses IF NOT EXISTS, so running it again
                // does not fail on existing tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `count` INTEGER NOT NULL, `last_query_datetime` INTEGER NOT NULL)")
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_queries_id` ON `queries` (`id`)")
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_queries_query` ON `queries` (`query`)")
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the identity hash that RoomOpenHelper compares on later opens; it is the
                // same string passed as the expected hash below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a858d27415c56a71d7cce100c8351eec')")
            }

            override fun dropAllTables(_db: SupportSQLiteDatabase) {
                // Drops `queries` before each registered callback's onDestructiveMigration() runs.
                _db.execSQL("DROP TABLE IF EXISTS `queries`")
                // mCallbacks is null when no callbacks were registered, which is why each loop
                // over it here is guarded.
                val _callbacks: List<RoomDatabase.Callback>? = this@SearchHistoryRoomDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onDestructiveMigration(_db)
                    }
                }
            }

            // Runs after the tables are created in a new file and passes the same database to each
            // registered callback's onCreate.
            override fun onCreate(_db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = this@SearchHistoryRoomDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onCreate(_db)
                    }
                }
            }

            override fun onOpen(_db: SupportSQLiteDatabase) {
                // The database is stored on the instance before the tracker and the callbacks run, so they
                // can use it.
                this@SearchHistoryRoomDatabase_Impl.mDatabase = _db
                this@SearchHistoryRoomDatabase_Impl.internalInitInvalidationTracker(_db)
                val _callbacks: List<RoomDatabase.Callback>? = this@SearchHistoryRoomDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onOpen(_db)
                    }
                }
            }

            override fun onPreMigrate(_db: SupportSQLiteDatabase) {
            }

            override fun onPostMigrate(_db: SupportSQLiteDatabase) {
                // Removes Room's FTS sync triggers after migrations; this schema declares no FTS
                // tables.
                dropFtsSyncTriggers(_db)
            }

            override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // This must mirror the CREATE statements in createAllTables(): the same four NOT NULL columns
                // and both ASC indices.
                val _columnsQueries: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                // The arguments give name, SQL type, NOT NULL and primary-key position, which is 1
                // only for id.
                _columnsQueries.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsQueries.put("query", TableInfo.Column("query", "TEXT", true, 0, null, 1))
                _columnsQueries.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
                _columnsQueries.put("last_query_datetime", TableInfo.Column("last_query_datetime", "INTEGER", true, 0, null, 1))
                val _foreignKeysQueries: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesQueries: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                // false marks both indices as non-unique, matching the plain CREATE INDEX
                // statements.
                _indicesQueries.add(TableInfo.Index("index_queries_id", false, listOf("id"), listOf("ASC")))
                _indicesQueries.add(TableInfo.Index("index_queries_query", false, listOf("query"), listOf("ASC")))
                val _infoQueries: TableInfo = TableInfo("queries", _columnsQueries, _foreignKeysQueries, _indicesQueries)
                // Reads the columns, foreign keys and indices actually present in the open file.
                val _existingQueries: TableInfo = TableInfo.read(_db, "queries")
                // On any difference from what TableInfo.read reads for `queries`, this returns false. The
                // message shows both the expected and the found layouts.
                if (!_infoQueries.equals(_existingQueries)) {
                    return RoomOpenHelper.ValidationResult(false, "queries(com.taltatia.search.history.db.model.SearchHistoryQueryEntity).\n" +
                            " Expected:\n" + _infoQueries + "\n" +
                            " Found:\n" + _existingQueries)
                }
                // A true result lets the open go ahead, while a false one makes it fail with the
                // message above.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "a858d27415c56a71d7cce100c8351eec", "787ce063386d3d3868be81f800a4fdd7")
        // A null config name gives an in-memory database; the factory from the configuration
        // builds the actual helper.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * No auto migrations or specs are declared, so this list and the next set are empty.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // Maps the DAO interface to the DAO's own list, which is empty.
        _typeConvertersMap.put(SearchHistoryDao::class.java, SearchHistoryQueryDao.getRequiredTypeConverters())
        return _typeConvertersMap
    }

    /**
     * Returns the one lazily built DAO for this database instance.
     */
    public override val searchHistoryQueryDao: SearchHistoryDao
        get() = queryDao.value
}
