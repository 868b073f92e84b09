/*
 * Implements the FavoriteDao contract against the SQLite table brochure through Room's adapter and
 * statement classes. The init block builds every SQL statement once, and the suspend methods then
 * run them on Room's coroutine dispatchers. Write methods open a transaction and only commit after
 * `setTransactionSuccessful`, so an exception rolls the write back. Read methods map cursor rows
 * to FavoriteBrochureHolderEntity or to a single nullable Int. The two Flow methods re-run their
 * query whenever the brochure table changes.
 */
package com.taltatia.core.favorites.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.favorites.FavoriteDao
import favorites.FavoriteBrochureHolderEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantQualifierName",
)
/**
 * Every member works through the one RoomDatabase passed in here; the class keeps no other state
 * beyond the prepared adapters and statements.
 */
public class BrochureDaoImpl(
  __db: RoomDatabase,
) : FavoriteDao {
  /**
   * Shared by all adapters, statements and queries, and used for transactions, cursor queries and
   * invalidation tracking.
   */
  private val __db: RoomDatabase

  /**
   * Plain insert that aborts on a key or constraint conflict. Used only by insertForId.
   */
  private val __insertAdapterOfFavoriteBrochureHolderEntity:
      EntityInsertionAdapter<FavoriteBrochureHolderEntity>

  /**
   * Same columns as the insert adapter, but a conflict replaces the existing row instead of
   * failing. Used only by upsert.
   */
  private val __upsertionAdapterOfFavoriteBrochureHolderEntity:
      EntityInsertionAdapter<FavoriteBrochureHolderEntity>

  /**
   * Deletes the row whose id matches the entity; the other fields are ignored.
   */
  private val __deleteAdapterOfFavoriteBrochureHolderEntity:
      EntityDeletionOrUpdateAdapter<FavoriteBrochureHolderEntity>

  /**
   * Rewrites all four columns of the row found by the entity's id.
   */
  private val __updateAdapterOfFavoriteBrochureHolderEntity:
      EntityDeletionOrUpdateAdapter<FavoriteBrochureHolderEntity>

  /**
   * SharedSQLiteStatement reuses one compiled statement across calls; callers must pair `acquire`
   * with `release`.
   */
  private val __deleteAllBrochures: SharedSQLiteStatement

  private val __acknowledgeByContentId: SharedSQLiteStatement

  private val __deleteByFavoriteIndex: SharedSQLiteStatement
  /**
   * All adapters and statements are created here, but SQL is compiled lazily by Room on first use,
   * so construction does no database work.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteBrochureHolderEntity = object :
        EntityInsertionAdapter<FavoriteBrochureHolderEntity>(__db) {
      // `nullif(?, 0)` stores NULL in place of an id of 0. An entity built with id 0 therefore
      // leaves the id to the column's own rules instead of writing 0.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `brochure` (`id`,`favoriteIndex`,`contentId`,`acknowledged`) VALUES (nullif(?, 0),?,?,?)"

      // Bind order must match the column list in createQuery: id, favoriteIndex, contentId,
      // acknowledged. The entity's favoriteId goes into the favoriteIndex column.
      protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteBrochureHolderEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.favoriteId)
        statement.bindString(3, entity.contentId)
        // The Boolean is stored as 1 or 0, which the readers below turn back into a Boolean with
        // `!= 0`.
        val _tmp: Int = if (entity.isAcknowledged) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    this.__upsertionAdapterOfFavoriteBrochureHolderEntity = object :
        EntityInsertionAdapter<FavoriteBrochureHolderEntity>(__db) {
      // OR REPLACE deletes any conflicting row before inserting. For example, upserting id 5 when
      // row 5 exists leaves one row 5 holding the new values.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `brochure` (`id`,`favoriteIndex`,`contentId`,`acknowledged`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteBrochureHolderEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.favoriteId)
        statement.bindString(3, entity.contentId)
        val _tmp: Int = if (entity.isAcknowledged) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfFavoriteBrochureHolderEntity = object :
        EntityDeletionOrUpdateAdapter<FavoriteBrochureHolderEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `brochure` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteBrochureHolderEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfFavoriteBrochureHolderEntity = object :
        EntityDeletionOrUpdateAdapter<FavoriteBrochureHolderEntity>(__db) {
      // UPDATE OR ABORT makes a constraint conflict throw rather than silently skip the row.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `brochure` SET `id` = ?,`favoriteIndex` = ?,`contentId` = ?,`acknowledged` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteBrochureHolderEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.favoriteId)
        statement.bindString(3, entity.contentId)
        val _tmp: Int = if (entity.isAcknowledged) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        // The WHERE id is bound from the same entity.id as the SET id. Rows are matched by the id
        // the entity already carries.
        statement.bindLong(5, entity.id)
      }
    }
    this.__deleteAllBrochures = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Unconditional delete that empties the whole table.
        val _query: String = "DELETE FROM brochure"
        return _query
      }
    }
    this.__acknowledgeByContentId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Matches every row with this contentId, so several rows can be acknowledged at once.
        val _query: String = "UPDATE brochure SET acknowledged = 1 WHERE contentId = ?"
        return _query
      }
    }
    this.__deleteByFavoriteIndex = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Removes all brochure rows that share the favoriteIndex.
        val _query: String = "DELETE FROM brochure WHERE favoriteIndex = ?"
        return _query
      }
    }
  }

  /**
   * Returns the new row id from `insertAndReturnId`. On a conflict the OR ABORT statement throws,
   * the transaction ends uncommitted, and the exception reaches the caller.
   */
  public override suspend fun insertForId(favoriteBrochureHolderEntity: FavoriteBrochureHolderEntity):
      Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long =
            __insertAdapterOfFavoriteBrochureHolderEntity.insertAndReturnId(favoriteBrochureHolderEntity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the id of the row written; with OR REPLACE this is the id of the row that replaced any
   * conflicting one.
   */
  public override suspend fun upsert(favoriteBrochureHolderEntity: FavoriteBrochureHolderEntity):
      Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long =
            __upsertionAdapterOfFavoriteBrochureHolderEntity.insertAndReturnId(favoriteBrochureHolderEntity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteRecord(favoriteBrochureHolderEntity: FavoriteBrochureHolderEntity):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // `handle` binds the entity and runs the statement. A missing id simply deletes nothing.
        __deleteAdapterOfFavoriteBrochureHolderEntity.handle(favoriteBrochureHolderEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateRecord(favoriteBrochureHolderEntity: FavoriteBrochureHolderEntity):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // If no row has the entity's id, nothing is updated and no error is raised.
        __updateAdapterOfFavoriteBrochureHolderEntity.handle(favoriteBrochureHolderEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun clearAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The statement is acquired outside the transaction, and the outer finally returns it to the
      // shared slot even when execution throws.
      val _stmt: SupportSQLiteStatement = __deleteAllBrochures.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAllBrochures.release(_stmt)
      }
    }
  })

  /**
   * Marks the brochure with the given content id as acknowledged.
   */
  public override suspend fun deleteBrochure(contentId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Binding happens right after acquire. The bound contentId stays on the shared statement
      // until the next acquire rebinds it.
      val _stmt: SupportSQLiteStatement = __acknowledgeByContentId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, contentId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __acknowledgeByContentId.release(_stmt)
      }
    }
  })

  /**
   * Removes every brochure tied to the given favoriteIndex; an index with no rows is a no-op.
   */
  public override suspend fun deleteFavorite(favoriteIndex: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteByFavoriteIndex.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, favoriteIndex)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteByFavoriteIndex.release(_stmt)
      }
    }
  })

  /**
   * Reads every column of rows whose favoriteIndex matches, mapping each row to an entity.
   */
  public override suspend fun getFavoriteResults(favoriteIndex: Long): List<FavoriteBrochureHolderEntity> {
    val _sql: String = "SELECT * FROM brochure WHERE favoriteIndex = ?"
    // The second argument is the number of `?` placeholders, here one.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, favoriteIndex)
    // Lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The `false` argument runs this read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<FavoriteBrochureHolderEntity>> {
      public override fun call(): List<FavoriteBrochureHolderEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name, so `SELECT *` column order does not matter; a
          // missing column throws.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfFavoriteIndex: Int = getColumnIndexOrThrow(_cursor, "favoriteIndex")
          val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
          val _columnIndexOfAcknowledged: Int = getColumnIndexOrThrow(_cursor, "acknowledged")
          val _result: MutableList<FavoriteBrochureHolderEntity> =
              ArrayList<FavoriteBrochureHolderEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FavoriteBrochureHolderEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpFavoriteId: Long
            _tmpFavoriteId = _cursor.getLong(_columnIndexOfFavoriteIndex)
            val _tmpContentId: String
            _tmpContentId = _cursor.getString(_columnIndexOfContentId)
            val _tmpAcknowledged: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfAcknowledged)
            // Any nonzero stored value reads as acknowledged.
            _tmpAcknowledged = _tmp != 0
            _item =
                FavoriteBrochureHolderEntity(_tmpId, _tmpFavoriteId, _tmpContentId, _tmpAcknowledged)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is released only after the cursor is closed, because this method owns it
          // for a single run.
          _statement.release()
        }
      }
    })
  }

  /**
   * Despite its name, returns the acknowledged value of the first row found for the contentId, not
   * a row count. For example, if row contentId "a" has acknowledged 1, it returns 1. It returns
   * null when no row matches or the column is NULL.
   */
  public override suspend fun countBrochures(brochureId: String): Int? {
    val _sql: String = "SELECT acknowledged FROM brochure where contentId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, brochureId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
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
   * Emits the same value as countBrochures, and again each time the brochure table is invalidated
   * by a write through this database.
   */
  public override fun observeBrochureCount(brochureId: String): Flow<Int?> {
    val _sql: String = "SELECT acknowledged FROM brochure where contentId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, brochureId)
    // `arrayOf("brochure")` is the set of tables whose changes trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("brochure"), object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed per emission, because the Callable runs again on each
          // invalidation and still needs the bound statement.
          _cursor.close()
        }
      }

      // The query statement lives as long as the Callable, and it is returned to Room's pool only
      // when that object is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same row mapping as getFavoriteResults, with no filter and no bound arguments.
   */
  public override suspend fun getAll(): List<FavoriteBrochureHolderEntity> {
    val _sql: String = "SELECT * FROM brochure"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<FavoriteBrochureHolderEntity>> {
      public override fun call(): List<FavoriteBrochureHolderEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfFavoriteIndex: Int = getColumnIndexOrThrow(_cursor, "favoriteIndex")
          val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
          val _columnIndexOfAcknowledged: Int = getColumnIndexOrThrow(_cursor, "acknowledged")
          val _result: MutableList<FavoriteBrochureHolderEntity> =
              ArrayList<FavoriteBrochureHolderEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FavoriteBrochureHolderEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpFavoriteId: Long
            _tmpFavoriteId = _cursor.getLong(_columnIndexOfFavoriteIndex)
            val _tmpContentId: String
            _tmpContentId = _cursor.getString(_columnIndexOfContentId)
            val _tmpAcknowledged: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfAcknowledged)
            _tmpAcknowledged = _tmp != 0
            _item =
                FavoriteBrochureHolderEntity(_tmpId, _tmpFavoriteId, _tmpContentId, _tmpAcknowledged)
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

  public override fun observeCount(): Flow<Int> {
    // Counts rows that are not yet acknowledged; acknowledging by contentId lowers this count on
    // the next emission.
    val _sql: String = "SELECT COUNT(acknowledged) FROM brochure where acknowledged = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("brochure"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // An aggregate COUNT always yields one row, so the 0 fallback only covers a cursor with
          // no rows.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the statement for the Flow's query once the Callable is collected, as in
      // observeBrochureCount.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * Room asks for type converters through this method; none are needed, since every column maps
     * directly to Long, String or an Int-backed Boolean.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
