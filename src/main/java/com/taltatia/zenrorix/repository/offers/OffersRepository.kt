/*
 * Declares what callers can get from the offers repository. It offers one-shot Single lists of
 * TrackableOffer for search, suggestions and brochure-personalised offers, plus result counts and
 * a cache reset. Paged search comes as a DataSource.Factory instead of a list. Several calls also
 * exist in a V2-suffixed form.
 */
package com.taltatia.zenrorix.repository.offers

import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.zenrorix.rx.SchedulersProvider

import androidx.paging.DataSource

import io.reactivex.Single

/**
 * Interface for the repository for offers
 */
interface OffersRepository {
    fun getOfferSearchResults(query: String, latitude: Double, longitude: Double, fieldQuery: String?, pageSize: Int?): Single<List<TrackableOffer>>
    fun getOfferCountForSearch(query: String, latitude: Double, longitude: Double, fieldQuery: String? = null): Single<Int>
    fun getOfferSuggestions(latitude: Double, longitude: Double, pageSize: Int?, page: Int?): Single<List<TrackableOffer>>
    fun clearPersonalisedOffersCache()
    fun loadBrochurePersonalisedOffers(brochureId: Long): Single<List<TrackableOffer>>
    /**
     * Default arguments are fixed by the interface, and implementations cannot redeclare them, so
     * callers that omit sorting or onMetadataReceived pass null.
     */
    fun getOfferSearchResultsDataSourceFactory(
        query: String,
        fieldQuery: String?,
        latitude: Double,
        longitude: Double,
        sorting: String? = null,
        schedulersProvider: SchedulersProvider,
        source: String?,
        onMetadataReceived: ((offerIds: List<String>, tagIds: List<Int>) -> Unit)? = null
    ): DataSource.Factory<Int, TrackableOffer>

    fun getShoppingPlannerOfferSearchResults(
        query: String,
        latitude: Double,
        longitude: Double,
        fieldQuery: String?,
        pageSize: Int?,
    ): Single<List<TrackableOffer>>
    fun getShoppingPlannerOfferSearchCountV2(query: String, latitude: Double, longitude: Double): Single<Int>
    fun getOfferSuggestionsV2(latitude: Double, longitude: Double, pageSize: Int?, page: Int?): Single<List<TrackableOffer>>
    fun loadBrochurePersonalisedOffersV2(brochureId: Long): Single<List<TrackableOffer>>
    fun getSearchSuggestionsV2(query: String, latitude: Double, longitude: Double, fieldQuery: String?, pageSize: Int?): Single<List<TrackableOffer>>
}
