/*
 * Produces the data for a search results screen from a search term. observeSearchResults emits an
 * empty loaded list for an empty term; otherwise it emits a loading state, starts the brochure
 * search and the offer search concurrently in useCaseScope, and waits for both. It then emits
 * either an error or one combined list of SearchItem, with the offer block first when there are
 * offers, and sends a tracking event. Each loaded list is then re-emitted whenever the shopping
 * list state of its offers changes. The offer search sends its own tracking event, so a successful
 * search tracks offers and brochures in two separate events.
 */
package app.search2

import android.content.Context
import androidx.annotation.VisibleForTesting
import app.brochure.search.SearchItem
import app.brochure.search.SearchItem.BrochureItem
import app.brochure.search.SearchItem.MoreBrochuresHeaderItem
import app.brochure.search.SearchItem.OffersSearchResultsItem
import app.brochure.search.SearchItem.SearchNoResultsItem
import app.brochure.search.SearchItem.SearchSuggestionItem
import app.shoppinglist2.GetShoppingListItemsByIds
import app.brochure11.containsOffer
import app.brochure3.BrochureGroupSearchItem
import app.brochure3.BrochureItemsBuilder
import app.brochure3.BrochureSearchType
import app.brochure3.SearchResultToBrochureGroupVmMapper
import app.brochure6.BrochureSearchRepository
import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.SearchSuggestion
import app.ui.base.Resource
import app.domain.shelf.SearchOffers
import app.filter.dialogs.R
import app.search.PriceSectionMapper
import app.search.SearchResultMapper
import app.session2.SessionTokens
import app.tracking.events.SearchResultsEvent
import app.tracking2.TrackingEventProcessor
import landenor.orThrow
import domain.GetUserLocationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext
import tracking.Logger

/**
 * Both searches are started with async in useCaseScope rather than in the collector's coroutine,
 * so cancelling collection of the flow does not cancel a search that is already running.
 */
