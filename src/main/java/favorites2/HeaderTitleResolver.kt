/*
 * Finds the title of the header an item belongs to. A brochure is first matched on its parent
 * value and type, and any item then falls back to matching on its own favorite value.
 */
package favorites2

import app.brochure9.Favoritable
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrochureState
import app.favorites.state.FavoriteState.FavoriteHeaderState

class HeaderTitleResolver {
    private fun matchesHeaderForItem(header: FavoriteHeaderState, item: FavoriteState): Boolean =
        header.favoriteValue == (item as? Favoritable)?.favoriteValue

    private fun matchesHeaderForFavorite(header: FavoriteHeaderState, item: FavoriteBrochureState): Boolean =
        header.favoriteValue == item.parentFavoriteValue && header.favoriteType == item.parentFavoriteType

    fun findHeaderTitle(headers: List<FavoriteHeaderState>, item: FavoriteState): String? {
        val matchingHeader = (item as? FavoriteBrochureState)?.let { favorite ->
            headers.firstOrNull { matchesHeaderForFavorite(it, favorite) }
        }?.title
        // An item that is not Favoritable compares null here, so it only matches a header whose
        // favoriteValue is null.
        return matchingHeader ?: headers.firstOrNull { matchesHeaderForItem(it, item) }?.title
    }
}
