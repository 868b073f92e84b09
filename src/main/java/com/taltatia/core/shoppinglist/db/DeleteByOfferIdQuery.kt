/*
 * Reusable statement that removes every shoppingListItem row whose offer_id equals the one bound
 * placeholder.
 */
package com.taltatia.core.shoppinglist.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteByOfferIdQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE from shoppingListItem WHERE offer_id = ?"
}
