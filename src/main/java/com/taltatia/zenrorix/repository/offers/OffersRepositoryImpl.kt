/*
 * Fetches offers from DestinationsApi as Rx Singles and turns the network models into
 * TrackableOffer lists, using three in-memory LRU caches. The search and suggestion methods each
 * run the response through a mapper. Where a method filters containers, it keeps a single
 * container per offer: the first one for search results, and the one matching the brochure for
 * personalised offers. The two count methods ask for one element per page and cache only
 * totalElements, keyed by the query string alone. Personalised results are cached per brochure id
 * for 60 seconds, shared by both loader versions, and clearPersonalisedOffersCache wipes that
 * cache.
 */
package com.taltatia.zenrorix.repository.offers

import android.util.LruCache
import com.taltatia.api.destinations.data.DestinationsApi
import com.taltatia.zenrorix.repository.brochure_search.mapper.OfferSuggestionContentsMapper
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository
import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.zenrorix.rx.SchedulersProvider
import androidx.paging.DataSource
import io.reactivex.Observable
import io.reactivex.Single

class OffersRepositoryImpl(
    private val destinationsApi: DestinationsApi,
    private val experimentsRepository: ExperimentsRepository,
    private val searchSuggestionMapper: SearchSuggestionMapper,
    private val offerNetworkTrackableOfferMapper: OfferNetworkTrackableOfferMapper,
    private val offersSearchMapper: OffersSearchMapper,
    private val offerSuggestionContentsMapper: OfferSuggestionContentsMapper,
    private val offerNetworkOfferMapperV2: OfferNetworkOfferMapperV2,
) : OffersRepository {

    companion object {
        /**
         * Maximum number of entries, since LruCache counts each entry as size 1 unless sizeOf is
         * overridden.
         */
        private const val OFFERS_CACHE_SIZE = 500
        /**
         * Entry limit used by both search-count caches.
         */
        private const val OFFER_SEARCH_TERM_COUNT_CACHE = 200
        /**
         * Lifetime of a personalised cache entry in milliseconds, so 60 seconds.
         */
        private const val PERSONALISED_OFFER_CACHE_DURATION: Int = 60_000
    }

    /**
     * expirationTime is fixed when the item is built, so an item created at time 1,000,000 ms
     * stays valid until just before 1,060,000 ms.
     */
    private data class PersonalisedOfferCacheItem(
        val expirationTime: Long = System.currentTimeMillis() + PERSONALISED_OFFER_CACHE_DURATION,
        val offers: List<TrackableOffer>,
    )

    /**
     * Both loadBrochurePersonalisedOffers versions read and write this cache, so a result stored
     * by one version is served by the other.
     */
    private val brochurePersonalisedOffersCache = LruCache<Long, PersonalisedOfferCacheItem>(OFFERS_CACHE_SIZE)

    /**
     * Drops every entry at once, so the next personalised load for any brochure goes to the
     * network.
     */
    override fun clearPersonalisedOffersCache() {
        brochurePersonalisedOffersCache.evictAll()
    }

    /**
     * Holds no expiry, so a cached count stays until it is evicted by the LRU limit.
     */
    private val offerSearchTermCountCache = LruCache<String, Int>(OFFER_SEARCH_TERM_COUNT_CACHE)

    /**
     * Kept apart from the general count cache so a shopping planner count never comes back from a
     * general search for the same query, or the other way round.
     */
    private val offerSearchTermShoppingPlannerCache = LruCache<String, Int>(OFFER_SEARCH_TERM_COUNT_CACHE)

    /**
     * The cache is checked when the method is called rather than on subscription. Latitude,
     * longitude and fieldQuery are not part of the key, so a second call with the same query but
     * other coordinates returns the first count. A failed request puts nothing in the cache.
     */
    override fun getOfferCountForSearch(
        query: String,
        latitude: Double,
        longitude: Double,
        fieldQuery: String?
    ): Single<Int> {
        // serve from cache if possible
        offerSearchTermCountCache[query]?.let { count ->
            return Single.just(count)
        }

        // A page size of 1 keeps the response small, because only totalElements is read.
        return destinationsApi
            .getOffersSearchResults(
                query,
                latitude,
                longitude,
                fieldQuery,
                1
            )
            .map { it.totalElements }
            .doOnSuccess { offerSearchTermCountCache.put(query, it) }
    }

    /**
     * Offers whose containers are null or empty are dropped. Every other offer is passed on with
     * only its first container.
     */
    override fun getOfferSearchResults(
        query: String,
        latitude: Double,
        longitude: Double,
        fieldQuery: String?,
        pageSize: Int?
    ): Single<List<TrackableOffer>> {
        // The Single emits one page, so converting it to a Flowable and taking firstOrError yields
        // that page's mapped elements.
        return destinationsApi
            .getOffersSearchResults(
                query,
                latitude,
                longitude,
                fieldQuery,
                pageSize
            )
            .toFlowable()
            .map { page -> page.elements.map { offersSearchMapper.map(it) } }
            .firstOrError()
            .map { offers ->
                offers.mapNotNull { offer ->
                    val container = offer.containers?.firstOrNull()

                    container?.let {
                        offerNetworkTrackableOfferMapper.map(offer.copy(containers = listOf(container)))
                    }
                }
            }
    }

    /**
     * Builds a paging factory from the call arguments plus this repository's API and mappers. No
     * cache is involved here.
     */
    override fun getOfferSearchResultsDataSourceFactory(
        query: String,
        fieldQuery: String?,
        latitude: Double,
        longitude: Double,
        sorting: String?,
        schedulersProvider: SchedulersProvider,
        source: String?,
        onMetadataReceived: ((List<String>, List<Int>) -> Unit)?
    ): DataSource.Factory<Int, TrackableOffer> {
        return OfferSearchDataSourceFactory(
            query,
            fieldQuery,
            latitude,
            longitude,
            sorting,
            schedulersProvider,
            destinationsApi,
            offersSearchMapper,
            offerNetworkTrackableOfferMapper,
            source,
            onMetadataReceived,
        )
    }

    /**
     * Flattens the page's elements and collects them back into a list, then maps each one without
     * any container filtering.
     */
    override fun getOfferSuggestions(
        latitude: Double,
        longitude: Double,
        pageSize: Int?,
        page: Int?
    ): Single<List<TrackableOffer>> {
        return destinationsApi.getOfferSuggestions(latitude, longitude, pageSize, page)
            .flatMapObservable { Observable.fromIterable(it.elements) }
            .toList()
            .map { offers ->
                offers.mapNotNull { offerNetworkTrackableOfferMapper.map(it) }
            }
    }

    /**
     * The whole element list goes through offerSuggestionContentsMapper first, and only then is
     * each result mapped to a TrackableOffer.
     */
    override fun getOfferSuggestionsV2(
        latitude: Double,
        longitude: Double,
        pageSize: Int?,
        page: Int?
    ): Single<List<TrackableOffer>> {
        return destinationsApi.getOfferSuggestionsV2(latitude, longitude, pageSize, page)
            .flatMapObservable { Observable.fromIterable(it.elements) }
            .toList()
            .map { offerSuggestionContentsMapper.map(it) }
            .map { offers ->
                offers.mapNotNull { offer ->
                    offerNetworkTrackableOfferMapper.map(offer)
                }
            }
    }

    /**
     * Follows the same shape as getOfferSearchResults, but calls the suggestions endpoint and uses
     * searchSuggestionMapper, still keeping only the first container.
     */
    override fun getSearchSuggestionsV2(
        query: String,
        latitude: Double,
        longitude: Double,
        fieldQuery: String?,
        pageSize: Int?
    ): Single<List<TrackableOffer>> {

        return destinationsApi.getSearchSuggestions(
            query,
            latitude,
            longitude,
            fieldQuery,
            pageSize
        )
            .toFlowable()
            .map { page -> page.elements.map { searchSuggestionMapper.map(it) } }
            .firstOrError()
            .map { offers ->
                offers.mapNotNull { offer ->
                    val container = offer.containers?.firstOrNull()

                    container?.let {
                        offerNetworkTrackableOfferMapper.map(offer.copy(containers = listOf(container)))
                    }
                }
            }
    }

    /**
     * retry(2) resubscribes up to twice after an error, so a failing lookup makes up to three
     * requests before the error is passed on. The two null arguments are sent as given, and the
     * page size is 1.
     */
    override fun getShoppingPlannerOfferSearchCountV2(
        query: String,
        latitude: Double,
        longitude: Double
    ): Single<Int> {
        // serve from cache if possible
        offerSearchTermShoppingPlannerCache[query]?.let { count ->
            return Single.just(count)
        }

        return destinationsApi
            .getShoppingPlannerOfferSearchResults(
                query,
                latitude,
                longitude,
                null,
                null,
                1
            )
            .retry(2)
            .map { it.totalElements }
            .doOnSuccess { offerSearchTermShoppingPlannerCache.put(query, it) }
    }

    /**
     * Like getOfferSearchResults, but it calls the shopping planner endpoint with up to two
     * retries.
     */
    override fun getShoppingPlannerOfferSearchResults(
        query: String,
        latitude: Double,
        longitude: Double,
        fieldQuery: String?,
        pageSize: Int?
    ): Single<List<TrackableOffer>> {
        return destinationsApi
            .getShoppingPlannerOfferSearchResults(
                query = query,
                lat = latitude,
                lng = longitude,
                fieldQuery = fieldQuery,
                pageSize = pageSize
            )
            .retry(2)
            .toFlowable()
            .map { page -> page.elements.map { offersSearchMapper.map(it) } }
            .firstOrError()
            .map { offers ->
                offers.mapNotNull { offer ->
                    val container = offer.containers?.firstOrNull()

                    container?.let {
                        offerNetworkTrackableOfferMapper.map(offer.copy(containers = listOf(container)))
                    }
                }
            }
    }

    /**
     * A cached entry is used only if it has not expired and its list is not empty. For an entry
     * stored at t=0, a call at 59,999 ms is served from the cache, while a call at 60,000 ms
     * fetches again. An empty list is still cached after a fetch, but it is never served.
     */
    override fun loadBrochurePersonalisedOffers(brochureId: Long): Single<List<TrackableOffer>> {

        // serve from cache if possible
        brochurePersonalisedOffersCache[brochureId]?.let {
            if (System.currentTimeMillis() < it.expirationTime && it.offers.isNotEmpty()) {
                return Single.just(it.offers)
            }

        }

        // On success, the mapped list replaces any older entry for this brochure with a fresh
        // 60-second item.
        return destinationsApi
            .getPersonalisedOffers(brochureId)
            // register experiments reported in the response metadata
            .doOnSuccess {
                // Registers an experiment only when both the metadata and its experiment
                // information are present, and does so before any mapping.
                it.metadata?.experimentNetworkModelInformation?.also { experimentInfo ->
                    experimentsRepository.addExperiment(experimentInfo)
                }
            }
            .flatMapObservable { apiPage -> Observable.fromIterable(apiPage.elements) }
            .toList()
            .map { offers ->
                offers.mapNotNull { offer ->

                    val container = offer.containers?.firstOrNull { container -> container.legacyBrochureId == brochureId.toString() }

                    // Keeps the container whose legacyBrochureId equals the decimal string of
                    // brochureId, for example 42L matches "42". Offers with no matching container
                    // are dropped.
                    container?.let {
                        offerNetworkTrackableOfferMapper.map(offer.copy(containers = listOf(container)))
                    }
                }
            }
            .doOnSuccess { mappedOffers ->
                brochurePersonalisedOffersCache.put(
                    brochureId, PersonalisedOfferCacheItem(
                        offers = mappedOffers
                    )
                )
            }
    }

    /**
     * Unlike the first version, this one registers no experiments and maps each element with
     * offerNetworkOfferMapperV2 before filtering containers. It uses the same cache rules.
     */
    override fun loadBrochurePersonalisedOffersV2(brochureId: Long): Single<List<TrackableOffer>> {

        // serve from cache if possible
        brochurePersonalisedOffersCache[brochureId]?.let {
            if (System.currentTimeMillis() < it.expirationTime && it.offers.isNotEmpty()) {
                return Single.just(it.offers)
            }

        }

        return destinationsApi
            .getPersonalisedOffersV2(
                brochureId,
            )
            .flatMapObservable { apiPage -> Observable.fromIterable(apiPage.elements) }
            .map {
                // Maps per element inside the Observable, so the list collected next already holds
                // the converted offers.
                offerNetworkOfferMapperV2.map(it)
            }
            .toList()
            .map { offers ->
                offers.mapNotNull { offer ->

                    val container = offer.containers?.firstOrNull { container -> container.legacyBrochureId == brochureId.toString() }

                    // Same brochure-matching container filter as the first version.
                    container?.let {
                        offerNetworkTrackableOfferMapper.map(offer.copy(containers = listOf(container)))
                    }
                }
            }
            .doOnSuccess { mappedOffers ->
                brochurePersonalisedOffersCache.put(
                    brochureId, PersonalisedOfferCacheItem(
                        offers = mappedOffers
                    )
                )
            }
    }
}
