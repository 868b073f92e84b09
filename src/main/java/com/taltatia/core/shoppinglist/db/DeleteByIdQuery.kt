/*
 * Reusable statement that removes the shoppingListItem row whose id matches its one bound
 * placeholder.
 */
package com.taltatia.core.shoppinglist.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteByIdQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE from shoppingListItem WHERE id = ?"
}
