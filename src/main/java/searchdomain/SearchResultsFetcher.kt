/*
 * Runs a search and records analytics for successful results. search can first update history
 * through the SearchViewModel dependency, then resolves the user location with fallback and
 * queries SearchDestinationsUseCase with the query, filters, sorts and coordinates. On success,
 * trackSearchResults turns the applied filters and sort into event fields through the private
 * helpers. It also gathers brochure, offer, tag, retailer and suggestion data from the content
 * into one SearchResultsEvent. A failed result is returned unchanged and is not tracked.
 */
package searchdomain

import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.search.query.SearchDestinationsUseCase
import search.ui.SearchViewModel
import app.search5.Content
import app.search5.ContentType
import app.search5.SearchFilter
import app.search5.SortInput
import app.search5.SortType
import app.search5.UnifiedSearchContent
import app.session2.SessionTokens
import app.tracking2.TrackingEventProcessor
import app.search.SearchResultsEvent
import domain.GetUserLocationWithFallbackUseCase

class SearchResultsFetcher(
    private val unifiedSearchContentRepository: SearchDestinationsUseCase,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val updateSearchHistoryUseCase: SearchViewModel,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val searchIdManager: SessionTokens
) {

    /**
     * A category is set only when all ContentType filters together name exactly one distinct type.
     * For example, [BROCHURE] and [BROCHURE] give "brochure", while [BROCHURE, OFFER] or no filter
     * give null.
     */
    private fun extractCategory(filters: List<SearchFilter>): String? =
        filters.filterIsInstance<SearchFilter.ContentType>()
            .flatMap { it.type }
            .distinct()
            .singleOrNull()
            ?.let {
                when (it) {
                    ContentType.BROCHURE -> "brochure"
                    ContentType.OFFER -> "offer"
                }
            }

    /**
     * Returns the first Price filter's bounds as [min, max], or null when there is no Price
     * filter. distinct keeps the first occurrence, so it does not change which filter is picked.
     */
    private fun extractLocation(filters: List<SearchFilter>): List<Double>? =
        filters.filterIsInstance<SearchFilter.Price>()
            .distinct()
            .firstOrNull()?.let { listOf(it.min, it.max) }

    /**
     * Collects the names from every Publisher filter, and an empty result becomes null rather than
     * an empty list.
     */
    private fun extractRetailerIds(filters: List<SearchFilter>) =
        filters.filterIsInstance<SearchFilter.Publisher>()
            .flatMap { it.publisherNames }
            .map { it.value }
            .takeIf { it.isNotEmpty() }

    /**
     * Only the first sort is reported, and an empty list gives null.
     */
    private fun toSortKey(sorts: List<SortInput>): String? =
        sorts.firstOrNull()?.sortType?.let {
            when (it) {
                SortType.RELEVANCE -> "relevance"
                SortType.PRICE -> "price"
                SortType.VALIDITY_END -> "validityEnd"
            }
        }

    private fun trackSearchResults(
        content: UnifiedSearchContent,
        sorts: List<SortInput>,
        filters: List<SearchFilter>
    ) {
        val brochureIds = content.contents
            .filterIsInstance<Content.Brochure>()
            .map { it.brochureId }
        val offerIds = content.contents
            .filterIsInstance<Content.Offer>()
            .map { it.offerContext.offerId }
        val recognizedEntityNames = content.recognizedEntities
            .filter { it.type == "TAG" }
            .map { it.id }
        // Publisher ids of retailer-type content, with duplicates removed because several items
        // can share one publisher.
        val publisherIds = content.contents.filter { it.publisher.type == "RETAILER" }
            .map { it.publisher.id.stringId }
            .distinct()
        val suggestions =
            content.searchSuggestions.takeIf { it.isNotEmpty() }
        // This is null when there are no suggestions, and the suggestion id field is filled only
        // when it is non-null.
        val suggestionCount =
            content.searchSuggestions.takeIf { it.isNotEmpty() }?.size

        trackingEventNotifier.track(
            SearchResultsEvent(
                contentTypeFilter = extractCategory(filters),
                priceFilter = extractLocation(filters),
                retailerFilter = extractRetailerIds(filters),
                sorting = toSortKey(sorts),
                brochureIds = brochureIds,
                offerIds = offerIds,
                totalCount = content.contentCount.total,
                searchId = searchIdManager.currentToken,
                recognizedTagIds = recognizedEntityNames,
                recognizedRetailerIds = publisherIds,
                postSearchSuggestionId = suggestionCount?.let { searchIdManager.initialToken },
                postSearchSuggestionQueries = suggestions?.map { it.value },
                postSearchSuggestionCount = suggestionCount
            )
        )
    }


    /**
     * Fetches search results for the query at the user's location, optionally updating the
     * search history first, and tracks the results when the search succeeds.
     */
    suspend fun search(
        query: String,
        shouldUpdateSearchHistory: Boolean,
        filters: List<SearchFilter>,
        sorts: List<SortInput>
    ): Result<UnifiedSearchContent> {

        // History is updated before the search runs, so the update happens even if the search
        // fails.
        if (shouldUpdateSearchHistory) {
            updateSearchHistoryUseCase.updateSearchHistory(query)
        }

        val userLocationWithFallback = getUserLocationUseCase.getUserLocationWithFallback()
        val result = unifiedSearchContentRepository.searchDestinations(
            query = query,
            filters = filters,
            sorts = sorts,
            latitude = userLocationWithFallback.latitude,
            longitude = userLocationWithFallback.longitude
        )
        result.onSuccess { content ->
            trackSearchResults(
                content,
                sorts,
                filters
            )
        }

        return result
    }
}
