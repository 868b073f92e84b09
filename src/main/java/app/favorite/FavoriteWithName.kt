/*
 * A favorite reduced to its id, display name, type and value.
 */
package app.favorite

import app.brochure9.FavoriteId
import app.brochure9.SearchTarget

data class FavoriteWithName(
    val id: FavoriteId,
    val name: String,
    val favoriteType: SearchTarget,
    val favoriteValue: String,
)
