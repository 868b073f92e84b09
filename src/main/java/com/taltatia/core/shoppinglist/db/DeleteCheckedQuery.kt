/*
 * Reusable statement that removes every shoppingListItem row whose is_checked is stored as exactly
 * 1.
 */
package com.taltatia.core.shoppinglist.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteCheckedQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE from shoppingListItem WHERE is_checked = 1"
}
