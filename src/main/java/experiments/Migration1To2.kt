package experiments

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema is unchanged from 1 to 2; this empty step still gives Room a migration path between
 * those versions.
 */
object Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No migration required from version 1 to version 2.
    }
}
