/*
 * Holds one stored shopping list item; id defaults to 0 and lastUpdateTimestamp to the clock time
 * when the object is constructed.
 */
package com.taltatia.zenrorix.shoppinglist.database.model

data class ShoppingListItemDatabaseModel(
    val id: Long = 0,
    val uuid: String,
    val title: String,
    val isChecked: Boolean = false,
    val shouldBeDeleted: Boolean = false,
    val imageUrl: String? = null,
    val clipping: Clipping,
    val lastUpdateTimestamp: Long = System.currentTimeMillis()
)
