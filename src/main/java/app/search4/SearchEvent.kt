package app.search4

import app.brochures.empty.GenericBrochure
import app.search4.SearchItemState.FilterChipState
import app.search4.SearchItemState.FilterChipState.PriceFilterState
import app.search4.SearchItemState.FilterChipState.RetailerFilterState
import app.search5.Content
import app.search5.SortOption
import app.search5.VisibilityFilter

/**
 * What the search results screen reports to its view model; each handler of the view model takes
 * the events of its kind.
 */
sealed class SearchEvent {

    /**
     * Runs the search for query with these filters and sorting.
     */
    data class SearchUpdateTriggered(
        val contentFilter: VisibilityFilter,
        val retailerFilter: RetailerFilterState,
        val sortFilter: SortOption,
        val priceFilter: PriceFilterState,
        val saveSearchToHistory: Boolean,
        val query: String,
    ) : SearchEvent() {
        /**
         * True while a filter narrows the result: a content kind is chosen, a retailer is
         * selected or the price range differs from the full one. An empty result is then blamed
         * on the filters.
         */
        fun shouldRefresh(): Boolean =
            (contentFilter != VisibilityFilter.ALL && contentFilter != VisibilityFilter.NOT_VISIBLE) ||
                retailerFilter.isAnySelected ||
                priceFilter.isChanged
    }

    data class FilterChipClicked(
        val filterState: FilterChipState,
        val hasOffers: Boolean,
        val currentContentFilter: VisibilityFilter,
    ) : SearchEvent()

    /** A chip of the compose filter bar was tapped; null closes the open filter sheet. */
    data class FilterChipInComposeClicked(val filterState: FilterChipState?) : SearchEvent()

    data class OnBottomSheetApplyClicked(val filterState: FilterChipState) : SearchEvent()

    data class FilterChipRemovalClicked(
        val filterState: FilterChipState,
        val currentViewState: SearchViewState,
    ) : SearchEvent()

    data class ContentItemClicked(
        val contentItem: SearchItemState.ContentItemState,
        val imagePreviewUrl: String?,
    ) : SearchEvent()

    data class OfferPlusClicked(val offerItem: Content.Offer) : SearchEvent()

    data class GenericBrochureClicked(
        val brochureItem: GenericBrochure.GenericBrochureState,
        val imagePreviewUrl: String?,
    ) : SearchEvent()

    data class PostSearchSuggestionClicked(
        val postSearchSuggestionsQueries: List<String>,
        val preSearchSuggestionQuery: String,
        val query: String,
        val contentFilter: VisibilityFilter,
        val retailerFilter: RetailerFilterState,
        val sortFilter: SortOption,
        val saveSearchToHistory: Boolean,
    ) : SearchEvent()

    data class EmptySearchNotificationActivationClicked(val searchedQuery: String) : SearchEvent()

    /** The ids of the contents shown, for the information centre. */
    data class ContentIdsPublished(val ids: List<String>) : SearchEvent()

    data object EmptyContentLoaded : SearchEvent()

    data object InformationCenterTriggered : SearchEvent()

    data object MoreAboutSearchTriggered : SearchEvent()

    data object HeaderNavigationTriggered : SearchEvent()
}
