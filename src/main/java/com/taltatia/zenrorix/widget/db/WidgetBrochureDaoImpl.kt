/*
 * Reads and writes `widget_brochures` rows through Room. It offers a write that replaces any row
 * with the same id, a delete of every row with a given type, and a read of the rows with a given
 * type. Each suspend method wraps its work in a `Callable` and hands it to
 * `CoroutinesRoom.execute` with the database given at construction. The two writes run on the
 * transaction path and inside an explicit transaction; the read does neither. Binding and reading
 * map the entity's fields to columns by position: `isDynamic` is stored as 0 or 1, and the
 * nullable publisher and validity fields are stored as SQL NULL when absent.
 */
package com.taltatia.zenrorix.widget.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import dao.WidgetBrochureDao
import app.brochure.WidgetBrochureEntity
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class WidgetBrochureDaoImpl(
  __db: RoomDatabase,
) : WidgetBrochureDao {
  /**
   * Database that every adapter, shared statement and query in this class is built on and run
   * against; it is assigned before the adapters are created in `init`.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfWidgetBrochureEntity:
      EntityInsertionAdapter<WidgetBrochureEntity>

  private val __deleteAdapterOfWidgetBrochureEntity:
      EntityDeletionOrUpdateAdapter<WidgetBrochureEntity>

  private val __updateAdapterOfWidgetBrochureEntity:
      EntityDeletionOrUpdateAdapter<WidgetBrochureEntity>

  /**
   * Insert adapter that uses `OR REPLACE`, the only adapter `insertAndReturnId` calls: a row whose
   * `id` primary key already exists is deleted and the new row inserted in its place, so the call
   * behaves as an upsert.
   */
  private val __insertAdapterOfWidgetBrochureEntity_1:
      EntityInsertionAdapter<WidgetBrochureEntity>

  /**
   * Single prepared DELETE reused across calls; each `acquire` must be paired with a `release` so
   * the next caller can reuse the statement.
   */
  private val __preparedStmtOfDeleteByType: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfWidgetBrochureEntity = object :
        EntityInsertionAdapter<WidgetBrochureEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `widget_brochures` (`id`,`brochure_id`,`title`,`publisher_name`,`image`,`is_dynamic`,`validity_from`,`validity_until`,`placement`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override
          fun bind(statement: SupportSQLiteStatement, entity: WidgetBrochureEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.brochureId)
        statement.bindString(3, entity.title)
        val _tmpPublisherName: String? = entity.publisherName
        if (_tmpPublisherName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPublisherName)
        }
        statement.bindString(5, entity.image)
        val _tmp: Int = if (entity.isDynamic) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpValidityFrom: Long? = entity.validityFrom
        if (_tmpValidityFrom == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpValidityFrom)
        }
        val _tmpValidityUntil: Long? = entity.validityUntil
        if (_tmpValidityUntil == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpValidityUntil)
        }
        statement.bindString(9, entity.placement)
        statement.bindLong(10, entity.type.toLong())
      }
    }
    this.__deleteAdapterOfWidgetBrochureEntity = object :
        EntityDeletionOrUpdateAdapter<WidgetBrochureEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `widget_brochures` WHERE `id` = ?"

      protected override
          fun bind(statement: SupportSQLiteStatement, entity: WidgetBrochureEntity) {
        statement.bindString(1, entity.id)
      }
    }
    this.__updateAdapterOfWidgetBrochureEntity = object :
        EntityDeletionOrUpdateAdapter<WidgetBrochureEntity>(__db) {
      protected override fun createQuery(): String = "UPDATE OR ABORT `widget_brochures` SET `id` = ?,`brochure_id` = ?,`title` = ?,`publisher_name` = ?,`image` = ?,`is_dynamic` = ?,`validity_from` = ?,`validity_until` = ?,`placement` = ?,`type` = ? WHERE `id` = ?"

      protected override
          fun bind(statement: SupportSQLiteStatement, entity: WidgetBrochureEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.brochureId)
        statement.bindString(3, entity.title)
        val _tmpPublisherName: String? = entity.publisherName
        if (_tmpPublisherName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPublisherName)
        }
        statement.bindString(5, entity.image)
        val _tmp: Int = if (entity.isDynamic) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpValidityFrom: Long? = entity.validityFrom
        if (_tmpValidityFrom == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpValidityFrom)
        }
        val _tmpValidityUntil: Long? = entity.validityUntil
        if (_tmpValidityUntil == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpValidityUntil)
        }
        statement.bindString(9, entity.placement)
        statement.bindLong(10, entity.type.toLong())
        statement.bindString(11, entity.id)
      }
    }
    this.__insertAdapterOfWidgetBrochureEntity_1 = object :
        EntityInsertionAdapter<WidgetBrochureEntity>(__db) {
      // The ten placeholders follow the column list in order, so `bind` below must use indexes 1
      // to 10 in that same order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `widget_brochures` (`id`,`brochure_id`,`title`,`publisher_name`,`image`,`is_dynamic`,`validity_from`,`validity_until`,`placement`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override
          // Binds positionally from index 1. Strings go in directly; `isDynamic` true becomes 1
          // and false becomes 0. A null `publisherName`, `validityFrom` or `validityUntil` is
          // bound with `bindNull`, so the nullable columns 4, 7 and 8 store SQL NULL rather than 0
          // or an empty string.
          fun bind(statement: SupportSQLiteStatement, entity: WidgetBrochureEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.brochureId)
        statement.bindString(3, entity.title)
        val _tmpPublisherName: String? = entity.publisherName
        if (_tmpPublisherName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPublisherName)
        }
        statement.bindString(5, entity.image)
        val _tmp: Int = if (entity.isDynamic) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpValidityFrom: Long? = entity.validityFrom
        if (_tmpValidityFrom == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpValidityFrom)
        }
        val _tmpValidityUntil: Long? = entity.validityUntil
        if (_tmpValidityUntil == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpValidityUntil)
        }
        statement.bindString(9, entity.placement)
        statement.bindLong(10, entity.type.toLong())
      }
    }
    // The `type` placeholder is left unbound here and is bound fresh on each `deleteByType` call.
    this.__preparedStmtOfDeleteByType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM widget_brochures WHERE `type` = ?"
    }
  }

  /**
   * Returns the SQLite rowid of the inserted row, not the TEXT `id`, which is a plain primary key
   * and not a rowid alias. When an existing row is replaced, the old row is removed first, so the
   * returned rowid belongs to the new row.
   */
  public override suspend fun insertAndReturnId(entity: WidgetBrochureEntity): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfWidgetBrochureEntity_1.insertAndReturnId(entity)
        // Must be called before `endTransaction` so the insert commits; if the insert throws, this
        // line is skipped and `endTransaction` in `finally` rolls it back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteByType(type: Int): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired and bound before the `try`, and the outer `finally` releases it
      // even when the delete or the transaction fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByType.acquire()
      _stmt.bindLong(1, type.toLong())
      try {
        __db.beginTransaction()
        try {
          // Removes every row whose `type` matches, for example all rows with type 2 when called
          // with 2; no match deletes nothing and raises no error.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByType.release(_stmt)
      }
    }
  })

  /**
   * Read-only query that runs outside a transaction (`false`). A cancellation signal is created
   * and passed to `CoroutinesRoom.execute` together with the work.
   */
  public override suspend fun getByType(type: Int): List<WidgetBrochureEntity> {
    val _sql: String = "SELECT * FROM widget_brochures WHERE `type` = ?"
    // Takes a pooled query object with one argument slot; it is released in the `finally` below
    // once the cursor has been read.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, type.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<WidgetBrochureEntity>> {
      public override fun call(): List<WidgetBrochureEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up once by name before the loop, so `SELECT *` column
          // order does not matter; a missing column makes `getColumnIndexOrThrow` throw before any
          // row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfBrochureId: Int = getColumnIndexOrThrow(_cursor, "brochure_id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPublisherName: Int = getColumnIndexOrThrow(_cursor,
              "publisher_name")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfIsDynamic: Int = getColumnIndexOrThrow(_cursor, "is_dynamic")
          val _cursorIndexOfValidityFrom: Int = getColumnIndexOrThrow(_cursor,
              "validity_from")
          val _cursorIndexOfValidityUntil: Int = getColumnIndexOrThrow(_cursor,
              "validity_until")
          val _cursorIndexOfPlacement: Int = getColumnIndexOrThrow(_cursor, "placement")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          // Pre-sized to the cursor's row count; with no matching rows the loop never runs and an
          // empty list is returned.
          val _result: MutableList<WidgetBrochureEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: WidgetBrochureEntity
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpBrochureId: String
            _tmpBrochureId = _cursor.getString(_cursorIndexOfBrochureId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            // `isNull` is checked first because `getString` and `getLong` cannot carry Kotlin
            // null. For example, `getLong` on a NULL `validity_from` yields 0, which would be
            // indistinguishable from a stored 0.
            val _tmpPublisherName: String?
            if (_cursor.isNull(_cursorIndexOfPublisherName)) {
              _tmpPublisherName = null
            } else {
              _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName)
            }
            val _tmpImage: String
            _tmpImage = _cursor.getString(_cursorIndexOfImage)
            val _tmpIsDynamic: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDynamic)
            // Any nonzero value reads as true, so a stored 2 comes back as true, not only 1.
            _tmpIsDynamic = _tmp != 0
            val _tmpValidityFrom: Long?
            if (_cursor.isNull(_cursorIndexOfValidityFrom)) {
              _tmpValidityFrom = null
            } else {
              _tmpValidityFrom = _cursor.getLong(_cursorIndexOfValidityFrom)
            }
            val _tmpValidityUntil: Long?
            if (_cursor.isNull(_cursorIndexOfValidityUntil)) {
              _tmpValidityUntil = null
            } else {
              _tmpValidityUntil = _cursor.getLong(_cursorIndexOfValidityUntil)
            }
            val _tmpPlacement: String
            _tmpPlacement = _cursor.getString(_cursorIndexOfPlacement)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            // Constructor arguments are positional and must stay in the entity's parameter order.
            _item = WidgetBrochureEntity(_tmpId,_tmpBrochureId,_tmpTitle,_tmpPublisherName,_tmpImage,_tmpIsDynamic,_tmpValidityFrom,_tmpValidityUntil,_tmpPlacement,_tmpType)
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
   * This DAO needs no type converters; the database asks for this empty list when it collects
   * required converters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
