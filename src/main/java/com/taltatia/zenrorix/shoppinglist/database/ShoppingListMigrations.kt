package com.taltatia.zenrorix.shoppinglist.database

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import com.taltatia.common.log.Hipster
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.UUID

/**
 * Each MIGRATION_x_y moves the schema from version x to y. The steps run in order, so a later step
 * assumes the table shape left by the earlier ones.
 */
internal object ShoppingListMigrations {

    @JvmField
    val MIGRATION_11_12 = object : Migration(11, 12) {
        // Renames the _id keys to id by rebuilding each table: create a copy, move the rows, drop
        // the old table, then take over its name. shoppingListItem goes first so the clipping
        // table's FOREIGN KEY points at the renamed table with its new id column. Clippings get
        // placeholder offer geometry: -1 for position and 0 for size.
        override fun migrate(database: SupportSQLiteDatabase) {
            // begin transaction
            database.beginTransaction()

            // create new shoppingListItem table
            database.execSQL(
                "CREATE TABLE shoppingListItem_new (\n" +
                    "id INTEGER NOT NULL PRIMARY KEY,\n" +
                    "title TEXT,\n" +
                    "listPosition INTEGER NOT NULL,\n" +
                    "quantity TEXT,\n" +
                    "isChecked INTEGER NOT NULL,\n" +
                    "lastStateChangedTimestamp INTEGER NOT NULL\n" +
                    ")"
            )
            // copy data from old shoppingListItem table to new
            database.execSQL(
                "INSERT INTO shoppingListItem_new (\n" +
                    "id,\n" +
                    "title,\n" +
                    "listPosition,\n" +
                    "quantity,\n" +
                    "isChecked,\n" +
                    "lastStateChangedTimestamp\n" +
                    ")\n" +
                    "SELECT\n" +
                    "_id,\n" +
                    "title,\n" +
                    "listPosition,\n" +
                    "quantity,\n" +
                    "isChecked,\n" +
                    "lastStateChangedTimestamp\n" +
                    "FROM shoppingListItem")
            // remove old table
            database.execSQL("DROP TABLE shoppingListItem")
            // rename new table
            database.execSQL("ALTER TABLE shoppingListItem_new RENAME TO shoppingListItem")

            // create new shoppingListClipping table
            database.execSQL(
                "CREATE TABLE shoppingListClipping_new (\n" +
                    "id INTEGER NOT NULL PRIMARY KEY,\n" +
                    "shoppingListItemId INTEGER NOT NULL,\n" +
                    "pageNr INTEGER NOT NULL,\n" +
                    "top_y REAL NOT NULL,\n" +
                    "brochureExpireDate TEXT NULL,\n" +
                    "retailerLogoUrl TEXT NULL,\n" +
                    "publisherName TEXT NULL,\n" +
                    "bottom_x REAL NOT NULL,\n" +
                    "top_x REAL NOT NULL,\n" +
                    "brochureId INTEGER NOT NULL,\n" +
                    "bottom_y REAL NOT NULL,\n" +
                    "offerId TEXT NOT NULL,\n" +
                    "offerXPos REAL NOT NULL,\n" +
                    "offerYPos REAL NOT NULL,\n" +
                    "offerWidth REAL NOT NULL,\n" +
                    "offerHeight REAL NOT NULL,\n" +
                    "FOREIGN KEY(shoppingListItemId) REFERENCES shoppingListItem(id)\n" +
                    ")"
            )
            // copy data from old shoppingListClipping table to new
            database.execSQL(
                "INSERT INTO shoppingListClipping_new (\n" +
                    "id,\n" +
                    "shoppingListItemId,\n" +
                    "pageNr,\n" +
                    "top_y,\n" +
                    "brochureExpireDate,\n" +
                    "retailerLogoUrl,\n" +
                    "publisherName,\n" +
                    "bottom_x,\n" +
                    "top_x,\n" +
                    "brochureId,\n" +
                    "bottom_y,\n" +
                    "offerId,\n" +
                    "offerXPos,\n" +
                    "offerYPos,\n" +
                    "offerWidth,\n" +
                    "offerHeight\n" +
                    ")\n" +
                    "SELECT\n" +
                    "_id,\n" +
                    "shoppingListItemId,\n" +
                    "pageNr,\n" +
                    "top_y,\n" +
                    "brochureExpireDate,\n" +
                    "retailerLogoUrl,\n" +
                    "publisherName,\n" +
                    "bottom_x,\n" +
                    "top_x,\n" +
                    "brochureId,\n" +
                    "bottom_y,\n" +
                    "\"\",\n" +
                    "-1,\n" +
                    "-1,\n" +
                    "0,\n" +
                    "0\n" +
                    "FROM shoppingListClipping")

            // remove old table
            database.execSQL("DROP TABLE shoppingListClipping")
            // rename new table
            database.execSQL("ALTER TABLE shoppingListClipping_new RENAME TO shoppingListClipping")

            // Reached only when every statement above ran; an exception leaves migrate before this
            // point.
            database.setTransactionSuccessful()
            database.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_12_13 = object : Migration(12, 13) {
        // Rebuilt only to drop NOT NULL from offerId. ALTER TABLE in SQLite cannot change a column
        // constraint, so the table is copied as in the previous step, keeping the offer id and
        // offer geometry.
        override fun migrate(database: SupportSQLiteDatabase) {
            // begin transaction
            database.beginTransaction()

            // create new shoppingListClipping table
            database.execSQL(
                "CREATE TABLE shoppingListClipping_new (\n" +
                    "id INTEGER NOT NULL PRIMARY KEY,\n" +
                    "shoppingListItemId INTEGER NOT NULL,\n" +
                    "pageNr INTEGER NOT NULL,\n" +
                    "top_y REAL NOT NULL,\n" +
                    "brochureExpireDate TEXT NULL,\n" +
                    "retailerLogoUrl TEXT NULL,\n" +
                    "publisherName TEXT NULL,\n" +
                    "bottom_x REAL NOT NULL,\n" +
                    "top_x REAL NOT NULL,\n" +
                    "brochureId INTEGER NOT NULL,\n" +
                    "bottom_y REAL NOT NULL,\n" +
                    "offerId TEXT,\n" +
                    "offerXPos REAL NOT NULL,\n" +
                    "offerYPos REAL NOT NULL,\n" +
                    "offerWidth REAL NOT NULL,\n" +
                    "offerHeight REAL NOT NULL,\n" +
                    "FOREIGN KEY(shoppingListItemId) REFERENCES shoppingListItem(id)\n" +
                    ")"
            )
            // copy data from old shoppingListClipping table to new
            database.execSQL(
                "INSERT INTO shoppingListClipping_new (\n" +
                    "id,\n" +
                    "shoppingListItemId,\n" +
                    "pageNr,\n" +
                    "top_y,\n" +
                    "brochureExpireDate,\n" +
                    "retailerLogoUrl,\n" +
                    "publisherName,\n" +
                    "bottom_x,\n" +
                    "top_x,\n" +
                    "brochureId,\n" +
                    "bottom_y,\n" +
                    "offerId,\n" +
                    "offerXPos,\n" +
                    "offerYPos,\n" +
                    "offerWidth,\n" +
                    "offerHeight\n" +
                    ")\n" +
                    "SELECT\n" +
                    "id,\n" +
                    "shoppingListItemId,\n" +
                    "pageNr,\n" +
                    "top_y,\n" +
                    "brochureExpireDate,\n" +
                    "retailerLogoUrl,\n" +
                    "publisherName,\n" +
                    "bottom_x,\n" +
                    "top_x,\n" +
                    "brochureId,\n" +
                    "bottom_y,\n" +
                    "offerId,\n" +
                    "offerXPos,\n" +
                    "offerYPos,\n" +
                    "offerWidth,\n" +
                    "offerHeight\n" +
                    "FROM shoppingListClipping")

            // remove old table
            database.execSQL("DROP TABLE shoppingListClipping")
            // rename new table
            database.execSQL("ALTER TABLE shoppingListClipping_new RENAME TO shoppingListClipping")

            database.setTransactionSuccessful()
            database.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_13_14 = object : Migration(13, 14) {
        // Folds each item and its clipping into one shoppingListItem row, then drops
        // shoppingListClipping. On a SQLiteException the error is logged and setTransactionSuccessful() is skipped,
        // while endTransaction() still runs.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()

            try {
                // create a copy of the old table
                val createTemporaryTableQuery = "ALTER TABLE `shoppingListItem` RENAME TO `shoppingListItem_old`"
                // The old table gives up its name first so the new one can be created as
                // shoppingListItem.
                database.execSQL(createTemporaryTableQuery)

                // Column order matters: transferQuery inserts without a column list, so its SELECT
                // values must follow this exact order.
                val createQuery = "CREATE TABLE IF NOT EXISTS " +
                    "`shoppingListItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + // id
                    "`title` TEXT NOT NULL, " + // String
                    // page number has been decreased quantity and clipping got removed
                    "`is_checked` INTEGER NOT NULL, " + // Boolean
                    "`should_be_deleted` INTEGER NOT NULL, " + // Boolean
                    "`image_url` TEXT, " + // String,
                    "`updated_at` INTEGER NOT NULL, " + // Long
                    "`publisherName` TEXT, " +
                    // since all clipping related fields are nullable, the following fields can be nullable, as well
                    "`brochure_id` INTEGER, " + // Long
                    "`page_number` INTEGER, " + // Int
                    "`top` REAL, " + // Float
                    "`left` REAL, " + // Float
                    "`width` REAL, " + // Float
                    "`height` REAL, " + // Float
                    "`offer_id` TEXT, " + // String
                    "`expire_date` TEXT, " + // Date
                    "`original_price` REAL, " + // Double
                    "`reduced_price` REAL, " + // Double
                    "`currency` TEXT, " + // String
                    // new field can be initialized with default value of 0 (false):
                    "`expire_notification_enabled` INTEGER NOT NULL" +
                    ")"
                database.execSQL(createQuery)

                // Items without a clipping come out of the LEFT JOIN with NULL clipping columns.
                // SQLite's multi-argument MAX returns NULL when any argument is NULL, so their
                // page and rectangle stay NULL. Rows carried over from version 11 hold -1 offer
                // positions and 0 offer sizes, so the clipping values win. For example, top_y 0.2
                // against offerYPos -1 gives top 0.2, and bottom_x 0.7 minus top_x 0.2 against
                // offerWidth 0 gives width 0.5. Page numbers shift down by one: pageNr 1 becomes
                // 0, and 0 stays 0.
                val transferQuery =
                    "INSERT INTO `shoppingListItem` " +
                        // mapping the relevant fields
                        "SELECT shoppingListItem_old." +
                        "id, " + // id
                        "COALESCE(title, ''), " + // title, NOT NULL now: a missing one becomes empty
                        "isChecked, " + // isChecked
                        "'0', " + // should be deleted
                        "retailerLogoUrl, " + // image url
                        "lastStateChangedTimestamp, " + // last updated at
                        // publisher name
                        "NULL, " +
                        // Clipping related fields (which will be nullable)
                        "brochureId, " + // brochure id
                        "MAX(0, pageNr - 1), " + // page number decreased. Prevent values below 0
                        // We have 2 datasource for the rectangle: offer, and clipping. Both may be != null.
                        // Use the greater value to cover the offer area as well.
                        // TOP
                        "MAX(top_y, offerYPos) as top, " + // top
                        // LEFT:
                        "MAX(top_x, offerXPos) as left, " + // left
                        // WIDTH:
                        "MAX((bottom_x - top_x), offerWidth) AS width, " + // width
                        // HEIGHT:
                        "MAX((bottom_y - top_y), offerHeight) AS height, " + // height
                        "offerId, " + // offerId
                        "NULL, " + // expire date
                        "NULL, " + // original price
                        "NULL, " + // reduced price
                        "NULL, " + // currency
                        "0 " + // expire notification enabled
                        "FROM shoppingListItem_old " +
                        "LEFT JOIN shoppingListClipping ON shoppingListClipping.shoppingListItemId = shoppingListItem_old.id"

                database.execSQL(transferQuery)

                // The old tables are dropped only after the copy, since the INSERT reads from
                // both.
                val dropQuery = "DROP TABLE `shoppingListItem_old`"
                database.execSQL(dropQuery)

                val dropClippingTable = "DROP TABLE `shoppingListClipping`"
                database.execSQL(dropClippingTable)

                database.setTransactionSuccessful()
            } catch (exception: SQLiteException) {
                Hipster.e(exception, "Could not migrate favorites database").send()
            }
            database.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_14_15 = object : Migration(14, 15) {
        // SQLite requires a default when adding a NOT NULL column, so existing rows start at 0.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()

            try {
                val alterQuery = "ALTER TABLE `shoppingListItem` " +
                    "ADD COLUMN `expire_notification_shown` INTEGER NOT NULL DEFAULT 0"

                database.execSQL(alterQuery)

                database.setTransactionSuccessful()
            } catch (exception: SQLiteException) {
                Hipster.e(exception, "Could not migrate favorites database").send()
            }
            database.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_15_16 = object : Migration(15, 16) {
        // The column is nullable, so no default is needed; existing rows get NULL.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()

            try {
                val alterQuery = "ALTER TABLE `shoppingListItem` " +
                    "ADD COLUMN `publisher_id` INTEGER"

                database.execSQL(alterQuery)

                database.setTransactionSuccessful()
            } catch (exception: SQLiteException) {
                Hipster.e(exception, "Could not migrate favorites database").send()
            }
            database.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_16_17 = object : Migration(16, 17) {
        // The DEFAULT only satisfies NOT NULL for rows already present. The loop then gives every
        // row its own random UUID, so no two rows share a value.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()

            try {
                val alterQuery = "ALTER TABLE `shoppingListItem` " +
                    "ADD COLUMN `uuid` TEXT NOT NULL DEFAULT ''"

                database.execSQL(alterQuery)

                // Each row is updated by its id as the cursor walks the table, and all updates
                // happen before setTransactionSuccessful() is reached.
                database.query("SELECT * FROM shoppingListItem").use {
                    while (it.moveToNext()) {
                        val id = it.getLong(it.getColumnIndex("id"))
                        val uuid = UUID.randomUUID().toString()
                        val updateQuery =
                            "UPDATE `shoppingListItem` SET `uuid` = '$uuid' WHERE id=$id"
                        database.execSQL(updateQuery)
                    }
                }

                database.setTransactionSuccessful()
            } catch (exception: SQLiteException) {
                Hipster.e(exception, "Could not migrate favorites database").send()
            }
            database.endTransaction()
        }
    }

    @JvmField
    val MIGRATION_17_18 = object : Migration(17, 18) {
        // Runs no SQL: the version moves from 17 to 18 with the table left unchanged.
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
}
