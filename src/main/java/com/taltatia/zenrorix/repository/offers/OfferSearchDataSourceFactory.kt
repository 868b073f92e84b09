/*
 * Builds OfferSearchDataSource instances for Paging, each with the same fixed search parameters.
 * The Paging library calls create for the first list and again after every invalidation. Each
 * refresh therefore repeats the same query from offset 0 and shares the same mappers and metadata
 * callback.
 */
package com.taltatia.zenrorix.repository.offers

import com.taltatia.api.destinations.data.DestinationsApi
import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.zenrorix.rx.SchedulersProvider

import androidx.paging.DataSource

/**
 * Factory for the data source used in the offer search result.
 * DataSource provides the data to the paged list on demand
 */
class OfferSearchDataSourceFactory(
    private val query: String,
    private val fieldQuery: String?,
    private val latitude: Double,
    private val longitude: Double,
    private val sorting: String? = null,
    private val schedulersProvider: SchedulersProvider,
    private val destinationsApi: DestinationsApi,
    private val offersSearchMapper: OffersSearchMapper,
    private val offerNetworkTrackableOfferMapper: OfferNetworkTrackableOfferMapper,
    private val source: String? = null,
    private val onMetadataReceived: ((offerIds: List<String>, tagIds: List<Int>) -> Unit)? = null
) : DataSource.Factory<Int, TrackableOffer>() {

    override fun create(): DataSource<Int, TrackableOffer> {

        // The arguments are positional and follow the data source's own order, in which
        // destinationsApi comes before schedulersProvider, unlike this constructor.
        return OfferSearchDataSource(
            query,
            fieldQuery,
            latitude,
            longitude,
            sorting,
            destinationsApi,
            schedulersProvider,
            offersSearchMapper,
            offerNetworkTrackableOfferMapper,
            source,
            onMetadataReceived
        )
    }
}
