/*
 * Links a content id to a favorite row, flagged acknowledged or not.
 */
package favorites

data class FavoriteBrochureHolderEntity(
    val id: Long,
    val favoriteId: Long,
    val contentId: String,
    val isAcknowledged: Boolean
)
