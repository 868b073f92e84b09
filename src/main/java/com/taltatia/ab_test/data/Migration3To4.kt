/*
 * Moves the schema from version 3 to 4 by adding the nullable testType column, so existing rows
 * get null, then runs the empty spec's post-migrate hook.
 */
package com.taltatia.ab_test.data

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration3To4 : Migration(3, 4) {
    private val autoMigrationSpec: AutoMigrationSpec = ExperimentsHistoryDatabase.EmptyAutoMigrationSpec()
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `experiments` ADD COLUMN `testType` TEXT DEFAULT NULL")
        autoMigrationSpec.onPostMigrate(db)
    }
}
