/*
 * Runs one SQL statement and logs any SQLiteException without rethrowing it, so the caller's later
 * statements still run.
 */
package app.favorites

import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import app.logging.Logger

internal fun SupportSQLiteDatabase.executeSql(query: String, message: String) {
    try {
        execSQL(query)
    } catch (e: SQLiteException) {
        Logger.error(e, message).log()
    }
}
