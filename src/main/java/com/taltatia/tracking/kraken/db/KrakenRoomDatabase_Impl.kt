/*
 * Builds the SQLite database behind KrakenRoomDatabase and the DAO that reads and writes its
 * single table. createOpenHelper gives Room a delegate that creates, drops, opens and validates
 * the schema at version 1. Room calls that delegate while the file is being created or opened. The
 * DAO takes the writable database from the same open helper on every call. So the DAO can only be
 * used after Room has built the database and created that helper. clearAllTables and each DAO
 * method all go through that one connection.
 */
package com.taltatia.tracking.kraken.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import model.ContentItemDto
import storage.KrakenDao

/**
 * The Room implementation of [KrakenRoomDatabase] (as Room's processor would write it): one table,
 * `kraken_events`, of the events not yet delivered.
 */
@Suppress("LocalVariableName")
internal class KrakenRoomDatabase_Impl : KrakenRoomDatabase() {

  /**
   * Created on first access and then reused, so every caller shares one DAO bound to this
   * database.
   */
  override val krakenDao: KrakenDao by lazy { KrakenDaoImpl() }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _helper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `kraken_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payload` TEXT NOT NULL, `name` TEXT NOT NULL, `retries` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity hash that is passed to RoomOpenHelper below, so a later open
        // finds the schema it expects.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f2c1e8a0d6b4c3e9a7f1b2d3c4e5f60')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `kraken_events`")
        // Registered callbacks hear of the destructive migration after the drop; mCallbacks may be
        // null when none were added.
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // Keeps the opened database and starts the invalidation tracker on it before any user
        // callback runs.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columns = HashMap<String, TableInfo.Column>(4)
        _columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        _columns["payload"] = TableInfo.Column("payload", "TEXT", true, 0, null, 1)
        _columns["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
        _columns["retries"] = TableInfo.Column("retries", "INTEGER", true, 0, null, 1)
        val _info = TableInfo("kraken_events", _columns, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existing = TableInfo.read(db, "kraken_events")
        // Compares the expected four columns (id with primary-key position 1, the others 0) with
        // what the file holds. Any difference, such as a missing retries column, fails validation,
        // and the message lists both descriptions.
        if (_info != _existing) {
          return RoomOpenHelper.ValidationResult(false, "kraken_events(model.ContentItemDto).\n Expected:\n$_info\n Found:\n$_existing")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5f2c1e8a0d6b4c3e9a7f1b2d3c4e5f60", "0e4d3c2b1a09f8e7d6c5b4a392817060")
    // The SQLite helper gets the configured file name and has RoomOpenHelper as its callback, so
    // create, open and upgrade events reach the delegate above.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_helper).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Only kraken_events is tracked, with empty shadow-table and view maps.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "kraken_events")

  public override fun clearAllTables() {
    // Fails on the main thread, because the delete below runs synchronously.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // endTransaction in the finally block rolls the delete back if execSQL throws before
      // setTransactionSuccessful.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `kraken_events`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
      mapOf(KrakenDao::class.java to emptyList())

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      emptyList()

  /** The queries of [KrakenDao] on this database's connection. */
  private inner class KrakenDaoImpl : KrakenDao {
    // Fetched on each access rather than stored, so every DAO call uses the helper's current
    // connection.
    private val db: SupportSQLiteDatabase get() = openHelper.writableDatabase

    override fun insert(event: ContentItemDto): Long {
      val values = ContentValues()
      values.put("payload", event.payload)
      values.put("name", event.name)
      values.put("retries", event.retries)
      // id is not put in the values, so SQLite assigns the next AUTOINCREMENT id, and insert
      // returns it.
      return db.insert("kraken_events", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    override fun loadAll(): List<ContentItemDto> {
      val result = ArrayList<ContentItemDto>()
      // Ordering by id returns events in the order they were inserted, because AUTOINCREMENT ids
      // only grow. The column indexes 0 to 3 below follow this SELECT list. An empty table gives
      // an empty list, and use closes the cursor even if reading a row throws.
      db.query("SELECT `id`, `payload`, `name`, `retries` FROM `kraken_events` ORDER BY `id`").use { cursor ->
        while (cursor.moveToNext()) {
          result.add(ContentItemDto(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)))
        }
      }
      return result
    }

    override fun delete(ids: List<Long>) {
      // Runs one DELETE per id with no surrounding transaction here. An empty list deletes
      // nothing, and ids that match no row are skipped silently.
      ids.forEach { db.delete("kraken_events", "`id` = ?", arrayOf<Any?>(it)) }
    }

    override fun updateRetries(id: Long, retries: Int) {
      val values = ContentValues()
      values.put("retries", retries)
      // Changes only the retries column of the row with this id; an id with no row updates
      // nothing.
      db.update("kraken_events", SQLiteDatabase.CONFLICT_REPLACE, values, "`id` = ?", arrayOf<Any?>(id))
    }
  }
}
