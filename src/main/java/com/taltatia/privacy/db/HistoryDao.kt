/*
 * Stores state-change records in the `history` table through Room and exposes only one operation,
 * insertHistory. The `changed` time is turned into epoch seconds by a shared converter before it
 * is bound. The insert runs inside a Room transaction on a coroutine. Inside that call the method
 * opens its own transaction and marks it successful only after the row is written. The new row id
 * is returned to the caller.
 */
package com.taltatia.privacy.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import jb.HistoryDataSource
import app.preferences2.StateChange
import app.core.ZonedDateTimeEpochConverter
import java.util.concurrent.Callable

class HistoryDao(private val db: RoomDatabase) : HistoryDataSource {

    /**
     * Created once per DAO and used from each adapter's bind. It turns a StateChange's `changed`
     * time into the epoch-second value kept in `changed_datetime`.
     */
    private val converters: ZonedDateTimeEpochConverter = ZonedDateTimeEpochConverter()

    /**
     * INSERT OR ABORT fails the statement on a constraint conflict rather than overwriting.
     * nullif(?, 0) turns an id of 0 into NULL, so a new StateChange with id 0 gets a key chosen by
     * SQLite, while id 7 is stored as 7.
     */
    private val insertAdapter: EntityInsertionAdapter<StateChange> =
        object : EntityInsertionAdapter<StateChange>(db) {
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `history` (`id`,`changed_datetime`,`state`) VALUES (nullif(?, 0),?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: StateChange) {
                // The Int id is widened to a Long for binding. The SQL then maps 0 to NULL.
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, converters.toEpochSeconds(entity.changed))
                statement.bindString(3, entity.state)
            }
        }

    private val insertOrReplaceAdapter: EntityInsertionAdapter<StateChange> =
        object : EntityInsertionAdapter<StateChange>(db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `history` (`id`,`changed_datetime`,`state`) VALUES (nullif(?, 0),?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: StateChange) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, converters.toEpochSeconds(entity.changed))
                statement.bindString(3, entity.state)
            }
        }

    private val deleteAdapter: EntityDeletionOrUpdateAdapter<StateChange> =
        object : EntityDeletionOrUpdateAdapter<StateChange>(db) {
            override fun createQuery(): String = "DELETE FROM `history` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: StateChange) {
                statement.bindLong(1, entity.id.toLong())
            }
        }

    private val updateAdapter: EntityDeletionOrUpdateAdapter<StateChange> =
        object : EntityDeletionOrUpdateAdapter<StateChange>(db) {
            override fun createQuery(): String =
                "UPDATE OR ABORT `history` SET `id` = ?,`changed_datetime` = ?,`state` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: StateChange) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, converters.toEpochSeconds(entity.changed))
                statement.bindString(3, entity.state)
                statement.bindLong(4, entity.id.toLong())
            }
        }

    /**
     * Suspends while Room runs the Callable inside a transaction and returns the rowid from
     * insertAndReturnId. A duplicate explicit id aborts the insert, and the exception reaches the
     * caller.
     */
    override suspend fun insertHistory(history: StateChange): Long =
        CoroutinesRoom.execute(
            db = db,
            inTransaction = true,
            callable = Callable<Long> {
                // The steps must run in this order: begin the transaction, insert, mark it
                // successful, then end it in finally. If the insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                db.beginTransaction()
                try {
                    val _result: Long = insertAdapter.insertAndReturnId(history)
                    db.setTransactionSuccessful()
                    _result
                } finally {
                    db.endTransaction()
                }
            }
        )

    /**
     * Reports that this DAO needs no extra type converter classes, because the list is empty.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
