/*
 * Runs a brochure search for a term and delivers it as LiveData of search result models,
 * optionally putting an offers entry with a formatted count first. run records the source, and
 * that choice selects both the repository call and the mapper for the brochure groups. The groups
 * are filtered by type and mapped to result models, then the last user location is fetched and
 * used for an offer count request. Tracking events fire when a search starts and again on success
 * or failure. The source field is state shared by run and the private helpers, so the helpers
 * depend on run having set it first.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.mvvm.toLiveDataResource
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository
import com.taltatia.zenrorix.repository.offers.OffersRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.search.BrochureGroupVM
import com.taltatia.zenrorix.search.BrochureSearchGroupType
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupShoppingPlannerVmMapperV2
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper
import com.taltatia.zenrorix.searchv2.domain.mapper.BrochureGroupVMToSearchResultMapper
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel
import com.taltatia.zenrorix.tracking.events.SearchResults
import com.taltatia.zenrorix.tracking.events.SearchViewerPerformSearch
import com.taltatia.zenrorix.tracking.events.SearchViewerViewError
import com.taltatia.zenrorix.tracking.events.SearchViewerViewResults
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import fr.taltatia.android.R
import io.reactivex.Single

class GetSearchResultsUseCase(
    context: Context,
    private val getLastUserLocationUseCase: GetLastUserLocationRxUseCase,
    private val offersRepository: OffersRepository,
    private val brochureSearchRepository: BrochureSearchRepository,
    private val searchResultToBrochureGroupVmMapper: SearchResultToBrochureGroupVmMapper,
    private val brochureGroupVMToSearchResultMapper: BrochureGroupVMToSearchResultMapper,
    private val searchResultToBrochureGroupShoppingPlannerVmMapperV2: SearchResultToBrochureGroupShoppingPlannerVmMapperV2,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val schedulersProvider: SchedulersProvider,
    private val searchIdManager: SearchIdManager
) {

    /**
     * Resolved once from the context at construction, then formatted with the integer count in
     * getOfferCountFromSingle.
     */
    private val offerCountTemplate = context.getString(R.string.offer_count)

    /**
     * Overwritten by each non-empty run call and read by the private helpers, so the most recent
     * value decides the path; as a lateinit, reading it before any non-empty run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source : String

    private fun checkForOfferSearchResults(
        searchTerm: String,
        fieldQuery: String,
        userLocation: UserLocation,
        brochureSearchResults: List<SearchResultModel>
    ): Single<List<SearchResultModel>> {
        // Only an exact match with the shopping planner constant takes the planner path; any other
        // string, including an empty one, uses the general search count.
        return if (source == SOURCE_SHOPPING_PLANNER_SEARCH) {
            getOfferCountForShoppingPlanner(searchTerm, fieldQuery, userLocation, brochureSearchResults)
        } else {
            getOfferCountForSearch(searchTerm, fieldQuery, userLocation, brochureSearchResults)
        }
    }

    private fun getOfferCountForSearch(
        searchTerm: String,
        fieldQuery: String,
        userLocation: UserLocation,
        brochureSearchResults: List<SearchResultModel>
    ): Single<List<SearchResultModel>> {
        // The general count request passes fieldQuery to the repository, while the planner variant
        // below does not; both still pass it into the offers model.
        return getOfferCountFromSingle(
            searchTerm,
            fieldQuery,
            userLocation,
            offersRepository.getOfferCountForSearch(
                query = searchTerm,
                latitude = userLocation.latitude,
                longitude = userLocation.longitude,
                fieldQuery = fieldQuery
            ),
            brochureSearchResults
        )
    }

    private fun getOfferCountForShoppingPlanner(
        searchTerm: String,
        fieldQuery: String,
        userLocation: UserLocation,
        brochureSearchResults: List<SearchResultModel>
    ): Single<List<SearchResultModel>> {
        return getOfferCountFromSingle(
            searchTerm,
            fieldQuery,
            userLocation,
            offersRepository.getShoppingPlannerOfferSearchCountV2(
                query = searchTerm,
                latitude = userLocation.latitude,
                longitude = userLocation.longitude
            ),
            brochureSearchResults
        )
    }

    /**
     * A failed count request is turned into 0, so an offer count error never fails the search.
     * With 0 the brochure list passes through unchanged. With 5, the result is one
     * OffersSearchResultsModel holding the template formatted with 5, followed by all brochure
     * results.
     */
    private fun getOfferCountFromSingle(
        searchTerm: String,
        fieldQuery: String,
        userLocation: UserLocation,
        offerCountSingle: Single<Int>,
        brochureSearchResults: List<SearchResultModel>
    ): Single<List<SearchResultModel>> = offerCountSingle
        .onErrorReturn {
            Hipster.e(it, "Could not get offer count")
            return@onErrorReturn 0
        }.map { offerCount ->
            if (offerCount == 0) {
                brochureSearchResults
            } else {
                // String.format with no locale argument uses the default locale for the number.
                val offerCountText = String.format(offerCountTemplate, offerCount)
                return@map listOf(
                    SearchResultModel.OffersSearchResultsModel(
                        query = searchTerm,
                        fieldQuery = fieldQuery,
                        userLocation = userLocation,
                        offerCount = offerCountText
                    )
                ) + brochureSearchResults
            }
        }


    /**
     * run passes the repository Single to the mapper's map function and returns whatever that
     * mapper produces.
     */
    private fun getSearchByQuery(searchTerm: String): Single<List<BrochureGroupVM>> {
        return brochureSearchRepository
            .searchByQuery(searchTerm)
            .run(searchResultToBrochureGroupVmMapper::map)
    }

    private fun getSearchByQueryForShoppingList(searchTerm: String): Single<List<BrochureGroupVM>> {
        return brochureSearchRepository
            .shoppingPlannerSearch(searchTerm)
            .run(searchResultToBrochureGroupShoppingPlannerVmMapperV2::map)
    }

    private fun getSearchByQuerySingle(searchTerm: String): Single<List<BrochureGroupVM>> {
        return if (source == SOURCE_SHOPPING_PLANNER_SEARCH) {
            getSearchByQueryForShoppingList(searchTerm)
        } else {
            getSearchByQuery(searchTerm)
        }
    }

    fun run(
        searchTerm: String,
        fieldQuery: String,
        source: String,
        filterGroup: String?
    ): LiveData<Resource<List<SearchResultModel>>> {
        // An empty term skips tracking and network calls, leaves source untouched and posts a
        // loaded empty list.
        return if (searchTerm.isEmpty()) {
            MutableLiveData<Resource<List<SearchResultModel>>>().apply {
                postValue(Resource.LoadedResource(listOf()))
            }
        } else {
            // Must come before getSearchByQuerySingle, which reads source while the chain is being
            // built.
            this.source = source

            // Fires immediately when run is called, before the Single below is subscribed.
            trackingEventNotifier.notifyEvent(SearchViewerPerformSearch(searchTerm))
            getSearchByQuerySingle(searchTerm)
                .observeOn(schedulersProvider.computation)
                .map {
                    // A null filter keeps every group; otherwise only groups whose type equals
                    // filterGroup remain, and if none match, the list may still gain an offers row
                    // later.
                    if (filterGroup != null) {
                        it.filter { it.type == filterGroup }
                    } else {
                        it
                    }
                }
                .map(brochureGroupVMToSearchResultMapper::map)
                .flatMap { brochureSearchResults ->
                    getLastUserLocationUseCase.run().flatMap { userLocation ->
                        checkForOfferSearchResults(
                            searchTerm = searchTerm,
                            fieldQuery = fieldQuery,
                            userLocation = userLocation,
                            brochureSearchResults = brochureSearchResults
                        )
                    }
                }
                .doOnSuccess {
                    // Only brochure models are counted, so the offers row is excluded: three
                    // brochures plus one offers row give totalCount 3.
                    val brochures = it.filterIsInstance<SearchResultModel.BrochureSearchResultModel>()
                    val brochureIds = brochures.map { it.brochureId.toString() }
                    val sectors = brochures.filter { it.groupType == BrochureSearchGroupType.SECTOR.toString() }
                    // Brochures grouped by RETAILER are held as malls and feed
                    // retailerBrochureCount and recognizedRetailerIds; the MALL group is counted
                    // separately for mallBrochureCount. In the id lists, null group ids are
                    // dropped and duplicates removed.
                    val malls = brochures.filter { it.groupType == BrochureSearchGroupType.RETAILER.toString() }
                    val queries = brochures.filter { it.groupType == BrochureSearchGroupType.QUERY.toString() }
                    trackingEventNotifier.notifyEvent(
                        SearchResults(
                            totalCount = brochures.size,
                            screen = "search_results",
                            brochureIdList = brochureIds,
                            brochureCount = brochures.size,
                            retailerBrochureCount = malls.size,
                            sectorBrochureCount = sectors.size,
                            mallBrochureCount = brochures.filter { it.groupType == BrochureSearchGroupType.MALL.toString()}.size,
                            queryCount = queries.size,
                            searchId = searchIdManager.searchId,
                            recognizedRetailerIds = malls.mapNotNull { it.groupId?.toString() }.distinct(),
                            recognizedSectorIds = sectors.mapNotNull { it.groupId?.toString() }.distinct()
                        )
                    )
                    // Reports the same brochure-only count as totalCount above.
                    trackingEventNotifier.notifyEvent(
                        SearchViewerViewResults(it.filterIsInstance<SearchResultModel.BrochureSearchResultModel>().size)
                    )
                }
                .doOnError {
                    // Covers failures from the search, the mapping and the location lookup; offer
                    // count errors never reach this point because they were replaced with 0.
                    trackingEventNotifier.notifyEvent(SearchViewerViewError())
                }
                .subscribeOn(schedulersProvider.io)
                .toLiveDataResource {
                    // Logs and sends the error, then returns a fixed title paired with the
                    // exception message, which can be null.
                    Hipster.e(it, "Could not get search results").send()
                    return@toLiveDataResource "Could not load search results" to it.message
                }
        }
    }

    companion object {
        /**
         * Compared against the source passed to run to choose between the shopping planner and
         * general search paths.
         */
        private const val SOURCE_SHOPPING_PLANNER_SEARCH = "shopping_planner_search_results"
    }
}
