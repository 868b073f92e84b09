/*
 * Implements SnippetDao on Room's snippets table, whose rows hold a text id, a text storyId and a
 * seen flag stored as 0 or 1. Each write goes through an adapter or compiled statement and runs
 * through CoroutinesRoom.execute inside a begin, mark-successful, end transaction, so a thrown
 * exception commits nothing. One-shot reads acquire a RoomSQLiteQuery, bind arguments, map cursor
 * rows and release the query in finally. The two observe methods instead give a bound query to
 * CoroutinesRoom.createFlow, which reruns it whenever Room reports a write to snippets. Every read
 * except getAllSnippets filters on seen = 0.
 */
package com.taltatia.feature.stories.db

import app.stories.data.SnippetDao
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import com.taltatia.feature.stories.db.model.SnippetEntity

/**
 * Holds one adapter or shared statement per write shape, each built on the same database. Room's
 * shared statements compile their SQL once and reuse it across calls.
 */
class SnippetDao_Impl(
    private val database: RoomDatabase
) : SnippetDao {
    companion object {
        /**
         * Returns an empty list because no column needs a type converter: the entity uses only
         * String and Boolean, and the Boolean is turned into 0 or 1 by hand in the adapters and
         * cursor reads.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }

    private val insertionAdapter: EntityInsertionAdapter<SnippetEntity> = SnippetInsertionAdapter(database)
    private val insertOrReplaceAdapter: EntityInsertionAdapter<SnippetEntity> = SnippetInsertOrReplaceAdapter(database)
    private val deletionAdapter: EntityDeletionOrUpdateAdapter<SnippetEntity> = SnippetDeletionAdapter(database)
    private val updateAdapter: EntityDeletionOrUpdateAdapter<SnippetEntity> = SnippetUpdateAdapter(database)
    /**
     * deleteSnippet pairs acquire() with release() on this statement, so Room hands its cached
     * compiled statement to one caller at a time.
     */
    private val markSeenStatement: SharedSQLiteStatement = MarkSeenStatement(database)
    private val deleteAllStatement: SharedSQLiteStatement = DeleteAllStatement(database)


    /**
     * Returns the SQLite rowid of the new row. The true argument marks the work as transactional,
     * so CoroutinesRoom runs it on Room's transaction dispatcher.
     */
    override suspend fun insertForId(snippet: SnippetEntity): Long =
        CoroutinesRoom.execute(
            database,
            true,
            Callable {
                database.beginTransaction()
                try {
                    // INSERT OR ABORT means a second snippet with an existing id fails the insert
                    // instead of replacing the row. If the insert throws, the transaction is not
                    // marked successful but is still ended.
                    val rowId = insertionAdapter.insertAndReturnId(snippet)
                    database.setTransactionSuccessful()
                    rowId
                } finally {
                    database.endTransaction()
                }
            }
        )

    /**
     * Returns the rowid of the written row. On a clash SQLite deletes the old row and inserts the
     * new one, so the returned rowid can differ from the old row's.
     */
    override suspend fun upsert(data: SnippetEntity): Long =
        CoroutinesRoom.execute(
            database,
            true,
            Callable {
                database.beginTransaction()
                try {
                    // INSERT OR REPLACE keeps one row per id: an existing snippet is overwritten.
                    val rowId = insertOrReplaceAdapter.insertAndReturnId(data)
                    database.setTransactionSuccessful()
                    rowId
                } finally {
                    database.endTransaction()
                }
            }
        )

    /**
     * The deletion adapter matches on entity.id alone, so the storyId and seen values in data are
     * ignored. An id that isn't stored changes no rows and does not throw.
     */
    override suspend fun deleteRecord(data: SnippetEntity) {
        CoroutinesRoom.execute(
            database,
            true,
            Callable<Unit> {
                database.beginTransaction()
                try {
                    deletionAdapter.handle(data)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        )
    }

    /**
     * Rewrites all three columns of the row whose id equals data.id. If there is no such row,
     * nothing changes. The same id is bound for SET and WHERE, so this call never changes a row's
     * id.
     */
    override suspend fun updateRecord(data: SnippetEntity) {
        CoroutinesRoom.execute(
            database,
            true,
            Callable<Unit> {
                database.beginTransaction()
                try {
                    updateAdapter.handle(data)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        )
    }

    /**
     * Reads every row, seen or not. The false argument runs it outside a transaction, and the
     * cancellation signal lets a cancelled coroutine interrupt the query.
     */
    override suspend fun getAllSnippets(): List<SnippetEntity> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM snippets",
            0
        )
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            Callable {
                try {
                    query(database, statement, false, null).use { cursor ->
                        val idIndex = getColumnIndexOrThrow(cursor, "id")
                        val storyIdIndex = getColumnIndexOrThrow(cursor, "storyId")
                        val seenIndex = getColumnIndexOrThrow(cursor, "seen")
                        // getCount() presizes the list to the row count, so 12 rows give a
                        // capacity of 12 and the list never has to grow.
                        val result = ArrayList<SnippetEntity>(cursor.getCount())
                        while (cursor.moveToNext()) {
                            // seen is stored as an integer: 0 maps to false, and any other value,
                            // normally 1, maps to true.
                            result.add(
                                SnippetEntity(
                                    id = cursor.getString(idIndex),
                                    storyId = cursor.getString(storyIdIndex),
                                    seen = cursor.getInt(seenIndex) != 0
                                )
                            )
                        }
                        result
                    }
                } finally {
                    // release() is in finally, so it follows every run, including one whose query
                    // throws.
                    statement.release()
                }
            }
        )
    }

    /**
     * Returns story ids, not snippet ids: each distinct storyId that still has at least one unseen
     * snippet. For rows (a, s1, 0), (b, s1, 0) and (c, s2, 1) the result is [s1].
     */
    override suspend fun getAllSnippetIds(): List<String> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT DISTINCT storyId FROM snippets WHERE seen = 0",
            0
        )
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            Callable {
                try {
                    query(database, statement, false, null).use { cursor ->
                        val result = ArrayList<String>(cursor.getCount())
                        while (cursor.moveToNext()) {
                            // storyId is the only selected column, so it is read at index 0.
                            result.add(cursor.getString(0))
                        }
                        result
                    }
                } finally {
                    statement.release()
                }
            }
        )
    }

    /**
     * The IN list is built at call time because its length depends on storyIds. For ["s1", "s2"]
     * the SQL becomes SELECT id FROM snippets WHERE storyId IN (?,?) AND seen = 0. An empty list
     * gives IN (), which SQLite accepts and which matches no rows, so the result is empty.
     */
    override suspend fun getSnippetIdsForStories(storyIds: List<String>): List<String> {
        val stringBuilder = newStringBuilder().apply {
            // Only unseen snippets (seen = 0) are returned.
            append("SELECT id FROM snippets WHERE storyId IN (")
            appendPlaceholders(this, storyIds.size)
            append(") AND seen = 0")
        }
        val sql = stringBuilder.toString()
        val statement = RoomSQLiteQuery.acquire(
            sql,
            storyIds.size
        )
        // Bind indices are 1-based and follow list order. For two story ids they are 1 and 2,
        // matching the count passed to RoomSQLiteQuery.acquire.
        var index = 1
        storyIds.forEach { storyId ->
            statement.bindString(index++, storyId)
        }
        // Arguments are bound on the calling coroutine before execute. Only the query itself runs
        // on Room's query dispatcher.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            Callable {
                try {
                    query(database, statement, false, null).use { cursor ->
                        val result = ArrayList<String>(cursor.getCount())
                        while (cursor.moveToNext()) {
                            result.add(cursor.getString(0))
                        }
                        result
                    }
                } finally {
                    statement.release()
                }
            }
        )
    }

    /**
     * Runs the mark-seen UPDATE for this id. The row stays in the table with seen = 1, so it drops
     * out of every seen = 0 query and flow. An unknown id updates zero rows.
     */
    override suspend fun deleteSnippet(id: String) {
        CoroutinesRoom.execute(
            database,
            true,
            Callable<Unit> {
                // The id is bound before the transaction opens. Index 1 is the single ? in the
                // UPDATE.
                val stmt = markSeenStatement.acquire()
                stmt.bindString(1, id)
                try {
                    database.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    // This is in the outer finally, so release(stmt) follows every acquire() even when the
                    // inner block throws.
                    markSeenStatement.release(stmt)
                }
            }
        )
    }

    /**
     * Removes matching rows outright. For ids [a, b, c] the SQL is DELETE FROM snippets WHERE `id`
     * IN (?,?,?), with a bound at 1, b at 2 and c at 3. Ids that aren't stored are simply not
     * matched.
     */
    override suspend fun deleteSnippets(ids: List<String>) {
        CoroutinesRoom.execute(
            database,
            true,
            Callable<Unit> {
                val sql = newStringBuilder().apply {
                    append("DELETE FROM snippets WHERE `id` IN (")
                    appendPlaceholders(this, ids.size)
                    append(")")
                }.toString()
                // A new statement is compiled on each call because the number of placeholders
                // changes with ids.size.
                val statement = database.compileStatement(sql)
                var index = 1
                ids.forEach { id ->
                    statement.bindString(index++, id)
                }
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        )
    }

    /**
     * Returns a cold Flow. createFlow runs call() when the flow is collected, then again each time
     * the invalidation tracker reports a write to snippets. Any write to the table triggers a
     * rerun, including one for another story.
     */
    override fun observeSnippetsForStory(storyId: String): Flow<List<SnippetEntity>> {
        // storyId is bound once here, so every run of call() for this flow reads the same story,
        // and only its unseen snippets.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM snippets WHERE storyId = ? AND seen = 0",
            1
        ).apply {
            bindString(1, storyId)
        }
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("snippets"),
            object : Callable<List<SnippetEntity>> {
                // Runs once per invalidation on Room's query dispatcher. When no unseen rows
                // match, it emits an empty list rather than skipping the emission.
                override fun call(): List<SnippetEntity> =
                    query(database, statement, false, null).use { cursor ->
                        val idIndex = getColumnIndexOrThrow(cursor, "id")
                        val storyIdIndex = getColumnIndexOrThrow(cursor, "storyId")
                        val seenIndex = getColumnIndexOrThrow(cursor, "seen")
                        val result = ArrayList<SnippetEntity>(cursor.getCount())
                        while (cursor.moveToNext()) {
                            result.add(
                                SnippetEntity(
                                    id = cursor.getString(idIndex),
                                    storyId = cursor.getString(storyIdIndex),
                                    seen = cursor.getInt(seenIndex) != 0
                                )
                            )
                        }
                        result
                    }

                // The query is reused by every emission, so it is released only when the callable is collected
                protected fun finalize() {
                    statement.release()
                }
            }
        )
    }

    /**
     * Emits the number of unseen rows and emits again after every change to snippets. For 3 rows
     * of which 1 is seen, it emits 2.
     */
    override fun observeSnippetCount(): Flow<Int> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM snippets WHERE seen = 0",
            0
        )
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("snippets"),
            object : Callable<Int> {
                // COUNT(*) always yields one row, so the 0 fallback applies only if the cursor
                // cannot move to its first row.
                override fun call(): Int =
                    query(database, statement, false, null).use { cursor ->
                        if (cursor.moveToFirst()) cursor.getInt(0) else 0
                    }

                protected fun finalize() {
                    statement.release()
                }
            }
        )
    }


    /**
     * Binds id, storyId and seen in the INSERT's column order. seen goes in as 1L or 0L, which
     * matches the != 0 test used when reading rows.
     */
    class SnippetInsertionAdapter(
        database: RoomDatabase
    ) : EntityInsertionAdapter<SnippetEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `snippets` (`id`,`storyId`,`seen`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SnippetEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.storyId)
            statement.bindLong(3, if (entity.seen) 1L else 0L)
        }
    }

    /**
     * Binds the same values as SnippetInsertionAdapter; only the conflict clause differs, so both
     * adapters must change together if the columns change.
     */
    class SnippetInsertOrReplaceAdapter(
        database: RoomDatabase
    ) : EntityInsertionAdapter<SnippetEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `snippets` (`id`,`storyId`,`seen`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SnippetEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.storyId)
            statement.bindLong(3, if (entity.seen) 1L else 0L)
        }
    }

    /**
     * Binds only the primary key. handle() returns the number of affected rows, which deleteRecord
     * discards.
     */
    class SnippetDeletionAdapter(
        database: RoomDatabase
    ) : EntityDeletionOrUpdateAdapter<SnippetEntity>(database) {
        override fun createQuery(): String =
            "DELETE FROM `snippets` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SnippetEntity) {
            statement.bindString(1, entity.id)
        }
    }

    /**
     * Binds four values: the new id, storyId and seen, then id again for the WHERE clause. OR
     * ABORT makes a constraint failure throw instead of being skipped.
     */
    class SnippetUpdateAdapter(
        database: RoomDatabase
    ) : EntityDeletionOrUpdateAdapter<SnippetEntity>(database) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `snippets` SET `id` = ?,`storyId` = ?,`seen` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SnippetEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.storyId)
            statement.bindLong(3, if (entity.seen) 1L else 0L)
            statement.bindString(4, entity.id)
        }
    }

    /**
     * Shared statement with one placeholder. The caller binds the id, executes, and must release
     * the statement afterwards.
     */
    class MarkSeenStatement(
        database: RoomDatabase
    ) : SharedSQLiteStatement(database) {
        public override fun createQuery(): String =
            "UPDATE snippets SET seen = 1 WHERE id = ?"
    }

    /**
     * Shared statement with no placeholders that empties the snippets table.
     */
    class DeleteAllStatement(
        database: RoomDatabase
    ) : SharedSQLiteStatement(database) {
        public override fun createQuery(): String =
            "DELETE FROM snippets"
    }
}
