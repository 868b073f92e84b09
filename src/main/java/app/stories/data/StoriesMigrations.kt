/*
 * Holds the Room migration from schema version 2 to 3. It drops the story table and replaces the
 * snippet table with a newly created snippets table by copying its rows across, all within one
 * transaction.
 */
package app.stories.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.favorites.executeSql
import app.logging.Logger

object StoriesMigrations {

    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try {
                db.beginTransaction()
                
                db.execSQL("DROP TABLE `story`")
                db.execSQL("CREATE TABLE IF NOT EXISTS `snippets` (\n`id` TEXT NOT NULL, \n`storyId` TEXT NOT NULL, \n`seen` INTEGER NOT NULL, \nPRIMARY KEY(`id`)\n)")
                // SELECT * copies by column position, so snippet must have exactly id, storyId and
                // seen, in that order. executeSql also receives a message describing this step's
                // failure.
                db.executeSql(
                    "INSERT INTO `snippets`  SELECT * FROM `snippet`",
                    "Could not migrate seen snippets"
                )
                db.execSQL("DROP TABLE `snippet`")

                // If any step throws, this is skipped, and endTransaction below rolls back
                // everything, including the drops. The error is logged and rethrown.
                db.setTransactionSuccessful()
            } catch (e: Throwable) {
                Logger.error(e, "Could not migrate stories database")
                db.endTransaction()
                throw e
            }
            
            // Reached only when no step threw, so the transaction commits here.
            db.endTransaction()
        }
    }
}
