/*
 * Serves offer search results to a Paging PageKeyedDataSource, keyed by item offset rather than by
 * page number. Each load divides the offset by the load size to get a zero-based page index, and
 * getOfferSearchSingle fetches that page on the io scheduler. The V2 wrappers are then mapped to
 * OfferNetworkModel, their offer ids and tag ids go to onMetadataReceived, and the offers are
 * converted to TrackableOffer for the Paging callback along with the neighbouring offset. All
 * subscriptions share compositeDisposable, so invalidate cancels requests still in flight.
 */
package com.taltatia.zenrorix.repository.offers

import com.taltatia.api.destinations.data.DestinationsApi
import com.taltatia.api.destinations.data.model.OfferNetworkModel
import com.taltatia.api.destinations.data.model.OfferNetworkModelV2
import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.zenrorix.rx.SchedulersProvider

import androidx.paging.PageKeyedDataSource

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import com.taltatia.api.model.hal.EmbeddedData

import kotlin.math.floor

/**
 * DataSource for offer search result. Will provide the data to the paged list on demand
 */
class OfferSearchDataSource(
    private val query: String,
    private val fieldQuery: String?,
    private val latitude: Double,
    private val longitude: Double,
    private val sorting: String? = null,
    private val destinationsApi: DestinationsApi,
    private val schedulersProvider: SchedulersProvider,
    private val offersSearchMapper: OffersSearchMapper,
    private val offerNetworkTrackableOfferMapper: OfferNetworkTrackableOfferMapper,
    private val source: String? = null,
    private val onMetadataReceived: ((offerIds: List<String>, tagIds: List<Int>) -> Unit)? = null
) : PageKeyedDataSource<Int, TrackableOffer>() {

    /**
     * Holds the subscription of every load. Once invalidate disposes it, RxJava disposes anything
     * added later right away, so loads started after invalidation never deliver.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Converts the list of networkModel offers into the Offer objects that are then used in the UI
     */
    private fun convertList(offerNetworkModelList: List<OfferNetworkModel>): List<TrackableOffer> {
        // Offers the mapper cannot build are dropped and logged by id, so a page may hold fewer
        // items than the server sent. The paging keys are computed from raw element counts, not
        // from this list.
        return offerNetworkModelList.mapNotNull {

            val trackableOffer = offerNetworkTrackableOfferMapper.map(it)

            if (trackableOffer == null) {
                Hipster.d(
                    "OfferSearchDataSourceFactory detected offer with broken dataset: ${it.id}"
                ).send()
            }

            trackableOffer
        }
    }

    /**
     * Creates a single observable to fetch the offer search results with given query
     * and page size as well as page number
     */
    private fun getOfferSearchSingle(pageSize: Int, page: Int = 0): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>> {

        val singleOffers: Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>>

        // The shopping planner endpoint is chosen only for this exact source value and gets no
        // fieldQuery and no sorting. Every other source, null included, uses the general search
        // with both.
        if (source == "shopping_planner_search_results") {
            singleOffers = destinationsApi.getShoppingPlannerOfferSearchResults(
                    query,
                    latitude,
                    longitude,
                    fieldQuery = null,
                    pageSize = pageSize,
                    page = page
            )
        } else {
            singleOffers = destinationsApi.getOffersSearchResults(
                    query,
                    latitude,
                    longitude,
                    fieldQuery,
                    pageSize,
                    page,
                    sorting
            )
        }

        return singleOffers
    }

    /**
     * Disposes first so that pending network results are not posted to a data source the Paging
     * library has already dropped.
     */
    override fun invalidate() {
        compositeDisposable.dispose()
        super.invalidate()
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, TrackableOffer>) {
        // The key is an item offset: key 40 with size 20 asks for page 2. On error the failure is
        // only logged and the callback is not called.
        val disposable = getOfferSearchSingle(params.requestedLoadSize, floor(params.key.toDouble() / params.requestedLoadSize.toDouble()).toInt())
            .subscribeOn(schedulersProvider.io)
            .subscribe({ embeddedData ->
                val items = embeddedData.elements.map {
                    offersSearchMapper.map(it)
                }
                onMetadataReceived?.let { it(getOfferIds(items), getTagIds(embeddedData)) }
                // The next key is null when the page index equals totalPages - 1. Otherwise it is
                // the next page's start offset: page 2 of 5 with size 20 gives 60.
                callback.onResult(convertList(items), if (embeddedData.totalPages - 1 == floor(params.key.toDouble() / params.requestedLoadSize.toDouble()).toInt()) null else (floor(params.key.toDouble() / params.requestedLoadSize.toDouble()).toInt() + 1) * params.requestedLoadSize)
            }, { error ->
                Hipster.e(error, "Could not load page")
            })
        compositeDisposable.add(disposable)
    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, TrackableOffer>) {
        val disposable = getOfferSearchSingle(params.requestedLoadSize, floor(params.key.toDouble() / params.requestedLoadSize.toDouble()).toInt())
            .subscribeOn(schedulersProvider.io)
            .subscribe({ embeddedData ->
                val nextPage = if (floor(params.key.toDouble() / params.requestedLoadSize.toDouble()).toInt() * params.requestedLoadSize > 0) {
                    floor(params.key.toDouble() / params.requestedLoadSize.toDouble()).toInt() * params.requestedLoadSize
                } else {
                    null
                }
                val items = embeddedData.elements.map {
                    offersSearchMapper.map(it)
                }
                onMetadataReceived?.let { it(getOfferIds(items), getTagIds(embeddedData)) }
                callback.onResult(convertList(items), nextPage?.minus(1))
            }, { error ->
                Hipster.e(error, "Could not load page")
            })
        compositeDisposable.add(disposable)
    }

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, TrackableOffer>) {
        val disposable = getOfferSearchSingle(params.requestedLoadSize)
            .subscribeOn(schedulersProvider.io)
            .subscribe({ embeddedData ->
                val items = embeddedData.elements.map {
                    offersSearchMapper.map(it)
                }
                onMetadataReceived?.let { it(getOfferIds(items), getTagIds(embeddedData)) }
                // The first page is always page 0 at position 0, and totalElements is the total
                // count. A short page gives no next key; otherwise the next key is the received
                // element count, e.g. 60, which loadAfter divides by its own load size.
                callback.onResult(convertList(items), 0, embeddedData.totalElements, null, if(embeddedData.elements.size < params.requestedLoadSize) null else embeddedData.elements.size)
            }, { error ->
                Hipster.e(error, "Could not load initial page")
            })
        compositeDisposable.add(disposable)
    }
}
