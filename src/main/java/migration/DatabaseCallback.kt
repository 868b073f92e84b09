/*
 * Hook that receives a database during migration and does nothing by default.
 */
package migration

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseCallback {
    fun onMigrate(db: SupportSQLiteDatabase) {}
}
