/*
 * Holds the Room schema migrations of the favorites database from version 8 to 14, each exposed
 * through a read-only property. Every non-empty step runs in one transaction and rebuilds a
 * changed table by copying: create the new table, copy rows with INSERT…SELECT, drop the old
 * table, then rename where needed. Copies that go through executeSql log and swallow an
 * SQLiteException, so the steps after them still run; errors from direct execSQL calls reach the
 * catch block instead. Only the 8 to 9 step rethrows after rolling back; later steps log, roll
 * back and return normally.
 */
package app.favorites

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.logging.Logger

object FavoriteMigrations {

    /**
     * Each getter returns the same private Migration instance on every read.
     */
    val migration8To9: Migration
        get() = MIGRATION_8_9

    val migration9To10: Migration
        get() = MIGRATION_9_10

    val migration10To11: Migration
        get() = MIGRATION_10_11

    val migration11To12: Migration
        get() = MIGRATION_11_12

    val migration12To13: Migration
        get() = MIGRATION_12_13

    val migration13To14: Migration
        get() = MIGRATION_13_14

    /**
     * Rebuilds favorite, favoriteResult and ticker_request by rename, recreate and copy, so each
     * table ends up with exactly the columns and constraints listed here.
     */
    private val MIGRATION_8_9: Migration = object: Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            with(db) {
                beginTransaction()
                try {
                    // Renaming first frees the table name for the new definition and keeps the old
                    // rows readable for the copy.
                    execSQL("ALTER TABLE `favorite` RENAME TO `favorite_old`")

                    // Only the four logo URL columns and publisherId accept null; a null in any
                    // other column makes the copy raise.
                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `favorite` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`subject` TEXT NOT NULL, " +
                                "`type` TEXT NOT NULL, " +
                                "`value` TEXT NOT NULL, " +
                                "`lat` REAL NOT NULL, " +
                                "`lng` REAL NOT NULL, " +
                                "`zip` TEXT NOT NULL, " +
                                "`locality` TEXT NOT NULL, " +
                                "`deactivationLink` TEXT NOT NULL, " +
                                "`retailerLogoUrl` TEXT, " +
                                "`retailerLogoWithOffersUrl` TEXT, " +
                                "`retailerHighResLogoUrl` TEXT, " +
                                "`retailerHighResLogoWithOffersUrl` TEXT, " +
                                "`publisherId` INTEGER)"
                    )

                    // Columns are copied by position, so the SELECT order must match the CREATE
                    // order above. A failed copy is only logged, and the DROP below still runs.
                    executeSql(
                        "INSERT INTO `favorite` " +
                                "SELECT `id`, `subject`, `type`, `value`, `lat`, `lng`, `zip`, `locality`, " +
                                "`deactivationLink`, `retailerLogoUrl`, `retailerLogoWithOffersUrl`, `retailerHighResLogoUrl`, `retailerHighResLogoWithOffersUrl`, " +
                                "`publisherId` " +
                                "FROM `favorite_old`", "Could not migrate favorites table"
                    )

                    execSQL("DROP TABLE `favorite_old`")

                    execSQL("ALTER TABLE `favoriteResult` RENAME TO `favoriteResult_old`")

                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `favoriteResult` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`favoriteId` INTEGER NOT NULL, " +
                                "`brochureId` INTEGER NOT NULL, " +
                                "`page` INTEGER NOT NULL, " +
                                "`publisherId` INTEGER NOT NULL, " +
                                "`retailerId` INTEGER NOT NULL, " +
                                "`retailerName` TEXT NOT NULL, " +
                                "`publisherName` TEXT NOT NULL, " +
                                "`largePreview` TEXT NOT NULL, " +
                                "`validFrom` TEXT NOT NULL, " +
                                "`validUntil` TEXT NOT NULL, " +
                                "`publishedFrom` TEXT NOT NULL, " +
                                "`hideValidity` INTEGER NOT NULL, " +
                                "`hasCoupons` INTEGER NOT NULL, " +
                                "`brochureType` TEXT NOT NULL, " +
                                "FOREIGN KEY(`favoriteId`) REFERENCES `favorite`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
                    )

                    // The index is created on the new table before the rows are copied into it.
                    execSQL("CREATE INDEX `index_favoriteResult_favoriteId` ON `favoriteResult` (`favoriteId`)")

                    // replace() turns every space into T in the three date strings, so a value
                    // stored as date, space, time comes out as date, T, time.
                    executeSql(
                        "INSERT INTO `favoriteResult` " +
                                "SELECT `id`, `favoriteId`, `brochureId`, `page`, `publisherId`, `retailerId`, " +
                                "`retailerName`, `publisherName`, `largePreview`, " +
                                "replace(`validFrom`, ' ', 'T') AS `validFrom`, replace(`validUntil`, ' ', 'T') AS `validUntil`, " +
                                "replace(`publishedFrom`, ' ', 'T') AS `publishedFrom`, " +
                                "`hideValidity`, `hasCoupons`, `brochureType` FROM `favoriteResult_old`",
                        "Could not migrate favorite brochures table"
                    )

