/*
 * Drives the search results screen. searchOffers records the query in history when asked and
 * returns the use case's result flow, capturing brochure and offer ids as results load. The other
 * methods act on user taps: saving the search as a favorite, opening brochure details or a store
 * through the navigator, and reporting an offer click before posting an OpenOffer action on
 * events. searchSource and the session's current token are read at each call.
 */
package app.listing.viewmodel

import analytics.ScreenName
import analytics.krakenString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure.search.OfferAction
import app.brochure.search.OfferSearchResultModel
import app.brochure.search.SearchItem
import app.brochure.search.SearchItem.BrochureItem
import app.brochure.search.SearchItem.HeaderItem
import app.brochure.search.SearchItem.LoadingItem
import app.brochure.search.SearchItem.OffersSearchResultsItem
import app.brochure.search.SearchItem.SearchNoResultsItem
import app.brochure.search.SearchItem.SearchSuggestionItem
import app.brochure9.FavoriteType
import app.brochure9.SimpleFavorable
import app.brochure9.getBaseUrl
import app.favorites.tracking.FavoriteSearchEvent
import app.favorites2.FavoriteAdder
import app.impression.ImpressionSection
import app.navigation.params.BrochureSource
import app.navigation.params.QuameBexParams
import app.navigation.params.StoreFinderParams
import app.search2.BrochureSearchUseCase
import app.session2.SessionTokens
import app.tracking2.TrackingEventProcessor
import app.ui.base.Resource
import app.ui.base.SingleEventLiveData
import com.taltatia.navigation.NavigationTransition
import com.taltatia.navigation.Navigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import searchhistory.SearchViewModel
import tracking2.OfferClickTracker

class SearchResultsViewModel(
    private val getSearchResultsUseCase: BrochureSearchUseCase,
    private val updateSearchHistoryUseCase: SearchViewModel,
    private val trackOfferClickUseCase: OfferClickTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val searchIdManager: SessionTokens,
    private val addFavoriteUseCase: FavoriteAdder,
    private val navigationController: Navigator,
) : ViewModel() {
    /**
     * Carries one-off UI actions: submitSearch posts a success notice and onOfferClicked posts
     * OpenOffer.
     */
    val events = SingleEventLiveData<OfferAction>()

    /**
     * Read when a search starts and when an offer is opened. Changing it does not affect a flow
     * already returned, since fetchSearchResults copies it first.
     */
    var searchSource: String = "search_results"

    /**
     * Holds the ids of the latest loaded results, in result order, and is replaced on each loaded
     * emission. A null query leaves it unchanged.
     */
    var searchResultNames = emptyList<String>()
        private set

    private fun fetchSearchResults(query: String, fieldQuery: String?, filterGroup: String?): Flow<Resource<List<SearchItem>>> {
        val source = searchSource
        return getSearchResultsUseCase.observeSearchResults(
            query = query,
            fieldQuery = fieldQuery.orEmpty(),
            source = source,
            filterGroup = filterGroup,
        )
    }

    private fun updateSearchResultNames(searchResult: List<SearchItem>) {
        // Flattens brochure ids and offer ids in order, while other item kinds add nothing. For
        // example, a header, brochure b1 and an offers row with o1 and o2 give b1, o1, o2.
        searchResultNames = searchResult.flatMap { searchItem ->
            when (searchItem) {
                is BrochureItem -> {
                    listOf(searchItem.brochureId)
                }
                is OffersSearchResultsItem -> {
                    searchItem.offers.map { it.address.offerId }
                }
                is SearchSuggestionItem,
                is HeaderItem,
                is SearchNoResultsItem,
                is LoadingItem,
                -> {
                    emptyList()
                }
            }
        }
    }

    /**
     * Search for brochures and offers.
     *
     * @param query the query to use
     * @param fieldQuery the field query to use
     * @param saveToHistory flag that indicates whether to save the query in the search history
     *
     * @return A list of search items
     */
    fun searchOffers(
        query: String?,
        fieldQuery: String?,
        filterGroup: String?,
        saveToHistory: Boolean,
    ): Flow<Resource<List<SearchItem>>> {
        // A null query yields a single loaded empty list without touching history or the search
        // use case.
        return if (query == null) {
            flowOf(Resource.LoadedResource(emptyList()))
        } else {
            // History is written as soon as searchOffers is called, whether or not the returned
            // flow is ever collected.
            if (saveToHistory) {
                updateSearchHistoryUseCase.addQuery(query)
            }
            // Names update only while the flow is collected and only on loaded emissions, so
            // loading or other states keep the previous ids.
            return fetchSearchResults(query, fieldQuery.orEmpty(), filterGroup).onEach { result ->
                if (result is Resource.LoadedResource) {
                    updateSearchResultNames(result.data)
                }
            }
        }
    }

    /**
     * Adds search to favourites
     */
    fun submitSearch(searchQuery: String) {
        // The steps run in order inside the coroutine. If adding the favorite throws, no tracking
        // event or notification follows.
        viewModelScope.launch {
            val favorite = SimpleFavorable(FavoriteType.SEARCH, searchQuery)
            addFavoriteUseCase.addFavorite(favorite, ImpressionSection.SearchResultsHeader.key, searchIdManager.currentToken)
            trackingEventNotifier.track(FavoriteSearchEvent(searchIdManager.currentToken))
            // The success notice is posted only after both the favorite and its tracking event
            // have been handled.
            events.setValue(OfferAction.ShowNotificationUpdatedSuccess)
        }
    }

    fun openOfferDetails(model: BrochureItem) {
        navigationController.navigate(
            params = QuameBexParams(
                brochureId = model.brochureId,
                isNewBrochure = model.isDynamic,
                products = "Search",
                format = model.format,
                placement = model.placement,
                position = "brochure",
                screenName = ScreenName.SearchResults.krakenString(),
                brochureSource = BrochureSource.Search,
                previewImage = model.previewImage.getBaseUrl().orEmpty(),
                offerPosition = model.page + 1,
                source = "search_results",
                kgpProducts = "Search",
                searchId = searchIdManager.currentToken,
                badge = model.badge,
            ),
            QuameBexParams::class.java,
            null,
            null,
            NavigationTransition.NoTransition,
        )
    }

    fun openStore(model: BrochureItem) {
        navigationController.navigate(
            params = StoreFinderParams(
                brochureId = model.brochureId,
            ),
            StoreFinderParams::class.java,
            null,
            null,
            NavigationTransition.NoTransition,
        )
    }

    /**
     * The click is tracked before OpenOffer is posted. Tracking always uses the literal source
     * search_results, while the action carries searchSource, so the two can differ.
     */
    fun onOfferClicked(model: OfferSearchResultModel, position: Int) {
        val brochureId = model.brochureId
        val offerId = "${model.address.offerId}"
        // productPosition is position plus one, so the first item reports 1. positionInBrochure is
        // passed as it is.
        trackOfferClickUseCase.trackOfferClick(
            offerId = offerId,
            brochureId = brochureId,
            trackingId = model.trackingId,
            source = "search_results",
            products = "offer_results",
            positionInBrochure = model.location.position,
            productPosition = position + 1,
        )
        events.value = OfferAction.OpenOffer(
            address = model.address,
            products = "Search",
            fieldOfOrigin = model.trackingInfo,
            trackingEvent = model.event,
            isAdded = model.isFavorite,
            source = searchSource,
        )
    }
}
