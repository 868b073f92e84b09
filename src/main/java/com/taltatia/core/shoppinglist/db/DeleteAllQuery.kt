/*
 * Supplies the reusable statement that empties the shoppingListItem table for deleteAll.
 */
package com.taltatia.core.shoppinglist.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE from shoppingListItem"
}
