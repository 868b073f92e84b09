/*
 * Reads and writes rows of the `favorite` SQLite table through Room's runtime helpers,
 * implementing the BrochureDao contract. The constructor builds insert, upsert, update and delete
 * adapters and two shared delete statements once. Each write method runs one of them inside its
 * own transaction through CoroutinesRoom.execute with the write flag set. One-shot reads acquire a
 * pooled RoomSQLiteQuery, bind arguments, map the cursor and release the query in a finally block.
 * The observe methods instead return Flows that re-run one bound query whenever the table changes.
 * Lookups by value ignore case through UPPER on both sides, while type must match exactly.
 */
package com.taltatia.core.favorites.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.favorites.BrochureDao
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import favorites.FavoriteEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FavoriteDaoImpl(
  private val __db: RoomDatabase,
) : BrochureDao {
  /**
   * Used by insertForId. Its OR ABORT conflict clause makes a constraint clash throw instead of
   * overwriting the existing row.
   */
  private val __insertAdapterOfFavoriteEntity: EntityInsertionAdapter<FavoriteEntity>

  /**
   * Used by upsert. OR REPLACE deletes any row that clashes on a unique or primary key and then
   * inserts the new one, so a clash never throws.
   */
  private val __upsertAdapterOfFavoriteEntity: EntityInsertionAdapter<FavoriteEntity>

  /**
   * Deletes by id alone, so the other fields of the passed entity do not affect which row goes.
   */
  private val __deleteAdapterOfFavoriteEntity: EntityDeletionOrUpdateAdapter<FavoriteEntity>

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private val __updateAdapterOfFavoriteEntity: EntityDeletionOrUpdateAdapter<FavoriteEntity>

  /**
   * A shared statement hands out one compiled statement at a time, so every acquire must be paired
   * with a release, as clearAll does.
   */
  private val __preparedStmtOfDeleteAllFavorites: SharedSQLiteStatement

  private val __preparedStmtOfDeleteFavoriteByUuid: SharedSQLiteStatement

  init {
    this.__insertAdapterOfFavoriteEntity = object : EntityInsertionAdapter<FavoriteEntity>(__db) {
      // nullif(?, 0) turns a bound id of 0 into NULL. For example, id 0 is written as NULL, while
      // id 5 is written as 5.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `favorite` (`id`,`uuid`,`type`,`value`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteEntity) {
        // Bind indexes 1 to 6 follow the column order in the INSERT text, so the two must be
        // changed together.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.uuid)
        statement.bindString(3, entity.type)
        statement.bindString(4, entity.value)
        statement.bindDouble(5, entity.lat)
        statement.bindDouble(6, entity.lng)
      }
    }
    this.__upsertAdapterOfFavoriteEntity = object : EntityInsertionAdapter<FavoriteEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `favorite` (`id`,`uuid`,`type`,`value`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteEntity) {
        // Same bindings as the insert adapter; only the conflict clause in the SQL differs.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.uuid)
        statement.bindString(3, entity.type)
        statement.bindString(4, entity.value)
        statement.bindDouble(5, entity.lat)
        statement.bindDouble(6, entity.lng)
      }
    }
    this.__deleteAdapterOfFavoriteEntity = object : EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `favorite` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfFavoriteEntity = object : EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
      // The id is both assigned and used as the filter, so an update can never move a row to
      // another id.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `favorite` SET `id` = ?,`uuid` = ?,`type` = ?,`value` = ?,`lat` = ?,`lng` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.uuid)
        statement.bindString(3, entity.type)
        statement.bindString(4, entity.value)
        statement.bindDouble(5, entity.lat)
        statement.bindDouble(6, entity.lng)
        // Index 7 fills the WHERE placeholder. If no row has this id, nothing is updated and no
        // error is raised.
        statement.bindLong(7, entity.id)
      }
    }
    this.__preparedStmtOfDeleteAllFavorites = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM favorite"
    }
    this.__preparedStmtOfDeleteFavoriteByUuid = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM favorite WHERE uuid = ?"
    }
  }

  /**
   * Returns the row id that insertAndReturnId reports for the written row. When a clash occurred,
   * the old row has already been removed by REPLACE.
   */
  public override suspend fun upsert(entity: FavoriteEntity): Long = CoroutinesRoom.execute(__db,
      true, object : Callable<Long> {
    public override fun call(): Long {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __db.beginTransaction()
      try {
        val _result: Long = __upsertAdapterOfFavoriteEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Counts rows whose type equals type exactly and whose value equals value regardless of case.
   * For example, ("city", "paris") also counts a stored "PARIS". SQLite's built-in UPPER folds
   * only ASCII letters, so other letters must match case exactly.
   */
  public override suspend fun countByTypeAndValue(type: String, value: String): Int {
    val _sql: String =
        "SELECT COUNT(*) FROM favorite WHERE type = ? AND UPPER(value) = UPPER(?)"
    // The 2 is the number of bind arguments; indexes 1 and 2 below fill the two placeholders in
    // order.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, type)
    _argIndex = 2
    _statement.bindString(_argIndex, value)
    // Lets cancellation of the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _result: Int
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          // COUNT(*) always yields one row, so the 0 branch only covers a cursor with no rows.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          // Returns the query object to Room's pool; it must not be touched after this.
          _statement.release()
        }
      }
    })
  }

  /**
   * Arguments are bound once here, so every emission counts the same type and value; observing
   * another pair needs a new call.
   */
  public override fun observeCountByTypeAndValue(type: String, value: String): Flow<Int> {
    val _sql: String =
        "SELECT COUNT(*) FROM favorite WHERE type = ? AND UPPER(value) = UPPER(?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, type)
    _argIndex = 2
    _statement.bindString(_argIndex, value)
    // Any write to `favorite` re-runs the query, even one that touches no matching row, so the
    // same count can be emitted again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("favorite"), object : Callable<Int> {
      public override fun call(): Int {
        val _result: Int
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          // Only the cursor is closed here, because the bound query is reused by later emissions.
          _cursor.close()
        }
      }

      // The query is reused on every emission, so it is released only once this callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns every row as a fresh list. There is no ORDER BY, so the order of rows is whatever
   * SQLite yields.
   */
  public override suspend fun getAll(): List<FavoriteEntity> {
    val _sql: String = "SELECT * FROM favorite"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<FavoriteEntity>> {
      public override fun call(): List<FavoriteEntity> {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per query; a missing column throws before
          // any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "lng")
          // The list capacity is preset to the cursor's row count, so no regrowth happens while
          // filling it.
          val _result: MutableList<FavoriteEntity> = ArrayList<FavoriteEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FavoriteEntity
            val _tmpFavoriteId: Long
            _tmpFavoriteId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpValue: String
            _tmpValue = _cursor.getString(_cursorIndexOfValue)
            val _tmpLatitude: Double
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            // Constructor arguments follow the entity's field order: id, uuid, type, value, lat,
            // lng.
            _item = FavoriteEntity(_tmpFavoriteId,_tmpUuid,_tmpType,_tmpValue,_tmpLatitude,_tmpLongitude)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the whole table again as a new list after each change to `favorite`.
   */
  public override fun observeAll(): Flow<List<FavoriteEntity>> {
    val _sql: String = "SELECT * FROM favorite"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("favorite"), object :
        Callable<List<FavoriteEntity>> {
      public override fun call(): List<FavoriteEntity> {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _result: MutableList<FavoriteEntity> = ArrayList<FavoriteEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FavoriteEntity
            val _tmpFavoriteId: Long
            _tmpFavoriteId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpValue: String
            _tmpValue = _cursor.getString(_cursorIndexOfValue)
            val _tmpLatitude: Double
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            _item = FavoriteEntity(_tmpFavoriteId,_tmpUuid,_tmpType,_tmpValue,_tmpLatitude,_tmpLongitude)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is reused on every emission, so it is released only once this callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Type is compared with plain equality, so unlike the value lookups it is case-sensitive.
   */
  public override fun observeByType(type: String): Flow<List<FavoriteEntity>> {
    val _sql: String = "SELECT * FROM favorite WHERE type = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The type is fixed for the life of the returned Flow.
    _statement.bindString(_argIndex, type)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("favorite"), object :
        Callable<List<FavoriteEntity>> {
      public override fun call(): List<FavoriteEntity> {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _result: MutableList<FavoriteEntity> = ArrayList<FavoriteEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FavoriteEntity
            val _tmpFavoriteId: Long
            _tmpFavoriteId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpValue: String
            _tmpValue = _cursor.getString(_cursorIndexOfValue)
            val _tmpLatitude: Double
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            _item = FavoriteEntity(_tmpFavoriteId,_tmpUuid,_tmpType,_tmpValue,_tmpLatitude,_tmpLongitude)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is reused on every emission, so it is released only once this callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the uuid of the first row matching type exactly and value regardless of case. With
   * several matches, which row comes first is not fixed, since there is no ORDER BY.
   */
  public override suspend fun getBrochureId(type: String, value: String): String {
    val _sql: String =
        "SELECT uuid FROM favorite WHERE type = ? AND UPPER(value) = UPPER(?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, type)
    _argIndex = 2
    _statement.bindString(_argIndex, value)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String> {
      public override fun call(): String {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          val _result: String
          if (_cursor.moveToFirst()) {
            val _tmp: String
            // Column 0 is uuid, the only column the query selects.
            _tmp = _cursor.getString(0)
            _result = _tmp
          } else {
            // With no matching row, error throws IllegalStateException and the caller gets no
            // value.
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Same match rule as getBrochureId, but returns the whole first row, or null when nothing
   * matches instead of throwing.
   */
  public override suspend fun getFavoriteByTypeAndValue(type: String, value: String):
      FavoriteEntity? {
    val _sql: String =
        "SELECT * FROM favorite WHERE type = ? AND UPPER(value) = UPPER(?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, type)
    _argIndex = 2
    _statement.bindString(_argIndex, value)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<FavoriteEntity?> {
      public override fun call(): FavoriteEntity? {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          // Column indexes are resolved before moveToFirst, so a missing column throws even when
          // no row matches.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _result: FavoriteEntity?
          if (_cursor.moveToFirst()) {
            val _tmpFavoriteId: Long
            _tmpFavoriteId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpValue: String
            _tmpValue = _cursor.getString(_cursorIndexOfValue)
            val _tmpLatitude: Double
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            _result = FavoriteEntity(_tmpFavoriteId,_tmpUuid,_tmpType,_tmpValue,_tmpLatitude,_tmpLongitude)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the row id of the new row. A key clash throws through the OR ABORT clause and the
   * transaction is rolled back.
   */
  public override suspend fun insertForId(entity: FavoriteEntity): Long = CoroutinesRoom.execute(__db,
      true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfFavoriteEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The number of changed rows reported by handle is discarded, so callers cannot tell whether a
   * row with that id existed.
   */
  public override suspend fun updateRecord(entity: FavoriteEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle binds the entity and runs the UPDATE.
        __updateAdapterOfFavoriteEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deleting an entity whose id has no row removes nothing and raises no error.
   */
  public override suspend fun deleteRecord(entity: FavoriteEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deleteAdapterOfFavoriteEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes every row in one statement. Observers of the table then re-run their queries, and the
   * lists they emit are empty.
   */
  public override suspend fun clearAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The statement is acquired before the transaction starts.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllFavorites.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // The outer finally releases the statement even when the transaction itself throws.
        __preparedStmtOfDeleteAllFavorites.release(_stmt)
      }
    }
  })

  /**
   * getRequiredConverters returns an empty list because every column maps to a plain Long, String
   * or Double.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
