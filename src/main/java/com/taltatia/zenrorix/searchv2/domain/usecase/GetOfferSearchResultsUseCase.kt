/*
 * Builds a lazily paged stream of offer search results for a search term, a field query and the
 * user's coordinates, sorted by name. The repository's data source factory loads the offers; each
 * item gets its ad format converted and a placement filled in before it is mapped to a result
 * model. Each loaded page is then checked against the shopping list so clipped offers are flagged
 * as favorites. When the factory reports result metadata, a search-results tracking event is sent
 * carrying the current search id.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase

import androidx.lifecycle.LiveData

import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.repository.offers.OffersRepository
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.searchv2.domain.mapper.OfferToSearchResultMapper
import com.taltatia.zenrorix.searchv2.domain.model.OfferSearchResultModel
import com.taltatia.zenrorix.tracking.toOfferCardAdFormat
import com.taltatia.zenrorix.tracking.events.SearchResults

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

class GetOfferSearchResultsUseCase(
    private val offersRepository: OffersRepository,
    private val offerToSearchResultMapper: OfferToSearchResultMapper,
    private val shoppingListRepository: ShoppingListRepository,
    private val schedulersProvider: SchedulersProvider,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val searchIdManager: SearchIdManager
) {

    companion object {
        private const val DEFAULT_PAGE_SIZE = 10
        /**
         * The first load asks for 20 items, two pages of 10, so one request fills more than the
         * first screen.
         */
        private const val INITIAL_PAGE_SIZE = 2 * DEFAULT_PAGE_SIZE

        private const val SORTING_FIELD = "name"
    }

    /**
     * Each call builds a new paged LiveData with its own data source factory.
     */
    fun run(
        searchTerm: String,
        fieldQuery: String,
        userLocation: UserLocation,
        source: String
    ): LiveData<PagedList<OfferSearchResultModel>> {
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(DEFAULT_PAGE_SIZE)
            .setInitialLoadSizeHint(INITIAL_PAGE_SIZE)
            .build()

        return LivePagedListBuilder(
            offersRepository
                .getOfferSearchResultsDataSourceFactory(
                    searchTerm,
                    fieldQuery,
                    userLocation.latitude,
                    userLocation.longitude,
                    SORTING_FIELD,
                    schedulersProvider,
                    source
                ) { offerIds, tagIds ->
                    onMetadataReceived(offerIds, tagIds)
                }
                .map {
                    // if the placement from backend is null or empty then we set the default placement
                    val placement = if (it.placement.isNullOrEmpty()) {
                        // With a null or empty placement and the source
                        // "shopping_planner_search_results", the shopping-planner placement is
                        // used; any other source gets the generic search-results placement.
                        if (source == "shopping_planner_search_results")
                            "ad_placement__shopping_planner_search_results_offer"
                        else
                            "ad_placement__search_results_offer"
                    } else {
                        it.placement
                    }
                    // The format is converted to the offer-card ad format before mapping, so the
                    // mapped model carries that format.
                    val updatedTrackableOffer = it.copy(format = it.format.toOfferCardAdFormat(), placement = placement)
                    offerToSearchResultMapper.map(updatedTrackableOffer)
                }
                .mapByPage { list ->
                    mapFavoriteStatus(list)
                },
            pagedListConfig
        ).build()
    }

    /**
     * Only sets isFavorite to true for matches; other results keep whatever the mapper produced.
     */
    private fun mapFavoriteStatus(searchResults: List<OfferSearchResultModel>): List<OfferSearchResultModel> {
        return try {
            val shoppingListItems = shoppingListRepository
                .shoppingListItems
                .blockingGet()
                .filter { it.clipping.offerId != null }

            val shoppingListOfferIds = shoppingListItems.map { shoppingItem -> shoppingItem.clipping.offerId }

            return searchResults.map { result ->
                val isFavorite = shoppingListOfferIds
                    .find { offerId ->
                        offerId == result.id
                    } != null

                if (isFavorite) result.copy(isFavorite = true) else result
            }
        } catch (throwable: Throwable) {
            // On any failure, the page is returned with no favorite flags added.
            Hipster.e(throwable, "Could not get shopping list items")
            searchResults
        }
    }

    private fun onMetadataReceived(offerIds: List<String>, tagIds: List<Int>) {
        val count = offerIds.count()
        val total = offerIds.count()
        val searchId = searchIdManager.searchId
        // Tag ids are sent as strings in the event's recognizedTagIds.
        val campaignIds = tagIds.map { it.toString() }

        trackingEventNotifier.notifyEvent(
            SearchResults(
                offerCount = count,
                screen = "search_results",
                offerIdList = offerIds,
                totalCount = total,
                searchId = searchId,
                recognizedTagIds = campaignIds
            )
        )
    }
}
