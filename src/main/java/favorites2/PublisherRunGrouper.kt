package favorites2

import app.brochure9.SearchTarget
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrochureCoverState
import app.favorites.state.FavoriteState.FavoriteBrochureState

/**
 * Identifies contiguous runs of brochure items that share the same brochureId and wraps every
 * run of at least two items into a FavoriteBrochureCoverState. All other items are kept as they are.
 */
class PublisherRunGrouper {

    /**
     * Example: brochureIds A, A, B give one cover holding both A items, followed by B unchanged.
     * Null brochureIds never compare equal here, so such items stay single.
     */
    fun groupPublisherRuns(favorites: List<FavoriteState>): List<FavoriteState> {
        val result = mutableListOf<FavoriteState>()
        val currentBrochureItems = mutableListOf<FavoriteBrochureState>()

        favorites.forEachIndexed { index, item ->
            val nextItem: FavoriteState? = favorites.getOrNull(index + 1)

            when (item) {
                is FavoriteBrochureState -> {
                    val currentBrochure = item
                    val nextBrochure = nextItem as? FavoriteBrochureState

                    // The item joins the run only when the next item is a brochure with the same
                    // non-null brochureId.
                    if (nextBrochure?.brochureId?.let { nextBrochureId ->
                            currentBrochure.brochureId == nextBrochureId
                        } == true)
                    {
                        // Same run — collect and keep going
                        currentBrochureItems += currentBrochure
                    } else {
                        // A run boundary has been detected — keep collecting if the current
                        // item shares the run's id, then flush
                        if (currentBrochureItems.lastOrNull()?.brochureId?.let { lastBrochureId ->
                                lastBrochureId == currentBrochure.brochureId
                            } == true)
                        {
                            // This is the last item of the run, so it is added before the run is
                            // flushed.
                            currentBrochureItems.add(currentBrochure)
                        }
                        // A brochure that ends no run reaches here with the buffer empty and is
                        // emitted on its own.
                        if (currentBrochureItems.size < 2) {
                            result += currentBrochure
                        } else {
                            // Group and reset
                            result.add(
                                FavoriteBrochureCoverState(
                                    items = currentBrochureItems.toList(),
                                    favoriteType = if (currentBrochureItems.isEmpty()) SearchTarget.PUBLISHER else currentBrochureItems.first().favoriteType
                                )
                            )
                            // Resets the buffer for the next run.
                            currentBrochureItems.clear()
                        }
                    }
                }

                else -> result += item
            }
        }
        return result
    }
}
