/*
 * Holds the Room migration steps for the shopping list database, one object per version step from
 * 11 through 22. Each step opens a transaction on the SupportSQLiteDatabase and commits only after
 * all its statements succeed. Column renames and type or constraint changes use the rebuild
 * pattern: create a _new table, copy the rows, drop the old table and rename, because SQLite's
 * ALTER TABLE cannot change a column's type or constraints in place. From 13 to 14 on, a
 * SQLiteException is logged and not rethrown: the transaction ends without being marked
 * successful, so that step's changes roll back and migrate returns normally.
 */
package app.shoppinglist

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.common.UuidProvider
import datetime.DateUtils
import app.logging.Logger
import java.time.ZoneId

object ShoppingListMigrations {
    /**
     * Rebuilds both tables so their _id primary keys become id, and gives clippings five offer
     * columns.
     */
    @JvmField
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            // Copy target for items: the same columns, with the key named id.
            db.execSQL(
                    """
                CREATE TABLE shoppingListItem_new (
                id INTEGER NOT NULL PRIMARY KEY,
                title TEXT,
                listPosition INTEGER NOT NULL,
                quantity TEXT,
                isChecked INTEGER NOT NULL,
                lastStateChangedTimestamp INTEGER NOT NULL
                )
            """.trimIndent()
            )
            // Copies every item row, mapping the old _id onto id; all other columns keep their
            // names.
            db.execSQL(
                    """
                INSERT INTO shoppingListItem_new (
                id,
                title,
                listPosition,
                quantity,
                isChecked,
                lastStateChangedTimestamp
                )
                SELECT
                _id,
                title,
                listPosition,
                quantity,
                isChecked,
                lastStateChangedTimestamp
                FROM shoppingListItem
            """.trimIndent()
            )
            // Drop comes before rename so the new table can take the freed name.
            db.execSQL("DROP TABLE shoppingListItem")
            db.execSQL("ALTER TABLE shoppingListItem_new RENAME TO shoppingListItem")
            // Built after the item rebuild so its foreign key names shoppingListItem(id), a column
            // that exists only from this point.
            db.execSQL(
                    """
                CREATE TABLE shoppingListClipping_new (
                id INTEGER NOT NULL PRIMARY KEY,
                shoppingListItemId INTEGER NOT NULL,
                pageNr INTEGER NOT NULL,
                top_y REAL NOT NULL,
                brochureExpireDate TEXT NULL,
                retailerLogoUrl TEXT NULL,
                publisherName TEXT NULL,
                bottom_x REAL NOT NULL,
                top_x REAL NOT NULL,
                brochureId INTEGER NOT NULL,
                bottom_y REAL NOT NULL,
                offerId TEXT NOT NULL,
                offerXPos REAL NOT NULL,
                offerYPos REAL NOT NULL,
                offerWidth REAL NOT NULL,
                offerHeight REAL NOT NULL,
                FOREIGN KEY(shoppingListItemId) REFERENCES shoppingListItem(id)
                )
            """.trimIndent()
            )
            // The offer columns are absent from the old clipping table, so every copied row gets
            // fixed fill values: -1 for both positions and 0 for width and height, plus a literal
            // for offerId, which is NOT NULL in this schema.
            db.execSQL(
                    """
                INSERT INTO shoppingListClipping_new (
                id,
                shoppingListItemId,
                pageNr,
                top_y,
                brochureExpireDate,
                retailerLogoUrl,
                publisherName,
                bottom_x,
                top_x,
                brochureId,
                bottom_y,
                offerId,
                offerXPos,
                offerYPos,
                offerWidth,
                offerHeight
                )
                SELECT
                _id,
                shoppingListItemId,
                pageNr,
                top_y,
                brochureExpireDate,
                retailerLogoUrl,
                publisherName,
                bottom_x,
                top_x,
                brochureId,
                bottom_y,
                "",
                -1,
                -1,
                0,
                0
                FROM shoppingListClipping
            """.trimIndent()
            )
            db.execSQL("DROP TABLE shoppingListClipping")
            db.execSQL("ALTER TABLE shoppingListClipping_new RENAME TO shoppingListClipping")
            // Success is marked before ending, so both rebuilds commit as one unit.
            db.setTransactionSuccessful()
            db.endTransaction()
        }
    }

    /**
     * Rebuilds the clipping table only to drop NOT NULL from offerId, which SQLite cannot alter in
     * place; the data is copied unchanged.
     */
    @JvmField
    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            db.execSQL(
                    """
                CREATE TABLE shoppingListClipping_new (
                id INTEGER NOT NULL PRIMARY KEY,
                shoppingListItemId INTEGER NOT NULL,
                pageNr INTEGER NOT NULL,
                top_y REAL NOT NULL,
                brochureExpireDate TEXT NULL,
                retailerLogoUrl TEXT NULL,
                publisherName TEXT NULL,
                bottom_x REAL NOT NULL,
                top_x REAL NOT NULL,
                brochureId INTEGER NOT NULL,
                bottom_y REAL NOT NULL,
                offerId TEXT,
                offerXPos REAL NOT NULL,
                offerYPos REAL NOT NULL,
                offerWidth REAL NOT NULL,
                offerHeight REAL NOT NULL,
                FOREIGN KEY(shoppingListItemId) REFERENCES shoppingListItem(id)
                )
            """.trimIndent()
            )
            // Reads from id, not _id, since 11 to 12 renamed it; offer columns are copied as they
            // are.
            db.execSQL(
                    """
                INSERT INTO shoppingListClipping_new (
                id,
                shoppingListItemId,
                pageNr,
                top_y,
                brochureExpireDate,
                retailerLogoUrl,
                publisherName,
                bottom_x,
                top_x,
                brochureId,
                bottom_y,
                offerId,
                offerXPos,
                offerYPos,
                offerWidth,
                offerHeight
                )
                SELECT
                id,
                shoppingListItemId,
                pageNr,
                top_y,
                brochureExpireDate,
                retailerLogoUrl,
                publisherName,
                bottom_x,
                top_x,
                brochureId,
                bottom_y,
                offerId,
                offerXPos,
                offerYPos,
                offerWidth,
                offerHeight
                FROM shoppingListClipping
            """.trimIndent()
            )
            db.execSQL("DROP TABLE shoppingListClipping")
            db.execSQL("ALTER TABLE shoppingListClipping_new RENAME TO shoppingListClipping")
            db.setTransactionSuccessful()
            db.endTransaction()
        }
    }

    /**
     * Folds each clipping into its item row, replacing the two tables with one wide
     * shoppingListItem table whose key autoincrements.
     */
    @JvmField
    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            try {
                // Renaming first frees the name for the new schema while the old rows stay
                // readable for the copy.
                db.execSQL("ALTER TABLE `shoppingListItem` RENAME TO `shoppingListItem_old`")

                // title becomes NOT NULL, so the copy below wraps it in COALESCE;
                // should_be_deleted and expire_notification_enabled get constants. An item joined
                // to two clippings would yield its id twice, which this primary key rejects,
                // sending the whole step to the catch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shoppingListItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `should_be_deleted` INTEGER NOT NULL, `image_url` TEXT, `updated_at` INTEGER NOT NULL, `publisherName` TEXT, `brochure_id` INTEGER, `page_number` INTEGER, `top` REAL, `left` REAL, `width` REAL, `height` REAL, `offer_id` TEXT, `expire_date` TEXT, `original_price` REAL, `reduced_price` REAL, `currency` TEXT, `expire_notification_enabled` INTEGER NOT NULL)")

                // With no column list, values fill the 19 new columns by position. The LEFT JOIN
                // keeps items without a clipping; their clipping values are NULL, and SQLite's
                // multi-argument MAX returns NULL when any argument is NULL, so their geometry
                // stays NULL. With a clipping, MAX takes the larger of box and offer values: top_y
                // 0.2 against offerYPos -1 gives top 0.2, and bottom_x 0.5 minus top_x 0.2 against
                // offerWidth 0 gives width 0.3. pageNr 3 becomes page_number 2, and MAX(0, ...)
                // keeps pageNr 0 at 0.
                db.execSQL(
                        "INSERT INTO `shoppingListItem` SELECT shoppingListItem_old.id, COALESCE(title, ''), isChecked, '0', retailerLogoUrl, lastStateChangedTimestamp, NULL, brochureId, MAX(0, pageNr - 1), MAX(top_y, offerYPos) as top, MAX(top_x, offerXPos) as left, MAX((bottom_x - top_x), offerWidth) AS width, MAX((bottom_y - top_y), offerHeight) AS height, offerId, NULL, NULL, NULL, NULL, 0 FROM shoppingListItem_old LEFT JOIN shoppingListClipping ON shoppingListClipping.shoppingListItemId = shoppingListItem_old.id"
                )

                // Both source tables go only after the copy, since the clipping data now lives in
                // item columns.
                db.execSQL("DROP TABLE `shoppingListItem_old`")
                db.execSQL("DROP TABLE `shoppingListClipping`")

                db.setTransactionSuccessful()
            } catch (ex: SQLiteException) {
                // Not rethrown: endTransaction below then rolls back every statement of this step,
                // the rename included.
                Logger.error(ex, "Could not migrate shopping list database from 13 to 14").log()
            }

            db.endTransaction()
        }
    }

    /**
     * Adds a NOT NULL flag; SQLite needs a default to add such a column, so existing rows start at
     * 0.
     */
    @JvmField
    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            try {

                db.execSQL("ALTER TABLE `shoppingListItem` ADD COLUMN `expire_notification_shown` INTEGER NOT NULL DEFAULT 0")

                db.setTransactionSuccessful()
            } catch (ex: SQLiteException) {
                Logger.error(ex, "Could not migrate shopping list database from 14 to 15").log()
            }

            db.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            try {

                // Nullable, so no default is needed and existing rows read NULL; 18 to 19 later
                // retypes this column to TEXT.
                db.execSQL("ALTER TABLE `shoppingListItem` ADD COLUMN `publisher_id` INTEGER")

                db.setTransactionSuccessful()
            } catch (ex: SQLiteException) {
                Logger.error(ex, "Could not migrate shopping list database from 15 to 16").log()
            }

            db.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            try {
                // The default only satisfies NOT NULL for existing rows; the loop below replaces
                // it row by row.
                db.execSQL("ALTER TABLE `shoppingListItem` ADD COLUMN `uuid` TEXT NOT NULL DEFAULT ''")

                // Walks every row and issues one UPDATE per id in the same transaction, so each
                // item gets its own generateUuid value; an empty table leaves nothing to update.
                db.query("SELECT * FROM shoppingListItem").use { cursor ->
                    while (cursor.moveToNext()) {
                        val columnIndex = cursor.getColumnIndex("id")
                        // getColumnIndex returns -1 when the column is missing
                        if (columnIndex != -1) {
                            val itemId = cursor.getLong(columnIndex)
                            db.execSQL("UPDATE `shoppingListItem` SET `uuid` = '${UuidProvider.generateUuid()}' WHERE id=$itemId")
                        }
                    }
                }

                db.setTransactionSuccessful()
            } catch (ex: SQLiteException) {
                Logger.error(ex, "Could not migrate shopping list database from 16 to 17").log()
            }

            db.endTransaction()
        }
    }

    /**
     * Nothing changes between these versions; the object still gives Room a path across this step.
     */
    @JvmField
    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    @JvmField
    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            try {
                // The rebuild retypes publisher_id and brochure_id from INTEGER to TEXT and moves
                // uuid next to id; uuid no longer carries a default.
                db.execSQL("" +
                        "CREATE TABLE IF NOT EXISTS `shoppingListItem_new` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`uuid` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`is_checked` INTEGER NOT NULL, " +
                        "`should_be_deleted` INTEGER NOT NULL, " +
                        "`image_url` TEXT, " +
                        "`updated_at` INTEGER NOT NULL, " +
                        "`publisher_id` TEXT, " +
                        "`publisherName` TEXT, " +
                        "`brochure_id` TEXT, " +
                        "`page_number` INTEGER, " +
                        "`top` REAL, " +
                        "`left` REAL, " +
                        "`width` REAL, " +
                        "`height` REAL, " +
                        "`offer_id` TEXT, " +
                        "`expire_date` TEXT, " +
                        "`original_price` REAL, " +
                        "`reduced_price` REAL, " +
                        "`currency` TEXT, " +
                        "`expire_notification_enabled` INTEGER NOT NULL, " +
                        "`expire_notification_shown` INTEGER NOT NULL" +
                        ")"
                )

                // Columns are named in the new order, so positions match despite the reordering.
                // Integers copied into the TEXT columns are stored as text under SQLite affinity,
                // so a brochure_id of 42 becomes '42'.
                db.execSQL(
                        "INSERT INTO `shoppingListItem_new` " +
                                " SELECT `id`, `uuid`, `title`, `is_checked`, `should_be_deleted`, `image_url`, `updated_at`, " +
                                "`publisher_id`, `publisherName`, `brochure_id`, `page_number`, `top`, `left`, `width`, `height`, " +
                                "`offer_id`, `expire_date`, `original_price`, `reduced_price`, `currency`, `expire_notification_enabled`, " +
                                "`expire_notification_shown` " +
                                "FROM `shoppingListItem`"
                )

                // Drop the old table
                db.execSQL("DROP TABLE `shoppingListItem`")
                // Change the table name to the correct one
                db.execSQL("ALTER TABLE `shoppingListItem_new` RENAME TO `shoppingListItem`")

                db.setTransactionSuccessful()
            } catch (ex: SQLiteException) {
                Logger.error(ex, "Could not migrate shopping list database").log()
            }

            db.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                // unit_price is nullable; is_rrp is NOT NULL, so it needs the default, giving
                // existing rows 0.
                database.execSQL("ALTER TABLE `shoppingListItem` ADD COLUMN `unit_price` TEXT")
                database.execSQL("ALTER TABLE `shoppingListItem` ADD COLUMN `is_rrp` INTEGER NOT NULL DEFAULT 0")

                database.setTransactionSuccessful()
            } catch (ex: SQLiteException) {
                Logger.error(ex, "Could not migrate shopping list database").log()
            }

            database.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                // Must run before the two updates below: the copy reads brochure_id before it is
                // cleared, and swapping them would copy only NULLs.
                database.execSQL("ALTER TABLE `shoppingListItem` ADD COLUMN `brochure_legacy_id` TEXT")
                // Move the existing data into the new column
                database.execSQL("UPDATE `shoppingListItem` SET `brochure_legacy_id` = `brochure_id`")
                // Clear the brochure_id column
                database.execSQL("UPDATE `shoppingListItem` SET `brochure_id` = NULL")

                database.setTransactionSuccessful()
            } catch (ex: SQLiteException) {
                Logger.error(ex, "Could not migrate shopping list database").log()
            }

            database.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                // Appends the device zone's formatted offset to every stored expire_date; the
                // suffix is computed once before the SQL runs, so every row gets the same one
                // whatever its date. Concatenating with NULL gives NULL, so rows without a date
                // stay NULL. Here endTransaction sits in finally.
                database.execSQL("UPDATE `shoppingListItem` SET `expire_date` = expire_date || '${DateUtils.formatUtcOffset(ZoneId.systemDefault())}'")
                database.setTransactionSuccessful()
            } catch (ex: SQLiteException) {
                Logger.error(ex, "Could not migrate shopping list database").log()
            } finally {
                database.endTransaction()
            }
        }
    }
}
