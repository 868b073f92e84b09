/*
 * Prepares the favorites list for display. In a filtered list, only the more-button states change:
 * each is marked as being in the filtered list. In the full list, each more-button's collapsed
 * flag is set from the expanded id set, and then publisher favorites that are not expanded are cut
 * down to their first few positions. All other items pass through unchanged.
 */
package favorites2

import app.brochure9.FavoriteId
import app.brochure9.SearchTarget
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrochureCoverState
import app.favorites.state.FavoriteState.FavoriteBrochureState
import app.favorites.state.FavoriteState.FavoriteSearchMoreButtonState

class ExpandedFavoritesFilter {

    /**
     * Keeps at most [EXPANDED_SEARCH_ITEM_LIMIT] publisher items per not expanded favorite;
     * all other items are always kept.
     */
    private fun limitExpandedFavorites(
        data: List<FavoriteState>,
        expandedSearchFavoriteIds: Set<FavoriteId>
    ): List<FavoriteState>{
        // These track the favorite of the current limited run. When the favorite changes, the
        // run's start index moves to the current position.
        var previousExpandedId = FavoriteId("")
        var currentExpandedId = FavoriteId("")
        var expandedItemStartIndex: Int = -1
        return data.filterIndexed { index, item ->
            val isLimited = when(item){
                is FavoriteBrochureState ->{
                    currentExpandedId = item.favoriteId
                    item.parentFavoriteType == SearchTarget.PUBLISHER &&
                    !expandedSearchFavoriteIds.contains(currentExpandedId)
                }
                is FavoriteBrochureCoverState -> {
                    currentExpandedId = item.items.first().favoriteId
                    item.favoriteType == SearchTarget.PUBLISHER &&
                    item.items.isNotEmpty() &&
                    !expandedSearchFavoriteIds.contains(currentExpandedId)
                }
                else -> false
            }
            if(isLimited){
                if(previousExpandedId != currentExpandedId){
                    previousExpandedId = currentExpandedId
                    expandedItemStartIndex = index
                }
                // Positions are counted in the input list from the run's start, so any unlimited
                // items inside the run also use up the limit. For example, a run starting at index
                // 3 keeps indices 3 to 8 and drops index 9 onward. A favorite that reappears after
                // another limited favorite starts a new run.
                index < expandedItemStartIndex + EXPANDED_SEARCH_ITEM_LIMIT
            }else{
                true
            }
        }
    }

    fun prepareListItems(
        loadedItemsList: List<FavoriteState>,
        expandedSearchFavoriteIds: Set<FavoriteId>,
        isFilteredList: Boolean
    ): List<FavoriteState> {
        return if(isFilteredList) {
            loadedItemsList.map{ item ->
                if(item is FavoriteSearchMoreButtonState){
                    item.copy(isInFilteredList = true)
                }else{
                    item
                }
            }
        }else{
            loadedItemsList
                .map { item ->
                    if(item is FavoriteSearchMoreButtonState){
                        // A button is collapsed when its favorite's id is absent from the expanded
                        // set, so an empty set collapses every button.
                        item.copy(
                            isCollapsed = !expandedSearchFavoriteIds.contains(item.favoriteId)
                        )
                    }else{
                        item
                    }
                }
                .let {
                    limitExpandedFavorites(
                        data = it,
                        expandedSearchFavoriteIds = expandedSearchFavoriteIds
                    )
                }
        }
    }

    companion object {
        private const val EXPANDED_SEARCH_ITEM_LIMIT = 6
    }
}
