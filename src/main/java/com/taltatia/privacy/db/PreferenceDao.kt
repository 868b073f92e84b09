/*
 * Reads and writes ProcessorPreference rows (id, name, enabled) in the `preferences` table through
 * Room. Reads acquire a RoomSQLiteQuery, bind any id argument, and run it on a coroutine with a
 * cancellation signal and no transaction. They then map cursor rows by column index and close the
 * cursor and release the query in finally. `enabled` is written as 1 or 0 and read back as true
 * for any nonzero value. Writes go through the insert-or-replace adapter or a shared delete
 * statement. Each write runs in a transaction that is marked successful only after the statement
 * finishes.
 */
package com.taltatia.privacy.db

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
import jb.PreferenceDataSource
import app.preferences2.ProcessorPreference
import java.util.concurrent.Callable

class PreferenceDao(private val db: RoomDatabase) : PreferenceDataSource {

    private val insertAdapter: EntityInsertionAdapter<ProcessorPreference> =
        object : EntityInsertionAdapter<ProcessorPreference>(db) {
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `preferences` (`id`,`name`,`enabled`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ProcessorPreference) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.name)
                val tmpEnabled: Int = if (entity.enabled) 1 else 0
                statement.bindLong(3, tmpEnabled.toLong())
            }
        }

    /**
     * Used by insertPreference. When a row with the same id already exists, REPLACE deletes it and
     * inserts the new one. There is no nullif here, so id 0 is stored literally as 0.
     */
    private val insertOrReplaceAdapter: EntityInsertionAdapter<ProcessorPreference> =
        object : EntityInsertionAdapter<ProcessorPreference>(db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `preferences` (`id`,`name`,`enabled`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ProcessorPreference) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.name)
                // SQLite has no boolean type, so true is bound as 1 and false as 0. The read
                // methods undo this with a nonzero test.
                val tmpEnabled: Int = if (entity.enabled) 1 else 0
                statement.bindLong(3, tmpEnabled.toLong())
            }
        }

    private val deleteAdapter: EntityDeletionOrUpdateAdapter<ProcessorPreference> =
        object : EntityDeletionOrUpdateAdapter<ProcessorPreference>(db) {
            override fun createQuery(): String = "DELETE FROM `preferences` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: ProcessorPreference) {
                statement.bindLong(1, entity.id.toLong())
            }
        }

    private val updateAdapter: EntityDeletionOrUpdateAdapter<ProcessorPreference> =
        object : EntityDeletionOrUpdateAdapter<ProcessorPreference>(db) {
            override fun createQuery(): String =
                "UPDATE OR ABORT `preferences` SET `id` = ?,`name` = ?,`enabled` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: ProcessorPreference) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.name)
                val tmpEnabled: Int = if (entity.enabled) 1 else 0
                statement.bindLong(3, tmpEnabled.toLong())
                statement.bindLong(4, entity.id.toLong())
            }
        }

    /**
     * Holds one compiled DELETE statement that is reused across calls. Each use must pair acquire
     * with release, as deleteById does.
     */
    private val deleteByIdQuery: SharedSQLiteStatement = object : SharedSQLiteStatement(db) {
        public override fun createQuery(): String = "DELETE FROM preferences WHERE `id` = ?"
    }
    /**
     * Returns every row in cursor order, or an empty list when the table is empty. Because it runs
     * without a transaction, a cancelled coroutine can cancel the query through the signal.
     */
    override suspend fun getAll(): List<ProcessorPreference> {
        // The second argument is the number of bind arguments, here none. The pooled query is
        // given back in the finally block once the cursor is done.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM preferences",
            0
        )
        return CoroutinesRoom.execute(
            db = db,
            inTransaction = false,
            cancellationSignal = createCancellationSignal(),
            callable = object : Callable<List<ProcessorPreference>> {
                override fun call(): List<ProcessorPreference> {
                    val _cursor = query(
                        db,
                        query,
                        false,
                        null
                    )
                    try {
                        // The indexes are resolved once, before the loop. A missing column throws
                        // instead of reading the wrong field.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfEnabled =
                            getColumnIndexOrThrow(_cursor, "enabled")
                        val _result: MutableList<ProcessorPreference> =
                            ArrayList<ProcessorPreference>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: ProcessorPreference
                            val _tmpId: Int
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpEnabled: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfEnabled)
                            // Any nonzero stored value counts as enabled, so 1 gives true, 2 gives
                            // true and 0 gives false.
                            _tmpEnabled = _tmp != 0
                            _item = ProcessorPreference(_tmpId, _tmpName, _tmpEnabled)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Looks up one preference by id. It returns null when no row matches and reads only the first
     * row if several do.
     */
    override suspend fun getById(dataProcessorId: Int): ProcessorPreference? {
        val _sql: String = "SELECT * FROM preferences WHERE `id` = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // Binds the id into placeholder 1 before the query leaves this coroutine. The statement is
        // released in the callable's finally.
        _statement.bindLong(1, dataProcessorId.toLong())
        return CoroutinesRoom.execute(
            db = db,
            inTransaction = false,
            cancellationSignal = createCancellationSignal(),
            callable = object : Callable<ProcessorPreference?> {
                override fun call(): ProcessorPreference? {
                    val _cursor = query(
                        db,
                        _statement,
                        false,
                        null
                    )
                    try {
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfEnabled =
                            getColumnIndexOrThrow(_cursor, "enabled")
                        val _result: ProcessorPreference?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: Int
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpEnabled: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfEnabled)
                            _tmpEnabled = _tmp != 0
                            _result = ProcessorPreference(_tmpId, _tmpName, _tmpEnabled)
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            }
        )
    }

    /**
     * Reads only the `enabled` column, at cursor index 0. It returns null in two cases: no row has
     * the id, or the stored value is NULL. Otherwise it returns true for a nonzero value, so 0
     * gives false and 1 gives true.
     */
    override suspend fun isEnabled(dataProcessorId: Int): Boolean? {
        val _sql: String = "SELECT enabled FROM preferences WHERE `id` = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(1, dataProcessorId.toLong())
        return CoroutinesRoom.execute(
            db = db,
            inTransaction = false,
            cancellationSignal = createCancellationSignal(),
            callable = object : Callable<Boolean?> {
                override fun call(): Boolean? {
                    val _cursor = query(
                        db,
                        _statement,
                        false,
                        null
                    )
                    try {
                        val _result: Boolean?
                        if (_cursor.moveToFirst()) {
                            val _tmp: Int?
                            if (_cursor.isNull(0)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getInt(0)
                            }
                            _result = _tmp?.let { it != 0 }
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            }
        )
    }

    /**
     * Writes through insertOrReplaceAdapter, so saving id 3 twice leaves one row holding the
     * second values. It returns the rowid SQLite reports for the inserted row.
     */
    override suspend fun insertPreference(preference: ProcessorPreference): Long =
        CoroutinesRoom.execute(
            db = db,
            inTransaction = true,
            callable = Callable<Long> {
                db.beginTransaction()
                try {
                    val _result: Long = insertOrReplaceAdapter.insertAndReturnId(preference)
                    db.setTransactionSuccessful()
                    _result
                } finally {
                    db.endTransaction()
                }
            }
        )

    /**
     * Deletes the row with the given id inside a transaction. An id with no row deletes nothing
     * and raises no error.
     */
    override suspend fun deleteById(id: Int) {
        CoroutinesRoom.execute(
            db = db,
            inTransaction = true,
            callable = Callable<Unit> {
                // The statement is bound before the transaction opens. The outer finally returns
                // it to the shared pool even if the transaction throws.
                val _stmt: SupportSQLiteStatement = deleteByIdQuery.acquire()
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                try {
                    db.beginTransaction()
                    try {
                        // The count of deleted rows returned here is discarded. Marking the
                        // transaction successful afterwards lets endTransaction commit the delete.
                        _stmt.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    deleteByIdQuery.release(_stmt)
                }
            }
        )
    }

    /**
     * Declares that this DAO needs no extra type converter classes.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
