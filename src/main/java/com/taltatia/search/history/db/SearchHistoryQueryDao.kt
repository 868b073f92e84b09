/*
 * Implements the search-history DAO over Room for one `queries` table, whose rows hold an id, the
 * query text, a use count and a last-query datetime stored as the Long the converter produces.
 * Each write method runs one prepared statement inside an explicit transaction through
 * CoroutinesRoom, while reads acquire a pooled RoomSQLiteQuery, map cursor rows into entities and
 * release the query in finally. The adapters and shared statements are built once in init from the
 * same database and reused on every call, so each shared statement must be acquired and released
 * around each use. Every text lookup except findSuggestions compares with COLLATE NOCASE.
 */
package com.taltatia.search.history.db

import android.database.Cursor
import app.core.LocalDateTimeEpochConverter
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
import search.history.SearchHistoryDao
import search.history2.SearchHistoryQueryEntity as SearchHistoryQuery
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic

internal class SearchHistoryQueryDao(db: RoomDatabase) : SearchHistoryDao {
    /**
     * Turns LocalDateTime values into the Long stored in last_query_datetime and back again; it is
     * created here, so the database supplies no type converters for this DAO.
     */
    private val converters: LocalDateTimeEpochConverter = LocalDateTimeEpochConverter()

    private val database: RoomDatabase

    private val insertOrAbortAdapter: EntityInsertionAdapter<SearchHistoryQuery>

    private val insertOrReplaceAdapter: EntityInsertionAdapter<SearchHistoryQuery>

    private val deleteAdapter: EntityDeletionOrUpdateAdapter<SearchHistoryQuery>

    private val updateAdapter: EntityDeletionOrUpdateAdapter<SearchHistoryQuery>

    private val incrementCountStatement: SharedSQLiteStatement

    private val deleteAllStatement: SharedSQLiteStatement

    private val deleteByQueryStatement: SharedSQLiteStatement

    init {
        this.database = db
        this.insertOrAbortAdapter = object : EntityInsertionAdapter<SearchHistoryQuery>(db) {
            // nullif turns an id of 0 into NULL, so AUTOINCREMENT picks a fresh id: an entity with
            // id 0 becomes a new row, while id 7 is written as 7 and aborts if 7 already exists.
            // Repeated query text with id 0 still adds a second row, because the `query` index is
            // not unique.
            override fun createQuery(): String = "INSERT OR ABORT INTO `queries` (`id`,`query`,`count`,`last_query_datetime`) VALUES (nullif(?, 0),?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryQuery) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.query)
                statement.bindLong(3, entity.count.toLong())
                // Bound as the Long the converter returns, which findSuggestions and findByQuery
                // turn back with fromEpochSeconds.
                val _tmp: Long = converters.toEpochSeconds(entity.lastQueryDateTime)
                statement.bindLong(4, _tmp)
            }
        }

