/*
 * Rebuilds the shoppingListItem table for the step from schema 22 to 23. It creates a fresh table
 * with the 24-column layout, copies the listed columns of every row across, drops the old table,
 * renames the new one into place and then calls a post-migration hook. The statements must run in
 * this order: the rename needs the old name to be free, and the hook expects the final table.
 */
package com.taltatia.core.shoppinglist.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec

/**
 * Covers exactly one version step, 22 to 23, and ShoppingListRoomDatabase_Impl hands an instance
 * of it to Room through getAutoMigrations.
 */
class ShoppingListMigration22To23 : Migration(22, 23) {

    /**
     * Each migration instance builds its own hook instead of receiving one from Room, which is why
     * getRequiredAutoMigrationSpecs can return an empty set.
     */
    private val legacyIdDropCallback: AutoMigrationSpec = ShoppingListRoomDatabase.LegacyIdDropCallback()

    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS means a leftover _new_shoppingListItem from an earlier run is reused as it
        // stands rather than recreated.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `_new_shoppingListItem` (" +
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
                        "`is_rrp` INTEGER NOT NULL, " +
                        "`unit_price` TEXT, " +
                        "`currency` TEXT, " +
                        "`expire_notification_enabled` INTEGER NOT NULL, " +
                        "`expire_notification_shown` INTEGER NOT NULL" +
                        ")"
        )
        // Columns are named on both sides, so only these 24 are carried over and any other column
        // of the old table is left behind. Copying id keeps every existing row id unchanged.
        db.execSQL(
                "INSERT INTO `_new_shoppingListItem` (" +
                        "`id`,`uuid`,`title`,`is_checked`,`should_be_deleted`,`image_url`," +
                        "`updated_at`,`publisher_id`,`publisherName`,`brochure_id`,`page_number`," +
                        "`top`,`left`,`width`,`height`,`offer_id`,`expire_date`,`original_price`," +
                        "`reduced_price`,`is_rrp`,`unit_price`,`currency`," +
                        "`expire_notification_enabled`,`expire_notification_shown`" +
                        ") SELECT " +
                        "`id`,`uuid`,`title`,`is_checked`,`should_be_deleted`,`image_url`," +
                        "`updated_at`,`publisher_id`,`publisherName`,`brochure_id`,`page_number`," +
                        "`top`,`left`,`width`,`height`,`offer_id`,`expire_date`,`original_price`," +
                        "`reduced_price`,`is_rrp`,`unit_price`,`currency`," +
                        "`expire_notification_enabled`,`expire_notification_shown` " +
                        "FROM `shoppingListItem`"
        )
        db.execSQL("DROP TABLE `shoppingListItem`")
        db.execSQL("ALTER TABLE `_new_shoppingListItem` RENAME TO `shoppingListItem`")
        // The hook runs only after the rename, so anything it does sees the rebuilt table under
        // its final name.
        legacyIdDropCallback.onPostMigrate(db)
    }
}