class BrochureSearchUseCase(
    context: Context,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val getOfferSearchResultsUseCase: SearchOffers,
    private val brochureSearchRepository: BrochureSearchRepository,
    private val observeShoppingListItemsUseCase: GetShoppingListItemsByIds,
    private val searchResultToBrochureGroupVmMapper: SearchResultToBrochureGroupVmMapper,
    private val brochureGroupVMToSearchResultMapper: SearchResultMapper,
    private val searchResultToBrochureGroupShoppingPlannerVmMapperV2: BrochureItemsBuilder,
    private val offerToSearchResultMapper: PriceSectionMapper,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val searchIdManager: SessionTokens,
    private val useCaseScope: CoroutineScope,
    private val ioDispatcher: CoroutineContext,
) {
    /**
     * Resolved once when the class is built; it is a format string that gets the number of
     * returned offers at the point where the offer count label is built.
     */
    private val defaultSearchLabel = context.getString(R.string.search_offer_count)

    /**
     * @return Result with [OffersSearchResultsItem] on success
     * or Result with [Throwable] on failure
     */
    private suspend fun searchOffers(
        searchTerm: String,
        fieldQuery: String,
        source: String
    ): Result<OffersSearchResultsItem> {
        // The location is fetched before searching. If it fails, the failure is returned at once,
        // with no search and no tracking event.
        val location = try {
            getLastUserLocationUseCase.getUserLocation()
        } catch (throwable: Throwable) {
            return Result.failure(throwable)
        }

        // One try covers the search, the mapping and orThrow, so every exception in these steps,
        // including one rethrown from a failed search result, comes back as Result.failure instead
        // of escaping to the caller.
        try {
            val result = getOfferSearchResultsUseCase.search(
                searchTerm,
                fieldQuery,
                source = source,
                size = PAGE_SIZE
            )

            // Tracking is sent for both outcomes, before orThrow can turn a failure into an
            // exception. A failure is tracked with zero counts and empty lists.
            result.onSuccess { populatedResult ->
                val trackingEvent = SearchResultsEvent(
                    resultCount = populatedResult.offerIds.size,
                    source = "search_results",
                    offerResultList = populatedResult.offerIds,
                    offerResultCount = populatedResult.offerIds.size,
                    searchId = searchIdManager.currentToken,
                    tagResultList = populatedResult.tagIds,
                )

                trackingEventNotifier.track(trackingEvent)
            }

            result.onFailure {
                val trackingEvent = SearchResultsEvent(
                    resultCount = 0,
                    source = "search_results",
                    offerResultList = emptyList(),
                    offerResultCount = 0,
                    searchId = searchIdManager.currentToken,
                    tagResultList = emptyList(),
                )

                trackingEventNotifier.track(trackingEvent)
            }

            val offersWithMetadata = result.orThrow
            // For example, 12 offers fill the label's placeholder with 12.
            val searchResultSummary = String.format(defaultSearchLabel, offersWithMetadata.offers.size)
            val searchResults = offersWithMetadata.offers.map { offer ->
                offerToSearchResultMapper.map(
                    appItem = offer.copy(
                        placement = offer.placement,
                        format = offer.format
                    )
                )
            }
            val searchSuggestions = offersWithMetadata.searchSuggestionsList.ifEmpty { emptyList() }
            val offerSearchResultsItem = OffersSearchResultsItem(
                searchQuery = searchTerm,
                fieldQuery = fieldQuery,
                userLocation = location,
                searchSuggestionsForTypos = searchSuggestions,
                offerCount = searchResultSummary,
                offers = searchResults,
                isRecognized = offersWithMetadata.isRecognized
            )

            return Result.success(offerSearchResultsItem)
        } catch (throwable: Throwable) {
            return Result.failure(throwable)
        }
    }

    /**
     * @return Result with [List<[BrochureGroupSearchItem]> on success
     * or Result with [Throwable] on failure
     */
    private suspend fun searchBrochures(
        searchTerm: String
    ): Result<List<BrochureGroupSearchItem>> {
        // mapCatching turns an exception thrown by the group mapper into a failed Result, just
        // like a repository failure.
        return brochureSearchRepository
            .searchBrochures(searchTerm)
            .mapCatching { searchResults ->
                searchResultToBrochureGroupVmMapper.mapToBrochureGroups(searchResults)
            }
    }

    /**
     * @return Result with [List<[BrochureGroupSearchItem]> on success
     * or Result with [Throwable] on failure
     */
    private suspend fun searchBrochuresBySource(
        searchTerm: String,
        source: String
    ): Result<List<BrochureGroupSearchItem>> {
        // Only this exact source value uses the shopping planner search and its builder. Every
        // other source, including "search_results", uses the general brochure search.
        return if (source == "shopping_planner_search_results") {
            searchShoppingPlannerResults(searchTerm)
        } else {
            searchBrochures(searchTerm)
        }
    }

    /**
     * @return Result with [List<[BrochureGroupSearchItem]> on success
     * or Result with [Throwable] on failure
     */
    private suspend fun searchShoppingPlannerResults(
        searchTerm: String
    ): Result<List<BrochureGroupSearchItem>> {
        return brochureSearchRepository
            .searchShoppingPlanner(searchTerm)
            .mapCatching { searchResults ->
                searchResultToBrochureGroupShoppingPlannerVmMapperV2.mapToBrochureGroups(searchResults)
            }
    }

    // Marks the offers of a loaded result that are on the shopping list; other states pass through unchanged.
    private fun Resource<List<SearchItem>>.withShoppingListState(): Flow<Resource<List<SearchItem>>> {
        // Collects the offer ids from every offer block in the list and observes the shopping list
        // for just those ids. Each emission of the shopping list re-marks every offer with
        // isOnShoppingList, so a loaded result is emitted again whenever the list changes.
        return if (this is Resource.LoadedResource) {
            val offerIds = data
                .filterIsInstance<OffersSearchResultsItem>()
                .map { offersItem -> offersItem.offers.map { OfferId(it.offer.id) } }
                .flatten()

            observeShoppingListItemsUseCase(offerIds)
                .map { shoppingListItems ->
                    data.map { searchItem ->
                        if (searchItem is OffersSearchResultsItem) {
                            searchItem.copy(
                                offers = searchItem.offers.map { offer ->
                                    offer.copy(
                                        isOnShoppingList = shoppingListItems.containsOffer(offer.offer.id)
                                    )
                                }
                            )
                        } else {
                            searchItem
                        }
                    }
                }
                .catch { throwable ->
                    Logger.error(throwable, "Could not load search result favorites").send()
                    // If observing fails, the error is logged and the items are emitted unmarked,
                    // keeping whatever isOnShoppingList the mapper set, so the screen still gets
                    // its results.
                    emit(data)
                }
                .map { Resource.LoadedResource(it) }
        } else {
            // Loading and error states pass through once, with nothing added.
            flowOf(this)
        }
    }

    @OptIn(FlowPreview::class)
    fun observeSearchResults(
        searchTerm: String,
        fieldQuery: String,
        source: String,
        filterGroup: String?
    ): Flow<Resource<List<SearchItem>>> {
        // Each emitted resource is flat-mapped through withShoppingListState, distinctUntilChanged
        // drops repeats of an equal resource, and flowOn runs the search work and the shopping
        // list observation on ioDispatcher.
        return flow<Resource<List<SearchItem>>> {
            // An empty term emits an empty loaded list, with no loading state, no search and no
            // tracking.
            if (searchTerm.isEmpty()) {
                emit(Resource.LoadedResource(emptyList()))
                return@flow
            }

            emit(Resource.LoadingResource())

            // When filterGroup is set, only brochure groups whose type equals it are kept; null
            // keeps every group. The kept groups are then turned into SearchItem entries.
            val networkBrochuresDeferred: Deferred<Result<List<SearchItem>>> =
                useCaseScope.async {
                    searchBrochuresBySource(searchTerm, source)
                        .mapCatching { networkBrochures ->
                            if (filterGroup != null) {
                                networkBrochures.filter { it.type == filterGroup }
                            } else {
                                networkBrochures
                            }
                        }
                        .mapCatching { uiModelBrochures ->
                            brochureGroupVMToSearchResultMapper.map(uiModelBrochures)
                        }
                }

            // Started before the brochure result is awaited, so the two searches run at the same
            // time.
            val networkOffersDeferred = useCaseScope.async { searchOffers(searchTerm, fieldQuery, source) }

            // A brochure failure ends the flow with an error, even when offers succeeded, and the
            // offer result is never awaited. An offer failure, by contrast, only means no offer
            // block is added.
            val networkBrochuresResult = networkBrochuresDeferred.await()
            if (networkBrochuresResult.exceptionOrNull() != null) {
                emit(
                    Resource.ErrorResource(
                        userMessage = "Could not load search results",
                        logMessage = networkBrochuresResult.exceptionOrNull()?.message.orEmpty(),
                        throwable = networkBrochuresResult.exceptionOrNull()
                    )
                )
                return@flow
            }

            var searchItems: List<SearchItem> = networkBrochuresResult.getOrNull() ?: emptyList()

            val offerResult = networkOffersDeferred.await()
            // A failed offer search becomes an empty list, so the steps below treat it as no
            // offers.
            val offerSearchResults = offerResult.getOrNull()?.let { listOf(it) } ?: emptyList()
            val isOfferRecognized = offerSearchResults.firstOrNull()?.isRecognized ?: false
            // Typo suggestions from the offer result become a no-results item that carries the
            // recognized flag. Without an offer result this is an empty no-results item.
            val searchNoResults = offerSearchResults.firstOrNull()
                ?.searchSuggestionsForTypos
                ?.toRecognizedGroup(isOfferRecognized)
                ?: SearchNoResultsItem(emptyList())
            val searchContainsOffers = !offerSearchResults.firstOrNull()?.offers.isNullOrEmpty()

            // Three cases. With no offers and a list that starts with MoreBrochuresHeaderItem, the
            // no-results item goes in front of the brochures. When there are offers, the offer
            // block goes in front. With no offers and any other first item, the list stays as it
            // is, and the suggestions are still tracked below.
            if (!searchContainsOffers && searchItems.firstOrNull() is MoreBrochuresHeaderItem) {
                searchItems = listOf(searchNoResults) + searchItems
            } else if (searchContainsOffers) {
                searchItems = offerSearchResults + searchItems
            }

            val brochureItems = searchItems.filterIsInstance<BrochureItem>()

            // OTHERS brochures are left out of the tracking counts and ids only; they stay in the
            // emitted list.
            val visibleBrochures = brochureItems.filter { it.groupType != BrochureSearchType.OTHERS.toString() }

            val brochureIds = visibleBrochures.map { BrochureId(it.brochureId) }
            val sectors = visibleBrochures.filter { it.groupType == BrochureSearchType.SECTOR.toString() }
            val retailers = visibleBrochures.filter { it.groupType == BrochureSearchType.RETAILER.toString() }
            val queries = visibleBrochures.filter { it.groupType == BrochureSearchType.QUERY.toString() }
            // Null rather than empty when there are no suggestions, so the three suggestion fields
            // in the event, including the suggestion token, are sent as null.
            val suggestions = searchNoResults.searchSuggestions.takeIf { it.isNotEmpty() }
            val totalBrochures = visibleBrochures.size

            val trackingEvent = SearchResultsEvent(
                resultCount = totalBrochures,
                source = "search_results",
                brochureResultList = brochureIds,
                brochureResultCount = totalBrochures,
                retailerResultCount = retailers.size,
                sectorResultCount = sectors.size,
                queryResultCount = queries.size,
                searchId = searchIdManager.currentToken,
                sectorResultList = sectors.mapNotNull { it.publisherId }.distinct(),
                retailerResultList = retailers.mapNotNull { it.publisherId }.distinct(),
                searchSuggestionId = suggestions?.let { searchIdManager.suggestionToken },
                searchSuggestionIdsList = suggestions?.map { it.id },
                searchSuggestionIdCount = suggestions?.size,
            )

            trackingEventNotifier.track(trackingEvent)

            emit(Resource.LoadedResource(searchItems))
        }
            .flatMapMerge { resource -> resource.withShoppingListState() }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
    }

    /**
     * A null receiver gives an item with no suggestions that still keeps the isRecognized value
     * passed in.
     */
    private fun List<SearchSuggestion>?.toRecognizedGroup(
        isRecognized: Boolean
    ): SearchNoResultsItem = SearchNoResultsItem(
        this?.map { suggestion: SearchSuggestion ->
            SearchSuggestionItem(suggestion.id, suggestion.text, suggestion.type)
        } ?: emptyList(),
        isRecognized
    )

    companion object {
        // Passed as the size of the offer search. It is internal so tests can read it.
        @VisibleForTesting
        internal const val PAGE_SIZE = 50
    }
}
