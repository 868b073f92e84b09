/*
 * Runs one SQL statement, and on an SQLiteException reports it through Hipster with the given
 * message instead of throwing.
 */
@file:JvmName("FavoriteMigrationsKt")

package com.taltatia.zenrorix.favorites.data

import android.database.sqlite.SQLiteException

import com.taltatia.common.log.Hipster

import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase.tryCatchSql(
        query: String, message: String) {
    try {
        execSQL(query)
    } catch (e: SQLiteException) {
        Hipster
                .e(e, message)
                .send()
    }
}
