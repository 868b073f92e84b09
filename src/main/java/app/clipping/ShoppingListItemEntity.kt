/*
 * Immutable shopping list item that always carries a ClippingEntity, plus check, delete and
 * timestamp state.
 */
package app.clipping

data class ShoppingListItemEntity(
    val id: Long,
    val uuid: String,
    val title: String,
    val isChecked: Boolean,
    val shouldBeDeleted: Boolean,
    val imageUrl: String?,
    val clipping: ClippingEntity,
    val lastUpdateTimestamp: Long,
)
