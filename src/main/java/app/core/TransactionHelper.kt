/*
 * Runs a suspending block in a Room transaction on the given coroutine context; it commits only
 * when the block returns normally, and the transaction ends even when it throws.
 */
package app.core

import androidx.room.RoomDatabase
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun runInTransaction(
        transactor: RoomDatabase,
        transactionContext: CoroutineContext,
        block: suspend () -> Unit
) {
    return withContext(transactionContext) {
        transactor.beginTransaction()
        try {
            block()
            transactor.setTransactionSuccessful()
        } finally {
            transactor.endTransaction()
        }
    }
}
