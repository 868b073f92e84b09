package experiments

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration2To3 : Migration(2, 3) {

    /**
     * SELECT * relies on the old table's columns matching the first six new columns in order;
     * phase and cycle come last so the appended 1, 1 fill them.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Create the new table with the phase and cycle columns, both defaulting to 1
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `experiments_new` (`testId` TEXT NOT NULL, `testName` TEXT NOT NULL, `enrolledVariantId` TEXT NOT NULL, `enrolledVariantName` TEXT NOT NULL, `participated` INTEGER NOT NULL, `provider` TEXT NOT NULL, `phase` INTEGER NOT NULL DEFAULT 1, `cycle` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`testId`))"
        )

        // Copy the data from the old table to the new table, setting phase and cycle to 1
        db.execSQL(
            "INSERT INTO `experiments_new` SELECT *, 1, 1 FROM `experiments`"
        )

        // Remove the old table
        db.execSQL("DROP TABLE `experiments`")

        // Rename the new table to the old table name
        db.execSQL("ALTER TABLE `experiments_new` RENAME TO `experiments`")
    }
}
