/*
 * Room deletion adapter that removes a shoppingListItem row by its id alone; the DAO's
 * deleteRecord runs it through handle.
 */
package com.taltatia.core.shoppinglist.db

import app.clipping.ShoppingListItemEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class ShoppingListItemDeleteAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<ShoppingListItemEntity>(database) {
    protected override fun createQuery(): String =
        "DELETE FROM `shoppingListItem` WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: ShoppingListItemEntity) {
        // No other field is bound, so two items with equal ids delete the same row.
        statement.bindLong(1, entity.id)
    }
}
