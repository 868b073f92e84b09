/*
 * Room database with the single shoppingListItem entity; its version comes from DATABASE_VERSION,
 * and exportSchema writes the schema at build time.
 */
package com.taltatia.zenrorix.shoppinglist.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel

@Database(
    entities = [ShoppingListItemDatabaseModel::class],
    version = DATABASE_VERSION, exportSchema = true)
abstract class ShoppingListDatabase : RoomDatabase() {
    abstract val shoppingListDao: ShoppingListDao
}
