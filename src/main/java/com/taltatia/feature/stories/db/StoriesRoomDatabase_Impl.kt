/*
 * Wires StoriesRoomDatabase to Room: it creates the snippets table and the identity record in
 * room_master_table, checks the live table on every open, and builds the SQLite open helper from
 * the configuration. RoomOpenHelper calls createAllTables and onCreate on a new file,
 * onValidateSchema and onOpen on each open, and dropAllTables on a destructive migration. The DAO
 * is created lazily, once per database instance. The invalidation tracker watches the snippets
 * table, and that tracking is what lets the DAO's flows emit again.
 */
package com.taltatia.feature.stories.db

import app.stories.data.SnippetDao
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class StoriesRoomDatabase_Impl : StoriesRoomDatabase() {

    /**
     * lazy uses synchronized initialization by default, so concurrent first calls to snippetDao()
     * still share a single SnippetDao_Impl.
     */
    private val snippetDaoLazy: Lazy<SnippetDao> = lazy { SnippetDao_Impl(this) }


    override fun snippetDao(): SnippetDao = snippetDaoLazy.value


    /**
     * assertNotMainThread throws on the main thread, so this must run on a background thread. The
     * FULL checkpoint after the transaction copies the write-ahead log into the main file before
     * VACUUM rebuilds it.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase

        try {
            // The delete sits inside try so that endTransaction runs in finally even when it throws.
            super.beginTransaction()
            db.execSQL("DELETE FROM `snippets`")
            super.setTransactionSuccessful()

        } finally {
            super.endTransaction()
            // The checkpoint is run only for its side effect, so its result cursor is closed at
            // once.
            db.query("PRAGMA wal_checkpoint(FULL)").close()

            // VACUUM is skipped while the database is still in a transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * With no FTS shadow tables and no views, both maps are empty. Only snippets is registered, so
     * only writes to that table wake the DAO flows.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)

        val viewTables = HashMap<String, Set<String>>(0)

        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "snippets"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(3) {
                // Runs only on a new database file. id is the primary key, so the DAO's INSERT OR
                // ABORT fails on a repeated id, while INSERT OR REPLACE overwrites the existing
                // row.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `snippets` " +
                                "(`id` TEXT NOT NULL, " +
                                "`storyId` TEXT NOT NULL, " +
                                "`seen` INTEGER NOT NULL, " +
                                "PRIMARY KEY(`id`))"
                    )
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // This hash must stay equal to the first string passed to RoomOpenHelper below.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f4aa14122302aa3d4f2c090edb18424')")
                }

                // Runs on a destructive migration. Dropping snippets loses every stored row before
                // the table is created again.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `snippets`")
                    // mCallbacks may be null; then no callbacks run.
                    this@StoriesRoomDatabase_Impl.mCallbacks?.forEach { cb -> cb.onDestructiveMigration(db) }
                }

                override fun onCreate(db: SupportSQLiteDatabase) {
                    this@StoriesRoomDatabase_Impl.mCallbacks?.forEach { cb -> cb.onCreate(db) }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // mDatabase is set before the tracker and the callbacks run, so they already
                    // see this db.
                    this@StoriesRoomDatabase_Impl.mDatabase = db
                    this@StoriesRoomDatabase_Impl.internalInitInvalidationTracker(db)
                    this@StoriesRoomDatabase_Impl.mCallbacks?.forEach { cb -> cb.onOpen(db) }
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {}

                // Removes any Room FTS sync triggers once migrations have run.
                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // These entries must stay in step with the CREATE TABLE in a(). Any difference
                    // makes expected and actual unequal, and validation then reports false.
                    val columns = HashMap<String, TableInfo.Column>(3).apply {
                        // The arguments are name, type, notNull, primary-key position, default
                        // value and origin. id is at key position 1, while 0 marks the other two
                        // columns as outside the key.
                        put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                        put("storyId", TableInfo.Column("storyId", "TEXT", true, 0, null, 1))
                        put("seen", TableInfo.Column("seen", "INTEGER", true, 0, null, 1))
                    }

                    val foreignKeys = HashSet<TableInfo.ForeignKey>(0)
                    val indices = HashSet<TableInfo.Index>(0)

                    val expected = TableInfo("snippets", columns, foreignKeys, indices)
                    // TableInfo.read reads the live table's columns, foreign keys and indices so
                    // they can be compared with the expected layout.
                    val actual = TableInfo.read(db, "snippets")

                    return if (expected == actual) {
                        RoomOpenHelper.ValidationResult(true, null)
                    } else {
                        // A false result makes Room fail the open with this message, which prints
                        // both the expected and the found layout.
                        RoomOpenHelper.ValidationResult(
                            false,
                            "snippets(com.taltatia.feature.stories.db.model.SnippetEntity).\n" +
                                    " Expected:\n" + expected +
                                    "\n Found:\n" + actual
                        )
                    }
                }
            },
            "1f4aa14122302aa3d4f2c090edb18424",
            "cb3ec28257f8c89c8398f52e263d82fa"
        ).let { openHelper ->
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build()
                .let { configuration -> config.sqliteOpenHelperFactory.create(configuration) }
        }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = arrayListOf()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = hashSetOf()

    /**
     * SnippetDao is listed with the empty converter list from SnippetDao_Impl, so Room has no
     * converters to supply.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        hashMapOf<Class<*>, List<Class<*>>>().apply {
            put(SnippetDao::class.java, SnippetDao_Impl.getRequiredConverters())
        }
}