        this.insertOrReplaceAdapter = object : EntityInsertionAdapter<SearchHistoryQuery>(db) {
            // REPLACE deletes an existing row with the same id and writes the new one, but an id
            // of 0 still becomes NULL, so such an entity never replaces anything and always adds a
            // row.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `queries` (`id`,`query`,`count`,`last_query_datetime`) VALUES (nullif(?, 0),?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryQuery) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.query)
                statement.bindLong(3, entity.count.toLong())
                val _tmp: Long = converters.toEpochSeconds(entity.lastQueryDateTime)
                statement.bindLong(4, _tmp)
            }
        }

        this.deleteAdapter = object : EntityDeletionOrUpdateAdapter<SearchHistoryQuery>(db) {
            override fun createQuery(): String = "DELETE FROM `queries` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryQuery) {
                // Only the id is bound, so the other fields are ignored, and an id matching no row
                // deletes nothing.
                statement.bindLong(1, entity.id.toLong())
            }
        }

        this.updateAdapter = object : EntityDeletionOrUpdateAdapter<SearchHistoryQuery>(db) {
            // Rewrites every column of the row whose id equals the entity's id; when no row
            // matches, nothing changes and nothing fails.
            override fun createQuery(): String = "UPDATE OR ABORT `queries` SET `id` = ?,`query` = ?,`count` = ?,`last_query_datetime` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryQuery) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.query)
                statement.bindLong(3, entity.count.toLong())
                val _tmp: Long = converters.toEpochSeconds(entity.lastQueryDateTime)
                statement.bindLong(4, _tmp)
                // The fifth argument is the WHERE id, the same value as the first, so this update
                // never moves a row to another id.
                statement.bindLong(5, entity.id.toLong())
            }
        }

        this.incrementCountStatement = object : SharedSQLiteStatement(db) {
            // Adds one to count and stamps the time on every row whose text matches ignoring ASCII
            // case, so rows for 'Kotlin' and 'kotlin' are both bumped; with no match, no row is
            // created.
            override fun createQuery(): String = "UPDATE queries SET `count` = `count` + 1, `last_query_datetime` = ? WHERE `query` = ? COLLATE NOCASE"
        }

        this.deleteAllStatement = object : SharedSQLiteStatement(db) {
            override fun createQuery(): String = "DELETE FROM queries"
        }

        this.deleteByQueryStatement = object : SharedSQLiteStatement(db) {
            // Removes every row whose text equals the argument ignoring ASCII case.
            override fun createQuery(): String = "DELETE FROM queries WHERE `query` = ? COLLATE NOCASE"
        }
    }

    /**
     * Returns the row id that insertAndReturnId reports for the new row, which is the
     * AUTOINCREMENT value when the entity id was 0.
     */
    public override suspend fun insertForId(data: SearchHistoryQuery): Long = CoroutinesRoom.execute(database, true,
        Callable<Long> {
            database.beginTransaction()
            try {
                // If OR ABORT hits a constraint, the statement throws. setTransactionSuccessful()
                // is then skipped, and endTransaction() still runs in finally.
                val _result: Long = insertOrAbortAdapter.insertAndReturnId(data)
                database.setTransactionSuccessful()
                _result
            } finally {
                database.endTransaction()
            }
        })

    /**
     * Returns the row id of the written row; see the REPLACE adapter above for how id 0 and
     * existing ids are handled.
     */
    public override suspend fun upsert(data: SearchHistoryQuery): Long = CoroutinesRoom.execute(database, true,
        Callable<Long> {
            database.beginTransaction()
            try {
                val _result: Long = insertOrReplaceAdapter.insertAndReturnId(data)
                database.setTransactionSuccessful()
                _result
            } finally {
                database.endTransaction()
            }
        })

    // Runs the DELETE statement for the entity's id.
    public override suspend fun deleteRecord(data: SearchHistoryQuery): Unit = CoroutinesRoom.execute(database, true,
        Callable<Unit> {
            database.beginTransaction()
            try {
                deleteAdapter.handle(data)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })

    // Runs the UPDATE statement for the entity's id.
    public override suspend fun updateRecord(data: SearchHistoryQuery): Unit = CoroutinesRoom.execute(database, true,
        Callable<Unit> {
            database.beginTransaction()
            try {
                updateAdapter.handle(data)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })

    /**
     * Empties the table in one transaction; unlike the database's clearAllTables, it neither
     * checkpoints nor vacuums.
     */
    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true, Callable<Unit> {
        // The statement is taken before the transaction. The outer finally hands it back through
        // release() even when execution throws.
        val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteAllStatement.release(_stmt)
        }
    })

    public override suspend fun deleteQuery(query: String): Unit = CoroutinesRoom.execute(database, true, Callable<Unit> {
        val _stmt: SupportSQLiteStatement = deleteByQueryStatement.acquire()
        // The value is bound on the acquired statement for this call only, and the next caller
        // binds its own value over it.
        _stmt.bindString(1, query)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteByQueryStatement.release(_stmt)
        }
    })

    /**
     * Bumps count and sets last_query_datetime to now for the matching rows; it inserts nothing,
     * so text with no stored row stays absent.
     */
    public override suspend fun touchQuery(query: String, now: LocalDateTime): Unit = CoroutinesRoom.execute(database, true,
        Callable<Unit> {
            val _stmt: SupportSQLiteStatement = incrementCountStatement.acquire()
            // Uses the same converter as the insert adapters, so stored times stay comparable
            // under the ORDER BY in findSuggestions.
            val _tmp: Long = converters.toEpochSeconds(now)
            _stmt.bindLong(1, _tmp)
            _stmt.bindString(2, query)
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                incrementCountStatement.release(_stmt)
            }
        })

    /**
     * Reads outside a transaction with a cancellation signal and returns at most count entries.
     */
    public override suspend fun findSuggestions(query: String, count: Int): List<SearchHistoryQuery> {
        // The argument becomes the LIKE pattern exactly as given, so wildcards such as % must
        // already be in it; SQLite LIKE ignores ASCII case by default. Rows come with the largest
        // last_query_datetime first.
        val _sql: String = "SELECT * FROM queries WHERE `query` LIKE ? ORDER BY `last_query_datetime` DESC LIMIT ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        _statement.bindString(1, query)
        // A count of 0 gives an empty list, and SQLite treats a negative LIMIT as no limit, so -1
        // returns every match.
        _statement.bindLong(2, count.toLong())
        return CoroutinesRoom.execute(database, false, createCancellationSignal(),
            Callable<MutableList<SearchHistoryQuery>> {
                // getColumnIndexOrThrow throws when a column is missing, which means the table no
                // longer has the layout validated on open.
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfQuery: Int = getColumnIndexOrThrow(_cursor, "query")
                    val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastQueryDateTime: Int = getColumnIndexOrThrow(_cursor, "last_query_datetime")
                    // Sized from the cursor's row count; rows are appended in cursor order, which
                    // keeps the ORDER BY.
                    val _result: MutableList<SearchHistoryQuery> = ArrayList<SearchHistoryQuery>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SearchHistoryQuery
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpQuery: String
                        _tmpQuery = _cursor.getString(_cursorIndexOfQuery)
                        val _tmpCount: Int
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastQueryDateTime: LocalDateTime
                        val _tmp: Long
                        _tmp = _cursor.getLong(_cursorIndexOfLastQueryDateTime)
                        // Turns the stored Long back into a LocalDateTime through the same
                        // converter used when binding.
                        _tmpLastQueryDateTime = converters.fromEpochSeconds(_tmp)
                        _item = SearchHistoryQuery(_tmpId, _tmpQuery, _tmpCount, _tmpLastQueryDateTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    // Both the cursor close and the release of the pooled query sit in finally, so
                    // an exception while mapping still frees them.
                    _statement.release()
                }
            })
    }

    public override suspend fun findByQuery(query: String): SearchHistoryQuery? {
        // LIMIT 1 without ORDER BY, so when several rows match ignoring case, such as 'Kotlin' and
        // 'kotlin', which one comes back is not fixed.
        val _sql: String = "SELECT * FROM queries WHERE `query` = ? COLLATE NOCASE LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, query)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(),
            Callable<SearchHistoryQuery?> {
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfQuery: Int = getColumnIndexOrThrow(_cursor, "query")
                    val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastQueryDateTime: Int = getColumnIndexOrThrow(_cursor, "last_query_datetime")
                    val _result: SearchHistoryQuery?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpQuery: String
                        _tmpQuery = _cursor.getString(_cursorIndexOfQuery)
                        val _tmpCount: Int
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastQueryDateTime: LocalDateTime
                        val _tmp: Long
                        _tmp = _cursor.getLong(_cursorIndexOfLastQueryDateTime)
                        _tmpLastQueryDateTime = converters.fromEpochSeconds(_tmp)
                        _result = SearchHistoryQuery(_tmpId, _tmpQuery, _tmpCount, _tmpLastQueryDateTime)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            })
    }

    /**
     * Static for Java callers; the list is empty because the converter is created inside this DAO,
     * and the database maps the DAO type to this list.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredTypeConverters(): List<Class<*>> = emptyList()
    }
}
