/*
 * Serves search results as LiveData and keeps the favorite flags on header and brochure results in
 * step with the user's favorites. It also turns clicks into navigation events, favorite toggles
 * and tracking events. getSearchResults checks a small cache of up to five entries and may save
 * the query to history. It then stores the caller's source and builds a MediatorLiveData that
 * re-merges results with favorites whenever either one emits. The shared source field also decides
 * the fallback placement later used by onOfferClick. Search ids made by the track methods are
 * reused by onFavoriteClick.
 */
package com.taltatia.zenrorix.searchv2

import android.app.Activity
import android.util.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.taltatia.common.lifecycle.SingleLiveEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase
import com.taltatia.zenrorix.mvvm.BaseViewModel
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferClickUseCase
import com.taltatia.zenrorix.repository.favorites.FavoriteModel
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.searchv2.domain.model.NavigationEvent
import com.taltatia.zenrorix.searchv2.domain.model.OfferSearchResultModel
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchResultsUseCase
import com.taltatia.zenrorix.searchv2.domain.usecase.SaveSearchToHistoryUseCase
import com.taltatia.zenrorix.searchv2.domain.usecase.ToggleFavoriteUseCase
import com.taltatia.zenrorix.tracking.events.FavoriteActivated
import com.taltatia.zenrorix.tracking.events.SearchTriggerType
import com.taltatia.zenrorix.tracking.events.SearchType
import com.taltatia.zenrorix.tracking.events.SearchViewerCreated
import com.taltatia.zenrorix.tracking.events.Searched
import com.taltatia.zenrorix.tracking.toOfferCardAdFormat
import com.taltatia.zenrorix.util.plusAssign
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val getSearchResultsUseCase: GetSearchResultsUseCase,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val saveSearchToHistoryUseCase: SaveSearchToHistoryUseCase,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val trackOfferClickUseCase: TrackOfferClickUseCase,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val searchIdManager: SearchIdManager
) : BaseViewModel() {

    companion object {
        /**
         * LruCache with an Int capacity counts one per entry by default, so at most five search
         * LiveData instances are kept and the least recently used one is evicted.
         */
        private const val CACHE_SIZE = 5
    }

    /**
     * Click handlers post here with postValue, so they may be called from any thread.
     */
    val navigationEvents: SingleLiveEvent<NavigationEvent> = SingleLiveEvent()
    /**
     * Overwritten only by uncached or forced getSearchResults calls, so it reflects the most
     * recent such search, not the one whose result was clicked.
     */
    private var source: String = "search_results"

    /**
     * Values are the mediator LiveData themselves, so a cache hit returns the same live instance
     * that keeps re-merging on favorite changes.
     */
    private val searchResultsCache =
        LruCache<String, LiveData<Resource<List<SearchResultModel>>>>(CACHE_SIZE)

    private fun getImpressionSource(): String = if (source == "shopping_planner_search_results") {
        FeatureName.ShoppingPlannerSearchResults.krakenString
    } else {
        FeatureName.SearchResults.krakenString
    }

    /**
     * Used only when an offer carries no placement of its own.
     */
    private fun getPlacemenIfNull(): String {
        return if (source == "shopping_planner_search_results") {
            "ad_placement__shopping_planner_search_results_brochure"
        } else {
            "ad_placement__search_results_product"
        }
    }

    /**
     * Any resource that is not LoadedResource is forwarded unchanged. A loaded list is only posted
     * once it has been merged with a favorites value, so nothing appears until favorites have
     * emitted at least once.
     */
    private fun getSearchResultsLiveData(
        query: String,
        sector: String?,
        publisher: String?
    ): LiveData<Resource<List<SearchResultModel>>> {
        return MediatorLiveData<Resource<List<SearchResultModel>>>().also { result ->
            val searchResults = getSearchResultsUseCase.run(
                searchTerm = query,
                fieldQuery = sector ?: "",
                source = source,
                filterGroup = publisher
            )
            // Guards the one-time addSource below, because MediatorLiveData throws if the same
            // source is added again with a different observer.
            var fetchedFavorites = false
            // A null return from the use case throws here, before any LiveData is returned.
            val favoritesList = getFavoritesUseCase.run()!!

            result.addSource(searchResults) { searchResultsResource ->
                if (searchResultsResource is Resource.LoadedResource) {
                    if (!fetchedFavorites) {
                        fetchedFavorites = true
                        // Re-reads searchResults.value instead of capturing the first list, so a
                        // later favorites change merges against the newest loaded results.
                        result.addSource(favoritesList) { favorites ->
                            if (favorites != null && searchResults.value is Resource.LoadedResource) {
                                (searchResults.value as? Resource.LoadedResource)?.data?.let {
                                    mergeSources(it, favorites, result)
                                }
                            }
                        }
                    }

                    // Merges at once when favorites already have a value; otherwise the favorites
                    // source above does the first merge when it emits.
                    favoritesList.value?.let { favorites ->
                        mergeSources(searchResultsResource.data, favorites, result)
                    }
                } else {
                    // postValue coalesces: if several values are posted before the main thread
                    // runs, observers see only the last one.
                    result.postValue(searchResultsResource)
                }
            }
        }
    }

    // Marks headers and brochures whose favorite state differs from the current favorites list
    private fun mergeSources(
        searchResults: List<SearchResultModel>,
        favorites: List<FavoriteModel>,
        sink: MediatorLiveData<Resource<List<SearchResultModel>>>
    ) {
        // The map keeps order and length; items that need no change are passed through as the same
        // objects.
        val updatedValues = searchResults.map { searchResult ->
            var result = searchResult
            when (searchResult) {
                is SearchResultModel.HeaderModel -> {
                    val favoriteType = searchResult.favoriteType
                    val isFavorite = when {
                        // MALL, RETAILER and SECTOR headers match on type name and favoriteId as a
                        // string. For example, RETAILER with id 42 matches a RETAILER favorite
                        // with value "42". Every other header is matched as a SEARCH favorite on
                        // its text.
                        listOf(
                            FavoriteType.MALL.name,
                            FavoriteType.RETAILER.name,
                            FavoriteType.SECTOR.name
                        ).contains(favoriteType) -> {
                            // favoriteId is asserted non-null for these three types and throws if
                            // missing.
                            favorites.firstOrNull { it.type.name == searchResult.favoriteType && it.value == searchResult.favoriteId!!.toString() } != null
                        }

                        else -> favorites.firstOrNull { it.type == FavoriteType.SEARCH && it.value == searchResult.text } != null
                    }

                    // Copies only on a change, so unchanged headers keep their identity.
                    if (searchResult.isFavorite != isFavorite) {
                        result = searchResult.copy(isFavorite = isFavorite)
                    }
                }

                is SearchResultModel.BrochureSearchResultModel -> {
                    val isFavorite = favorites.firstOrNull {
                        // Matching on publisherId as an alternative means one favorite for a
                        // publisher marks every brochure from that publisher.
                        it.type.name == searchResult.favoriteType && (it.value == searchResult.favoriteValue || it.publisherId == searchResult.publisherId)
                    } != null
                    if (searchResult.isFavorite != isFavorite) {
                        result = searchResult.copy(isFavorite = isFavorite)
                    }
                }

                else -> Unit
            }
            result
        }
        // The whole list is re-posted as loaded, even when no item changed.
        sink.postValue(Resource.LoadedResource(updatedValues))
    }

    fun getSearchResults(
        query: String?,
        fieldQuery: String?,
        filterGroup: String?,
        saveToHistory: Boolean,
        source: String,
        force: Boolean = false
    ): LiveData<Resource<List<SearchResultModel>>> {
        // Null parts become the text "null". For example, query "milk" with no field or group
        // gives "milk:null:null", while an empty fieldQuery gives a different key, even though
        // both send "" to the search.
        val cacheKey = "$query:$fieldQuery:$filterGroup"

        if (query == null) {
            // A null query gets a new empty loaded list that is neither cached nor saved to
            // history.
            return MutableLiveData(Resource.LoadedResource(listOf()))
        }

        // force skips only the lookup; the fresh LiveData still replaces the cached entry below.
        if (!force) {
            val cachedLiveData = searchResultsCache.get(cacheKey)
            if (cachedLiveData != null) {
                return cachedLiveData
            }
        }

        // History is saved only on a miss or a forced fetch, since a cache hit returns earlier.
        if (saveToHistory) {
            disposables += saveSearchToHistoryUseCase.run(query)
        }

        // Must be set before building, because the search use case receives it at build time.
        this.source = source
        val searchResultsLiveData = getSearchResultsLiveData(query, fieldQuery ?: "", filterGroup)
        searchResultsCache.put(cacheKey, searchResultsLiveData)
        return searchResultsLiveData
    }

    fun init() {
        // Sends SearchViewerCreated on every call.
        trackingEventNotifier.notifyEvent(SearchViewerCreated())
    }

    fun onBrochureClick(model: SearchResultModel.BrochureSearchResultModel) {
        navigationEvents.postValue(
            NavigationEvent.OpenBrochureEvent(
                brochureId = model.brochureId,
                page = model.page,
                previewImage = model.previewImage,
                source = "Search",
                placement = model.placement,
                adFormat = model.format
            )
        )
    }

    fun onBrochureFavoriteClick(model: SearchResultModel.BrochureSearchResultModel, activity: Activity) {
        toggleFavoriteUseCase.run(model.favoriteType, model.favoriteValue, FavoriteOriginType.BrochureCard.getOriginString(), activity)
    }

    fun onFavoriteClick(query: String, activity: Activity) {
        toggleFavoriteUseCase.run(FavoriteType.SEARCH.name, query, FavoriteOriginType.BrochureCard.getOriginString(), activity)
        // Uses the current search id, which trackManualSearch and trackSuggestedSearch replace on
        // each search.
        trackingEventNotifier.notifyEvent(FavoriteActivated(searchIdManager.searchId))
    }

    fun onHeaderClick(headerModel: SearchResultModel.HeaderModel, activity: Activity) {
        val type = headerModel.favoriteType
        // Uses the same value the header matching in mergeSources compares: the id if present,
        // otherwise the header text.
        val value = headerModel.favoriteId?.toString() ?: headerModel.text

        toggleFavoriteUseCase.run(type, value, FavoriteOriginType.SearchResultsHeader.getOriginString(), activity)
    }

    fun onLocationClick(
        model: SearchResultModel.BrochureSearchResultModel
    ) {
        // Only publisherType "MALL" opens mall details, using the publisher id; any other type
        // opens store details for the brochure.
        if (model.publisherType == "MALL") {
            navigationEvents.postValue(
                NavigationEvent.OpenMallDetailsEvent(
                    publisherId = model.publisherId
                )
            )
        } else {
            navigationEvents.postValue(
                NavigationEvent.OpenStoreDetailsEvent(
                    brochureId = model.brochureId,
                    publisherName = model.publisherName
                )
            )
        }
    }

    fun onOfferClick(model: OfferSearchResultModel, position: Int) {
        trackOfferClickUseCase.run(
            offerId = model.id,
            brochureId = model.brochureId,
            publisherId = model.publisherId,
            screenName = "search_results",
            featureName = "offer_results",
            index = position + 1
        )

        navigationEvents.postValue(
            NavigationEvent.OpenOfferEvent(
                brochureId = model.brochureId,
                page = model.page,
                offerId = model.id,
                source = "Search",
                placement = model.placement ?: getPlacemenIfNull(),
                adFormat = model.format.toOfferCardAdFormat(),
                dynamicBrochure = model.dynamicBrochure
            )
        )
    }

    fun trackManualSearch(query: String) {
        trackingEventNotifier.notifyEvent(
            Searched(
                searchTerm = query,
                searchId = searchIdManager.generateAndGetSearchId(),
                searchType = SearchType.MANUAL,
                searchTriggerType = SearchTriggerType.MANUAL
            )
        )
    }

    fun trackSuggestedSearch(query: String, isFromHistory: Boolean) {
        trackingEventNotifier.notifyEvent(
            Searched(
                searchTerm = query,
                searchId = searchIdManager.generateAndGetSearchId(),
                searchType = if (isFromHistory) SearchType.HISTORY else SearchType.SUGGESTED,
                searchTriggerType = SearchTriggerType.MANUAL
            )
        )
    }
}
