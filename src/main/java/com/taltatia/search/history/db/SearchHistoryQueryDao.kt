package com.taltatia.search.history.db

import android.database.Cursor
import app.core.LocalDateTimeEpochConverter
import f1.r_2
import f1.i_2
import f1.j_2
import f1.u_2
import f1.x_2
import j1.k_2
import search.history.SearchHistoryDao
import model.SearchHistoryQuery
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic

/**
 * Runs fixed SQL against `queries`. Datetimes go through LocalDateTimeEpochConverter on both write
 * and read.
 */
internal class SearchHistoryQueryDao(db: r_2) : SearchHistoryDao {
    private val converters: LocalDateTimeEpochConverter = LocalDateTimeEpochConverter()

    private val database: r_2

    private val insertOrAbortAdapter: j_2<SearchHistoryQuery>

    private val insertOrReplaceAdapter: j_2<SearchHistoryQuery>

    private val deleteAdapter: i_2<SearchHistoryQuery>

    private val updateAdapter: i_2<SearchHistoryQuery>

    private val incrementCountStatement: x_2

    private val deleteAllStatement: x_2

    private val deleteByQueryStatement: x_2

    init {
        this.database = db
        this.insertOrAbortAdapter = object : j_2<SearchHistoryQuery>(db) {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT
            // id. A non-zero id is inserted as given, and OR ABORT fails if that id already
            // exists.
            protected override fun e(): String = "INSERT OR ABORT INTO `queries` (`id`,`query`,`count`,`last_query_datetime`) VALUES (nullif(?, 0),?,?,?)"

            protected override fun i(statement: k_2, entity: SearchHistoryQuery) {
                statement.s0(1, entity.id.toLong())
                statement.i0(2, entity.query)
                statement.s0(3, entity.count.toLong())
                val _tmp: Long = converters.toEpochSeconds(entity.lastQueryDateTime)
                statement.s0(4, _tmp)
            }
        }

        this.insertOrReplaceAdapter = object : j_2<SearchHistoryQuery>(db) {
            // Binds the same values as the adapter above. A row with the same id is replaced
            // instead of failing.
            protected override fun e(): String = "INSERT OR REPLACE INTO `queries` (`id`,`query`,`count`,`last_query_datetime`) VALUES (nullif(?, 0),?,?,?)"

            protected override fun i(statement: k_2, entity: SearchHistoryQuery) {
                statement.s0(1, entity.id.toLong())
                statement.i0(2, entity.query)
                statement.s0(3, entity.count.toLong())
                val _tmp: Long = converters.toEpochSeconds(entity.lastQueryDateTime)
                statement.s0(4, _tmp)
            }
        }

        this.deleteAdapter = object : i_2<SearchHistoryQuery>(db) {
            protected override fun e(): String = "DELETE FROM `queries` WHERE `id` = ?"

            protected override fun i(statement: k_2, entity: SearchHistoryQuery) {
                statement.s0(1, entity.id.toLong())
            }
        }

        this.updateAdapter = object : i_2<SearchHistoryQuery>(db) {
            // `id` is bound twice. Parameter 1 sets it and parameter 5 picks the row, so the id
            // itself stays the same.
            protected override fun e(): String = "UPDATE OR ABORT `queries` SET `id` = ?,`query` = ?,`count` = ?,`last_query_datetime` = ? WHERE `id` = ?"

            protected override fun i(statement: k_2, entity: SearchHistoryQuery) {
                statement.s0(1, entity.id.toLong())
                statement.i0(2, entity.query)
                statement.s0(3, entity.count.toLong())
                val _tmp: Long = converters.toEpochSeconds(entity.lastQueryDateTime)
                statement.s0(4, _tmp)
                statement.s0(5, entity.id.toLong())
            }
        }

        this.incrementCountStatement = object : x_2(db) {
            // NOCASE folds only ASCII letters. Every row whose text differs only by ASCII case
            // gets its count raised by one. If no row matches, nothing changes.
            public override fun e(): String = "UPDATE queries SET `count` = `count` + 1, `last_query_datetime` = ? WHERE `query` = ? COLLATE NOCASE"
        }

        this.deleteAllStatement = object : x_2(db) {
            public override fun e(): String = "DELETE FROM queries"
        }

        this.deleteByQueryStatement = object : x_2(db) {
            // Removes every row whose text equals the argument, ignoring ASCII case.
            public override fun e(): String = "DELETE FROM queries WHERE `query` = ? COLLATE NOCASE"
        }
    }

    public override suspend fun insertQuery(entity: SearchHistoryQuery): Long = androidx.room.a_2.a.c(database, true,
        Callable<Long> {
            database.e()
            try {
                // If OR ABORT hits a constraint, the statement throws. E() is then skipped, and
                // j() still runs in finally.
                val _result: Long = insertOrAbortAdapter.k(entity)
                database.E()
                _result
            } finally {
                database.j()
            }
        })

