/*
 * Room schema migrations for the favorites database, from version 8 up to 11. The 8 to 9 step
 * rebuilds the favorite, favoriteResult and ticker_request tables. For each one it renames the old
 * table, creates the new layout, copies the rows across and drops the old copy, all inside one
 * transaction. Row copies go through tryCatchSql, so a failed copy is logged and the migration
 * carries on. Any other SQLiteException is reported through Hipster, and the transaction ends
 * without being marked successful, so its changes roll back.
 */
package com.taltatia.zenrorix.favorites.data

import android.database.sqlite.SQLiteException

import androidx.room.migration.Migration

import com.taltatia.common.log.Hipster

import androidx.sqlite.db.SupportSQLiteDatabase

object FavoriteMigrations {

    /**
     * In favoriteResult, every space in validFrom, validUntil and publishedFrom is replaced with
     * 'T', turning a space-separated date and time into the 'T'-separated form.
     */
    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                database.execSQL("ALTER TABLE `favorite` RENAME TO `favorite_old`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subject` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `zip` TEXT NOT NULL, `locality` TEXT NOT NULL, `deactivationLink` TEXT NOT NULL, `retailerLogoUrl` TEXT, `retailerLogoWithOffersUrl` TEXT, `retailerHighResLogoUrl` TEXT, `retailerHighResLogoWithOffersUrl` TEXT, `publisherId` INTEGER)")
                // INSERT ... SELECT without a column list fills the new table by position, so the
                // selected names must follow the column order of the CREATE above.
                database.tryCatchSql("INSERT INTO `favorite` SELECT `id`, `subject`, `type`, `value`, `lat`, `lng`, `zip`, `locality`, `deactivationLink`, `retailerLogoUrl`, `retailerLogoWithOffersUrl`, `retailerHighResLogoUrl`, `retailerHighResLogoWithOffersUrl`, `publisherId` FROM `favorite_old`", "Could not migrate favorites table")
                database.execSQL("DROP TABLE `favorite_old`")
                database.execSQL("ALTER TABLE `favoriteResult` RENAME TO `favoriteResult_old`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `favoriteResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteId` INTEGER NOT NULL, `brochureId` INTEGER NOT NULL, `page` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `retailerId` INTEGER NOT NULL, `retailerName` TEXT NOT NULL, `publisherName` TEXT NOT NULL, `largePreview` TEXT NOT NULL, `validFrom` TEXT NOT NULL, `validUntil` TEXT NOT NULL, `publishedFrom` TEXT NOT NULL, `hideValidity` INTEGER NOT NULL, `hasCoupons` INTEGER NOT NULL, `brochureType` TEXT NOT NULL, FOREIGN KEY(`favoriteId`) REFERENCES `favorite`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE  INDEX `index_favoriteResult_favoriteId` ON `favoriteResult` (`favoriteId`)")
                database.tryCatchSql("INSERT INTO `favoriteResult` SELECT `id`, `favoriteId`, `brochureId`, `page`, `publisherId`, `retailerId`, `retailerName`, `publisherName`, `largePreview`, replace(`validFrom`, ' ', 'T') AS `validFrom`, replace(`validUntil`, ' ', 'T') AS `validUntil`, replace(`publishedFrom`, ' ', 'T') AS `publishedFrom`, `hideValidity`, `hasCoupons`, `brochureType` FROM `favoriteResult_old`", "Could not migrate favorite brochures table")
                database.execSQL("DROP TABLE `favoriteResult_old`")
                database.execSQL("ALTER TABLE `ticker_request` RENAME TO `ticker_request_old`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `ticker_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `retailerName` TEXT NOT NULL, `retailerId` INTEGER NOT NULL)")
                // The old table's key column was named _id; the alias maps it onto the new id
                // column.
                database.tryCatchSql("INSERT INTO `ticker_request` SELECT `_id` AS `id`, `retailerName`, `retailerId` FROM `ticker_request_old`", "Could not migrate favorite requests")
                database.execSQL("DROP TABLE `ticker_request_old`")
                // This is reached only if no statement above threw; without it, endTransaction
                // rolls back every step.
                database.setTransactionSuccessful()
            } catch (e: SQLiteException) {
                Hipster
                        .e(e, "Could not migrate favorites database")
                        .send()
            }
            database.endTransaction()
        }
    }

    /**
     * The schema does not change between 9 and 10; this empty step still gives Room a path through
     * version 10.
     */
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No schema changes for this version
        }
    }

    @JvmField
    val MIGRATION_10_11 = object : Migration(10, 11){
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add uuid to table favorite
            database.beginTransaction()
            try {
                // The column is nullable with no default, so existing rows get NULL, matching the
                // entity's nullable uuid.
                database.execSQL("ALTER TABLE `favorite` ADD COLUMN `uuid` TEXT")
                database.setTransactionSuccessful()
            } catch (e: SQLiteException) {
                Hipster
                        .e(e, "Could not migrate favorites database")
                        .send()
            }
            database.endTransaction()
        }

    }
}