                    execSQL("DROP TABLE `favoriteResult_old`")

                    execSQL("ALTER TABLE `ticker_request` RENAME TO `ticker_request_old`")

                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `ticker_request` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`retailerName` TEXT NOT NULL, " +
                                "`retailerId` INTEGER NOT NULL)"
                    )

                    // The old key column was _id; aliasing it to id keeps each row's key.
                    executeSql(
                        "INSERT INTO `ticker_request` " +
                                "SELECT `_id` AS `id`, `retailerName`, `retailerId` FROM `ticker_request_old`",
                        "Could not migrate favorite requests"
                    )

                    execSQL("DROP TABLE `ticker_request_old`")

                    // Marks the work for commit; the endTransaction after the try block performs
                    // the commit.
                    setTransactionSuccessful()
                } catch (e: SQLiteException) {
                    // Only errors from direct execSQL calls land here, because executeSql handles
                    // its own errors.
                    Logger.error(e, "Could not migrate favorites database from 8 to 9").log()
                    // Ending the transaction without marking it successful rolls back every step
                    // above. The throw then skips the second endTransaction.
                    endTransaction()
                    // Rethrowing makes the migration itself fail instead of leaving the database
                    // at version 9 with an unchanged schema.
                    throw e
                }

                // Reached only when no exception was thrown, so this commits.
                endTransaction()
            }
        }
    }

    /**
     * No schema change: an empty step that lets a version 9 database move on to 10 within the
     * migration chain.
     */
    @Suppress("UNUSED") private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    /**
     * Adds a nullable uuid column; existing rows get null in it.
     */
    private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            with(db) {
                beginTransaction()

                try {
                    execSQL("ALTER TABLE `favorite` ADD COLUMN `uuid` TEXT")

                    setTransactionSuccessful()
                } catch (e: SQLiteException) {
                    // Logged but not rethrown: endTransaction then rolls back the ALTER, and
                    // migrate returns normally without the column.
                    Logger.error(e, "Could not migrate favorites database from 10 to 11").log()
                }

                // Commits if setTransactionSuccessful ran, otherwise rolls back.
                endTransaction()
            }
        }
    }

    /**
     * Drops the ticker table, shrinks favorite to six columns with a required, unique uuid, and
     * replaces favoriteResult with a new brochure table.
     */
    private val MIGRATION_11_12: Migration = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            with(db) {
                beginTransaction()

                try {
                    // The ticker table is dropped without a copy, so its rows do not survive this
                    // step.
                    execSQL("DROP TABLE `ticker_request`")

                    // Migrate favorites
                    execSQL("ALTER TABLE `favorite` RENAME TO `favorite_old`")

                    // subject, zip, locality, deactivationLink and the logo columns are left out,
                    // so their data is dropped together with favorite_old.
                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `favorite` " +
                                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`uuid` TEXT NOT NULL, " +
                                "`type` TEXT NOT NULL, " +
                                "`value` TEXT NOT NULL, " +
                                "`lat` REAL NOT NULL, " +
                                "`lng` REAL NOT NULL)"
                    )

                    // Because the index is unique, two old rows with the same uuid make the copy
                    // raise.
                    execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_uuid` ON `favorite` (`uuid`)")

                    // By position, the old publisherId fills value; through TEXT affinity the
                    // number 7 is stored as '7'. A null uuid left from 10 to 11, or a null
                    // publisherId, breaks NOT NULL, and executeSql only logs that.
                    executeSql(
                        "INSERT INTO `favorite` " +
                                "SELECT `id`, `uuid`, `type`, `publisherId`, `lat`, `lng`" +
                                "FROM `favorite_old`", "Could not migrate favorites table"
                    )

                    execSQL("DROP TABLE `favorite_old`")

                    // Migrate brochures
                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `brochure` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`favoriteIndex` INTEGER NOT NULL, " +
                                "`brochureId` INTEGER NOT NULL, " +
                                "`contentId` TEXT NOT NULL, " +
                                "`acknowledged` INTEGER NOT NULL, " +
                                "FOREIGN KEY(`favoriteIndex`) REFERENCES `favorite`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
                    )

                    // Index on the foreign-key column, created before rows are copied in.
                    execSQL("CREATE INDEX IF NOT EXISTS `index_brochure_favoriteIndex` ON `brochure` (`favoriteIndex`)")

                    // favoriteId maps to favoriteIndex, the old brochureId is written to both
                    // brochureId and contentId, and acknowledged starts at 0 for every row.
                    executeSql(
                        "INSERT INTO `brochure` " +
                                " SELECT `id`, `favoriteId`, `brochureId`, `brochureId`, 0 FROM `favoriteResult`",
                        "Could not migrate favorite brochures table"
                    )

                    // Runs whether or not the copy above succeeded, since executeSql does not
                    // rethrow.
                    execSQL("DROP TABLE `favoriteResult`")

                    setTransactionSuccessful()
                } catch (e: SQLiteException) {
                    // Not rethrown: endTransaction rolls back every step, and migrate returns
                    // normally.
                    Logger.error(e, "Could not migrate favorites database from 11 to 12").log()
                }

                endTransaction()
            }
        }
    }

    /**
     * Changes brochure.brochureId from INTEGER to TEXT by copying into brochure_new and renaming
     * it; the other columns stay as they are.
     */
    @Suppress("MagicNumber")
    private val MIGRATION_12_13: Migration = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            with(db) {
                beginTransaction()

                try {
                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `brochure_new` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`favoriteIndex` INTEGER NOT NULL, " +
                                "`brochureId` TEXT NOT NULL, " +
                                "`contentId` TEXT NOT NULL, " +
                                "`acknowledged` INTEGER NOT NULL, " +
                                "FOREIGN KEY(`favoriteIndex`) REFERENCES `favorite`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
                    )

                    // The name ends in _new because index_brochure_favoriteIndex still belongs to
                    // the old table at this point; IF NOT EXISTS would quietly skip a clashing
                    // name. The index keeps this name after the rename below.
                    execSQL("CREATE INDEX IF NOT EXISTS `index_brochure_favoriteIndex_new` ON `brochure_new` (`favoriteIndex`)")

                    // A direct execSQL call, so a failed copy reaches the catch and nothing is
                    // committed. TEXT affinity stores an INTEGER brochureId of 1234 as '1234'.
                    execSQL(
                        "INSERT INTO `brochure_new` " +
                                " SELECT `id`, `favoriteIndex`, `brochureId`, `contentId`, `acknowledged` FROM `brochure`"
                    )

                    // Dropping the table also drops its indexes, and it frees the brochure name
                    // for the rename.
                    execSQL("DROP TABLE `brochure`")

                    // Renaming keeps the data, the foreign key and the _new index attached to the
                    // table.
                    execSQL("ALTER TABLE `brochure_new` RENAME TO `brochure`")

                    setTransactionSuccessful()
                } catch (e: SQLiteException) {
                    // Logged, not rethrown: the rollback at endTransaction leaves the brochure
                    // table in its version 12 shape.
                    Logger.error(e, "Could not migrate favorites database. 12 to 13.").log()
                }

                endTransaction()
            }
        }
    }
    /**
     * Drops brochureId from brochure: contentId has held the same id since 12, and the index gets
     * back the name the schema gives it.
     */
    @Suppress("MagicNumber")
    private val MIGRATION_13_14: Migration = object : Migration(13, 14) {
        // Follows the same create, copy, drop, rename order as 12 to 13, but leaves brochureId out
        // of the new table.
        override fun migrate(db: SupportSQLiteDatabase) {
            with(db) {
                beginTransaction()

                try {
                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `brochure_new` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`favoriteIndex` INTEGER NOT NULL, " +
                                "`contentId` TEXT NOT NULL, " +
                                "`acknowledged` INTEGER NOT NULL, " +
                                "FOREIGN KEY(`favoriteIndex`) REFERENCES `favorite`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
                    )

                    // Columns are copied by position; the brochureId values are not carried over.
                    execSQL(
                        "INSERT INTO `brochure_new` " +
                                " SELECT `id`, `favoriteIndex`, `contentId`, `acknowledged` FROM `brochure`"
                    )

                    // Dropping brochure also removes the index_brochure_favoriteIndex_new index
                    // created in 12 to 13.
                    execSQL("DROP TABLE `brochure`")

                    execSQL("ALTER TABLE `brochure_new` RENAME TO `brochure`")

                    // Created only after the rename, so the index is on the final brochure table;
                    // IF NOT EXISTS makes a repeated run harmless.
                    execSQL("CREATE INDEX IF NOT EXISTS `index_brochure_favoriteIndex` ON `brochure` (`favoriteIndex`)")

                    setTransactionSuccessful()
                } catch (e: SQLiteException) {
                    // Logged, not rethrown: endTransaction rolls back, and brochure keeps its
                    // brochureId column.
                    Logger.error(e, "Could not migrate favorites database. 13 to 14.").log()
                }

                endTransaction()
            }
        }
    }
}
