package com.taltatia.feature.stories.db

import app.stories.data.SnippetDao
import f1.i_2
import f1.j_2
import f1.r_2
import f1.u_2
import f1.x_2
import h1.b_2
import h1.d_2
import j1.k_2
import java.util.concurrent.Callable
import model.SnippetEntity

/**
 * All adapters and statements are built eagerly on the same database passed in.
 */
class SnippetDao_Impl(
    private val database: r_2
) : SnippetDao {
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }

    private val insertionAdapter: j_2<SnippetEntity> = SnippetInsertionAdapter(database)
    private val insertOrReplaceAdapter: j_2<SnippetEntity> = SnippetInsertOrReplaceAdapter(database)
    private val deletionAdapter: i_2<SnippetEntity> = SnippetDeletionAdapter(database)
    private val updateAdapter: i_2<SnippetEntity> = SnippetUpdateAdapter(database)
    private val markSeenStatement: x_2 = MarkSeenStatement(database)
    private val deleteAllStatement: x_2 = DeleteAllStatement(database)


    override suspend fun insertSnippet(snippet: SnippetEntity): Long =
        androidx.room.a_2.a.c(
            database,
            true,
            Callable {
                database.e()
                try {
                    // INSERT OR ABORT means a second snippet with an existing id fails the insert
                    // instead of replacing the row. If k() throws, E() is skipped but j() still
                    // runs.
                    val rowId = insertionAdapter.k(snippet)
                    database.E()
                    rowId
                } finally {
                    database.j()
                }
            }
        )

    override suspend fun getAllSnippets(): List<SnippetEntity> {
        val statement = u_2.h.a(
            "SELECT * FROM snippets",
            0
        )
        return androidx.room.a_2.a.b(
            database,
            false,
            b_2.a(),
            Callable {
                try {
                    b_2.c(database, statement, false, null).use { cursor ->
                        val idIndex = h1.a_2.d(cursor, "id")
                        val storyIdIndex = h1.a_2.d(cursor, "storyId")
                        val seenIndex = h1.a_2.d(cursor, "seen")
                        // Presized to the row count. seen is true for any nonzero stored value,
                        // while the adapters only ever write 1 or 0.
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
                } finally {
                    // p() is in finally, so it follows every run, including one whose query
                    // throws.
                    statement.p()
                }
            }
        )
    }

    override suspend fun getAllSnippetIds(): List<String> {
        // Returns storyId values, not snippet ids. Because of DISTINCT, each story with at least
        // one unseen snippet appears once.
        val statement = u_2.h.a(
            "SELECT DISTINCT storyId FROM snippets WHERE seen = 0",
            0
        )
        return androidx.room.a_2.a.b(
            database,
            false,
            b_2.a(),
            Callable {
                try {
                    b_2.c(database, statement, false, null).use { cursor ->
                        val result = ArrayList<String>(cursor.getCount())
                        while (cursor.moveToNext()) {
                            // Column 0 is storyId, the only selected column.
                            result.add(cursor.getString(0))
                        }
                        result
                    }
                } finally {
                    statement.p()
                }
            }
        )
    }

    override suspend fun getSnippetIdsForStories(storyIds: List<String>): List<String> {
        val stringBuilder = d_2.b().apply {
            // Only seen snippets (seen = 1) are returned.
            append("SELECT id FROM snippets WHERE storyId IN (")
            d_2.a(this, storyIds.size)
            append(") AND seen = 1")
        }
        val sql = stringBuilder.toString()
        val statement = u_2.h.a(
            sql,
            storyIds.size
        )
        // Bind indices are 1-based and follow list order. For two story ids they are 1 and 2,
        // matching the count passed to u_2.h.a.
        var index = 1
        storyIds.forEach { storyId ->
            statement.i0(index++, storyId)
        }
        return androidx.room.a_2.a.b(
            database,
            false,
            b_2.a(),
            Callable {
                try {
                    b_2.c(database, statement, false, null).use { cursor ->
                        val result = ArrayList<String>(cursor.getCount())
                        while (cursor.moveToNext()) {
                            result.add(cursor.getString(0))
                        }
                        result
                    }
                } finally {
                    statement.p()
                }
            }
        )
    }

    override suspend fun deleteSnippet(id: String) {
        androidx.room.a_2.a.c(
            database,
            true,
            Callable<Unit> {
                // This runs the MarkSeenStatement UPDATE, so the row stays and only seen becomes
                // 1; an unknown id changes nothing.
                val stmt = markSeenStatement.b()
                stmt.i0(1, id)
                try {
                    database.e()
                    try {
                        stmt.v()
                        database.E()
                    } finally {
                        database.j()
                    }
                } finally {
                    // This is in the outer finally, so h(stmt) follows every b() even when the
                    // inner block throws.
                    markSeenStatement.h(stmt)
                }
            }
        )
    }

    override suspend fun deleteSnippets(ids: List<String>) {
        androidx.room.a_2.a.c(
            database,
            true,
            Callable<Unit> {
                // The SQL is built per call because the placeholder count depends on ids.size.
                // Unlike deleteSnippet, this removes rows; ids not present are ignored.
                val sql = d_2.b().apply {
                    append("DELETE FROM snippets WHERE `id` IN (")
                    d_2.a(this, ids.size)
                    append(")")
                }.toString()
                val statement = database.g(sql)
                var index = 1
                ids.forEach { id ->
                    statement.i0(index++, id)
                }
                database.e()
                try {
                    statement.v()
                    database.E()
                } finally {
                    database.j()
                }
            }
        )
    }

    override fun observeSnippetsForStory(storyId: String): vg.g_2<List<SnippetEntity>> {
        // storyId is bound once here, so every run of call() for this flow reads the same story,
        // and only its seen snippets.
        val statement = u_2.h.a(
            "SELECT * FROM snippets WHERE storyId = ? AND seen = 1",
            1
        ).apply {
            i0(1, storyId)
        }
        return androidx.room.a_2.a.a(
            database,
            false,
            arrayOf("snippets"),
            object : Callable<List<SnippetEntity>> {
                override fun call(): List<SnippetEntity> =
                    b_2.c(database, statement, false, null).use { cursor ->
                        val idIndex = h1.a_2.d(cursor, "id")
                        val storyIdIndex = h1.a_2.d(cursor, "storyId")
                        val seenIndex = h1.a_2.d(cursor, "seen")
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
                    statement.p()
                }
            }
        )
    }

    override fun observeSnippetCount(): vg.g_2<Int> {
        val statement = u_2.h.a(
            "SELECT COUNT(*) FROM snippets WHERE seen = 1",
            0
        )
        return androidx.room.a_2.a.a(
            database,
            false,
            arrayOf("snippets"),
            object : Callable<Int> {
                // COUNT(*) yields one row; the 0 fallback covers a cursor with no row.
                override fun call(): Int =
                    b_2.c(database, statement, false, null).use { cursor ->
                        if (cursor.moveToFirst()) cursor.getInt(0) else 0
                    }

                protected fun finalize() {
                    statement.p()
                }
            }
        )
    }


    class SnippetInsertionAdapter(
        database: r_2
    ) : j_2<SnippetEntity>(database) {
        override fun e(): String =
            "INSERT OR ABORT INTO `snippets` (`id`,`storyId`,`seen`) VALUES (?,?,?)"

        override fun i(statement: k_2, entity: SnippetEntity) {
            statement.i0(1, entity.id)
            statement.i0(2, entity.storyId)
            statement.s0(3, if (entity.seen) 1L else 0L)
        }
    }

    class SnippetInsertOrReplaceAdapter(
        database: r_2
    ) : j_2<SnippetEntity>(database) {
        override fun e(): String =
            "INSERT OR REPLACE INTO `snippets` (`id`,`storyId`,`seen`) VALUES (?,?,?)"

        override fun i(statement: k_2, entity: SnippetEntity) {
            statement.i0(1, entity.id)
            statement.i0(2, entity.storyId)
            statement.s0(3, if (entity.seen) 1L else 0L)
        }
    }

    class SnippetDeletionAdapter(
        database: r_2
    ) : i_2<SnippetEntity>(database) {
        override fun e(): String =
            "DELETE FROM `snippets` WHERE `id` = ?"

        override fun i(statement: k_2, entity: SnippetEntity) {
            statement.i0(1, entity.id)
        }
    }

    /**
     * id is bound twice, at 1 as the new value and at 4 for WHERE, so the row is found by the
     * entity's own id.
     */
    class SnippetUpdateAdapter(
        database: r_2
    ) : i_2<SnippetEntity>(database) {
        override fun e(): String =
            "UPDATE OR ABORT `snippets` SET `id` = ?,`storyId` = ?,`seen` = ? WHERE `id` = ?"

        override fun i(statement: k_2, entity: SnippetEntity) {
            statement.i0(1, entity.id)
            statement.i0(2, entity.storyId)
            statement.s0(3, if (entity.seen) 1L else 0L)
            statement.i0(4, entity.id)
        }
    }

    class MarkSeenStatement(
        database: r_2
    ) : x_2(database) {
        public override fun e(): String =
            "UPDATE snippets SET seen = 1 WHERE id = ?"
    }

    class DeleteAllStatement(
        database: r_2
    ) : x_2(database) {
        /**
         * With no WHERE clause, this removes every row of snippets.
         */
        public override fun e(): String =
            "DELETE FROM snippets"
    }
}
