/*
 * Returns the expanded ids that are also current favorite entity ids, in the expanded set's
 * iteration order.
 */
package favorites2

import app.brochure9.FavoriteId

class FavoriteIdFilter {
    fun filterFavoriteIds(
        expandedSearchFavoriteIds: Set<FavoriteId>,
        favoritesEntityIds: Set<FavoriteId>,
    ): List<FavoriteId> {
        return expandedSearchFavoriteIds.filter { expandedSearchId ->
            favoritesEntityIds.contains(expandedSearchId)
        }
    }
}
