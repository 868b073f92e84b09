/*
 * Supplies Room with the concrete database behind the favorite and brochure tables.
 * createOpenHelper wraps a schema delegate that creates, drops, opens and validates schema version
 * 14, and createInvalidationTracker registers both tables so observers learn of writes. On each
 * open, the delegate stores the connection, enables foreign keys and starts the invalidation
 * tracker before user callbacks run. DAO accessors hand out lazily built instances, so each
 * database object creates one instance per DAO. clearAllTables empties both tables in one
 * transaction, then checkpoints the write-ahead log and vacuums.
 */
package com.taltatia.core.favorites.db

import app.favorites.BrochureDao
import app.favorites.FavoriteDao
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class FavoritesRoomDatabase_Impl : FavoritesRoomDatabase() {
    /**
     * Built on the first favoriteDao() call and reused afterwards; lazy's default synchronized
     * mode keeps concurrent first calls to a single instance.
     */
    private val _favoriteDao: Lazy<FavoriteDao> = lazy {
        BrochureDaoImpl(this)
    }

    /**
     * Built on the first brochureDao() call and kept for the life of this database object.
     */
    private val _brochureDao: Lazy<BrochureDao> = lazy {
        FavoriteDaoImpl(this)
    }

    /**
     * RoomOpenHelper compares version 14 and the identity hash with what the file holds to choose
     * between create, migrate and validate. The two trailing strings are the current identity hash
     * and a legacy hash it also accepts.
     */
    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(14) {
            // Runs only for a file with no schema yet. The unique index means a second favorite
            // row with an existing uuid violates the index. brochure.favoriteIndex must name an
            // existing favorite.id once foreign keys are on.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_uuid` ON `favorite` (`uuid`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `brochure` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteIndex` INTEGER NOT NULL, `contentId` TEXT NOT NULL, `acknowledged` INTEGER NOT NULL, FOREIGN KEY(`favoriteIndex`) REFERENCES `favorite`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_brochure_favoriteIndex` ON `brochure` (`favoriteIndex`)")
                // Room keeps the schema's identity hash in a single fixed row. INSERT OR REPLACE
                // keeps it at one row, so later opens can read it back and compare.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f876e4ee6cf6087d1451a85ed5e7859c')")
            }

            // Used for destructive migration. Both tables are dropped before callbacks hear
            // onDestructiveMigration, so callbacks see an empty schema.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `favorite`")
                db.execSQL("DROP TABLE IF EXISTS `brochure`")
                // mCallbacks is null when no callback was registered, so each forwarding loop
                // checks it first.
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Runs after createAllTables on a new file, letting registered callbacks act on the
            // freshly created tables.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                // Stored before the tracker is initialized, because later work on this database
                // goes through this connection.
                mDatabase = db
                // SQLite leaves foreign key enforcement off per connection, so it is enabled on
                // every open. Without it, brochure rows could point at missing favorites.
                db.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            // No work is needed before migrations run.
            public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
            }

            public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
                // Removes Room's FTS sync triggers after a migration. Neither table here is an FTS
                // table, and the tracker gets no shadow tables.
                dropFtsSyncTriggers(db)
            }

            // Checks the on-disk schema after a migration. The first table that differs returns a
            // failure carrying the expected and found descriptions; favorite is checked before
            // brochure. primaryKeyPosition 1 marks id as the only key column, and 0 means the
            // column is not part of the key.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsFavorite: HashMap<String, Column> = HashMap(6)
                _columnsFavorite.put("id", Column(name = "id", type = "INTEGER", notNull = true,
                        primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsFavorite.put("uuid", Column(name = "uuid", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsFavorite.put("type", Column(name = "type", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsFavorite.put("value", Column(name = "value", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsFavorite.put("lat", Column(name = "lat", type = "REAL", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsFavorite.put("lng", Column(name = "lng", type = "REAL", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFavorite: HashSet<ForeignKey> = HashSet(0)
                val _indicesFavorite: HashSet<Index> = HashSet(1)
                _indicesFavorite.add(Index(name = "index_favorite_uuid", unique = true, columns =
                        listOf("uuid"), orders = listOf("ASC")))
                val _infoFavorite: TableInfo = TableInfo(name = "favorite", columns = _columnsFavorite,
                        foreignKeys = _foreignKeysFavorite, indices = _indicesFavorite)
                // Reads the live table's columns, foreign keys and indices from the database for a
                // whole-table comparison.
                val _existingFavorite: TableInfo = read(db, "favorite")
                if (!_infoFavorite.equals(_existingFavorite)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "favorite(com.taltatia.core.favorites.db.model.FavoriteEntity).\n" +
                            " Expected:\n" + _infoFavorite + "\n" +
                            " Found:\n" + _existingFavorite)
                }
                val _columnsBrochure: HashMap<String, Column> = HashMap(4)
                _columnsBrochure.put("id", Column(name = "id", type = "INTEGER", notNull = true,
                        primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsBrochure.put("favoriteIndex", Column(name = "favoriteIndex", type = "INTEGER",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom =
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBrochure.put("contentId", Column(name = "contentId", type = "TEXT", notNull =
                        true, primaryKeyPosition = 0, defaultValue = null, createdFrom =
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBrochure.put("acknowledged", Column(name = "acknowledged", type = "INTEGER",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom =
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBrochure: HashSet<ForeignKey> = HashSet(1)
                // The expected foreign key includes the NO ACTION rules, so a table declared with
                // other actions would fail validation.
                _foreignKeysBrochure.add(ForeignKey(referenceTable = "favorite", onDelete =
                        "NO ACTION", onUpdate = "NO ACTION", columnNames = listOf("favoriteIndex"),
                        referenceColumnNames = listOf("id")))
                val _indicesBrochure: HashSet<Index> = HashSet(1)
                _indicesBrochure.add(Index(name = "index_brochure_favoriteIndex", unique = false,
                        columns = listOf("favoriteIndex"), orders = listOf("ASC")))
                val _infoBrochure: TableInfo = TableInfo(name = "brochure", columns = _columnsBrochure,
                        foreignKeys = _foreignKeysBrochure, indices = _indicesBrochure)
                val _existingBrochure: TableInfo = read(db, "brochure")
                if (!_infoBrochure.equals(_existingBrochure)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "brochure(com.taltatia.core.favorites.db.model.FavoriteBrochureHolderEntity).\n" +
                            " Expected:\n" + _infoBrochure + "\n" +
                            " Found:\n" + _existingBrochure)
                }
                // Both tables match, so opening proceeds with no error message.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "f876e4ee6cf6087d1451a85ed5e7859c", "af3113a38f13a0f17a20ddcd24ea3b56")
        // config.name becomes the file name; Room uses a null name for an in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration.Builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        val _supportSQLiteConfig: SupportSQLiteOpenHelper.Configuration = _sqliteConfig.name(config.name).callback(_openCallback).build()
        // The factory from the configuration builds the helper, so the SQLite implementation is
        // chosen by whoever built the config.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_supportSQLiteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because this schema has no FTS shadow tables and no views.
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        // Writes to either named table mark it invalid, and queries observing it are re-run.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite", "brochure")
    }

    public override fun clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Defers foreign key checks to commit, so no delete fails on a constraint midway;
            // brochure, the child table, is also cleared first.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `brochure`")
            _db.execSQL("DELETE FROM `favorite`")
            super.setTransactionSuccessful()
        } finally {
            // The transaction ends in finally, so a failed delete rolls back instead of leaving a
            // transaction open.
            super.endTransaction()
            // A full checkpoint moves write-ahead log content into the main file, so the VACUUM
            // that follows can reclaim the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. When a caller's outer transaction is still
            // open, the tables are cleared but not vacuumed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * This database declares no auto-migrations, so Room gets an empty list.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * No AutoMigrationSpec classes are required, so Room checks for none.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each DAO interface to the converter classes it needs. Room checks that all of them were
     * supplied to the builder before handing out DAOs.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _daoMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
        _daoMap.put(BrochureDao::class.java, FavoriteDaoImpl.getRequiredConverters())
        _daoMap.put(FavoriteDao::class.java, BrochureDaoImpl.getRequiredConverters())
        return _daoMap
    }

    /**
     * Returns the same lazily built instance on every call.
     */
    public override fun favoriteDao(): FavoriteDao = _favoriteDao.value

    public override fun brochureDao(): BrochureDao = _brochureDao.value
}