    // Runs the UPDATE statement for the entity's id.
    public override suspend fun deleteQuery(entity: SearchHistoryQuery): Unit = androidx.room.a_2.a.c(database, true,
        Callable<Unit> {
            database.e()
            try {
                updateAdapter.j(entity)
                database.E()
            } finally {
                database.j()
            }
        })

    public override suspend fun deleteAll(): Unit = androidx.room.a_2.a.c(database, true, Callable<Unit> {
        // The statement is taken before the transaction. The outer finally hands it back through
        // h() even when execution throws.
        val _stmt: k_2 = deleteAllStatement.b()
        try {
            database.e()
            try {
                _stmt.v()
                database.E()
            } finally {
                database.j()
            }
        } finally {
            deleteAllStatement.h(_stmt)
        }
    })

    public override suspend fun deleteQuery(query: String): Unit = androidx.room.a_2.a.c(database, true, Callable<Unit> {
        val _stmt: k_2 = deleteByQueryStatement.b()
        _stmt.i0(1, query)
        try {
            database.e()
            try {
                _stmt.v()
                database.E()
            } finally {
                database.j()
            }
        } finally {
            deleteByQueryStatement.h(_stmt)
        }
    })

    public override suspend fun incrementCount(query: String, lastQueryDateTime: LocalDateTime): Unit = androidx.room.a_2.a.c(database, true,
        Callable<Unit> {
            val _stmt: k_2 = incrementCountStatement.b()
            // Parameter order follows the SQL: 1 is the new timestamp and 2 is the query text.
            val _tmp: Long = converters.toEpochSeconds(lastQueryDateTime)
            _stmt.s0(1, _tmp)
            _stmt.i0(2, query)
            try {
                database.e()
                try {
                    _stmt.v()
                    database.E()
                } finally {
                    database.j()
                }
            } finally {
                incrementCountStatement.h(_stmt)
            }
        })

    public override suspend fun findSuggestions(query: String, count: Int): List<SearchHistoryQuery> {
        // The argument is bound unchanged, so any wildcards must already be in it. For example,
        // "shoe%" with count 5 gives at most five rows starting with shoe, Shoe or SHOE, newest
        // first.
        val _sql: String = "SELECT * FROM queries WHERE `query` LIKE ? ORDER BY `last_query_datetime` DESC LIMIT ?"
        val _statement: u_2 = u_2.h.a(_sql, 2)
        _statement.i0(1, query)
        _statement.s0(2, count.toLong())
        return androidx.room.a_2.a.b(database, false, h1.b_2.a(),
            Callable<MutableList<SearchHistoryQuery>> {
                val _cursor: Cursor = h1.b_2.c(database, _statement, false, null)
                try {
                    // Column indexes are looked up once by name rather than for each row.
                    val _cursorIndexOfId: Int = h1.a_2.d(_cursor, "id")
                    val _cursorIndexOfQuery: Int = h1.a_2.d(_cursor, "query")
                    val _cursorIndexOfCount: Int = h1.a_2.d(_cursor, "count")
                    val _cursorIndexOfLastQueryDateTime: Int = h1.a_2.d(_cursor, "last_query_datetime")
                    // Sized to the cursor's row count, so the list does not grow while it fills.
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
                        _tmpLastQueryDateTime = converters.fromEpochSeconds(_tmp)
                        _item = SearchHistoryQuery(_tmpId, _tmpQuery, _tmpCount, _tmpLastQueryDateTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    // The cursor and the statement are both released even if mapping a row throws.
                    _statement.p()
                }
            })
    }

    public override suspend fun findByQuery(query: String): SearchHistoryQuery? {
        // There is no ORDER BY. When several rows differ only by case, the SQL does not fix which
        // one comes back.
        val _sql: String = "SELECT * FROM queries WHERE `query` = ? COLLATE NOCASE LIMIT 1"
        val _statement: u_2 = u_2.h.a(_sql, 1)
        _statement.i0(1, query)
        return androidx.room.a_2.a.b(database, false, h1.b_2.a(),
            Callable<SearchHistoryQuery?> {
                val _cursor: Cursor = h1.b_2.c(database, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = h1.a_2.d(_cursor, "id")
                    val _cursorIndexOfQuery: Int = h1.a_2.d(_cursor, "query")
                    val _cursorIndexOfCount: Int = h1.a_2.d(_cursor, "count")
                    val _cursorIndexOfLastQueryDateTime: Int = h1.a_2.d(_cursor, "last_query_datetime")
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
                    _statement.p()
                }
            })
    }

    public companion object {
        @JvmStatic
        public fun getRequiredTypeConverters(): List<Class<*>> = emptyList()
    }
}
