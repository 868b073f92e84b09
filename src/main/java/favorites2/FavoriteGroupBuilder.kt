/*
 * Walks the list once, buffering consecutive FavoriteBrandBrochureState items and emitting each
 * buffered run as a single FavoriteBrandCarouselState where the run ends. Every other item is
 * copied in order.
 */
package favorites2

import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrandCarouselState
import app.favorites.state.FavoriteState.FavoriteBrandBrochureState
import app.favorites.state.FavoriteState.FavoriteHeaderState

/**
 * Groups sequences of carousel items into FavoriteBrandCarouselState groups.
 */
class FavoriteGroupBuilder {

    /**
     * Returns true when the carousel directly follows a header and either ends the list or is
     * followed by another header, so that header has nothing under it but this carousel.
     */
    private fun isHeaderBoundary(nextItem: FavoriteState?, last: FavoriteState?): Boolean {
        return (nextItem == null && last is FavoriteHeaderState) ||
                (nextItem is FavoriteHeaderState && last is FavoriteHeaderState)
    }

    fun groupFavorites(favorites: List<FavoriteState>): List<FavoriteState> {
        val result = mutableListOf<FavoriteState>()
        val currentBrochureItems = mutableListOf<FavoriteBrandBrochureState>()

        favorites.forEachIndexed { index, item ->
            val nextItem: FavoriteState? = favorites.getOrNull(index + 1)

            when (item) {
                is FavoriteBrandBrochureState -> {
                    currentBrochureItems += item
                    // End group if this is the last item or the next item is not a carousel item
                    if (nextItem == null || nextItem !is FavoriteBrandBrochureState) {
                        // The buffer is copied with toList before it is cleared, so the emitted
                        // group keeps its items.
                        result.add(
                            FavoriteBrandCarouselState(
                                items = currentBrochureItems.toList(),
                                noRegularBrochures = isHeaderBoundary(nextItem, result.lastOrNull()),
                            )
                        )
                        currentBrochureItems.clear()
                    }
                }

                else -> result += item
            }
        }
        return result
    }
}
