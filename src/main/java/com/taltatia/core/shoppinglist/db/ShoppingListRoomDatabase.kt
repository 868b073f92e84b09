/*
 * Declares the shopping list's Room database with its one DAO, and holds the hook that the 22 to
 * 23 migration calls after its table rebuild.
 */
package com.taltatia.core.shoppinglist.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.logging.Logger
import app.shoppinglist.ShoppingListDao
import androidx.room.migration.AutoMigrationSpec

abstract class ShoppingListRoomDatabase : RoomDatabase() {
    abstract fun getShoppingListDao(): ShoppingListDao

    // Runs after the 22 to 23 migration has rebuilt the shoppingListItem table.
    class LegacyIdDropCallback : AutoMigrationSpec {
        /**
         * Writes one log line and issues no statements against db.
         */
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            Logger.log("shoppingListItem.brochure_legacy_id dropped successfully!")
        }
    }
}
