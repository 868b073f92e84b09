package search.history

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.logging.Logger

object SearchHistoryMigrations {
    @JvmField
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // All steps share one transaction, so a failure keeps products_history and leaves no
            // partial queries table.
            db.beginTransaction()
            try {
                // Create table queries
                db.execSQL("CREATE TABLE IF NOT EXISTS `queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `count` INTEGER NOT NULL, `last_query_datetime` INTEGER NOT NULL)")

                // Create index index_queries_id
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_queries_id` ON `queries` (`id`)")

                // Create index index_queries_query
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_queries_query` ON `queries` (`query`)")

                // Copy the data from the old table to the new one
                db.execSQL(
                    "INSERT INTO `queries`(`id`, `query`, `count`, `last_query_datetime`) SELECT `_id`, `query`, `cont`, `lastQueryDate` FROM `products_history`"
                )

                // Remove the old table
                db.execSQL("DROP TABLE `products_history`")
                db.setTransactionSuccessful()
            } catch (exception: SQLiteException) {
                // The transaction is not marked successful here, so endTransaction rolls
                // everything back; the error is logged and rethrown.
                Logger.error(exception, "Could not migrate search history database").send()
                throw exception
            } finally {
                db.endTransaction()
            }
        }
    }
}
