/*
 * Declares the Room database that stores ExperimentEntity rows at schema version 4, with an
 * exported schema, an auto-migration from 3 to 4 and one accessor for the repository.
 */
package com.taltatia.ab_test.data

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import experiments.ExperimentRepository
import com.taltatia.ab_test.data.model.ExperimentEntity

@Database(
    entities = [ExperimentEntity::class],
    version = 4,
    autoMigrations = [
        AutoMigration(
            from = 3,
            to = 4,
            spec = ExperimentsHistoryDatabase.EmptyAutoMigrationSpec::class
        )
    ],
    exportSchema = true
)
abstract class ExperimentsHistoryDatabase : RoomDatabase() {

    abstract fun experimentDao(): ExperimentRepository

    /**
     * A spec with no overrides, so the migration runs no extra steps around the schema change.
     */
    class EmptyAutoMigrationSpec : AutoMigrationSpec

    companion object
}
