/*
 * Reusable statement that removes rows whose expire_date is at or below the bound text; NULL dates
 * never match.
 */
package com.taltatia.core.shoppinglist.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteExpiredQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE from shoppingListItem WHERE expire_date <= ?"
}
