/*
 * Loads offers through Store5 stores that wrap BrochureRepository calls: brochure offer lists,
 * single offers, offers near a location, personalised offers and search pages. Brochure lists and
 * single offers are backed by the two LruCaches below. The other three stores keep results only in
 * memory, with a size limit and a one-minute expiry after write. The brochure-list writer, the
 * location fetcher and the search fetcher all copy each offer they see into offerCache, so
 * offerFlow can later answer from it without a network call. Public methods wrap each store read
 * in runCatching and return a Result.
 */
package app.offers

import api.BrochureRepository
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.Offer
import app.brochure9.OfferContext
import app.brochure9.OfferId
import androidx.collection.LruCache
import analytics.ScreenName
import com.taltatia.common.cache.CacheManager
import experiments2.NewExperimentsFilter
import app.logging.Logger
import offers.model.OffersWithMetadata
import offers.model.TrackableOffer
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get
import kotlin.time.Duration.Companion.minutes

/**
 * cacheManager is not kept as a property; it is only used in init to register the listener that
 * clears the stores.
 */
class OffersRepository(
    cacheManager: CacheManager,
    private val destinationsApi: BrochureRepository,
    private val processExperimentsUseCase: NewExperimentsFilter,
) {
    /**
     * Chooses the endpoint personalisedOffersFlow calls and which placement is attached to the
     * returned offers.
     */
    enum class RequestType {
        Shelf, DaldaBex
    }

    /**
     * Cache key for personalisedOffersFlow; data class equality compares all four fields, so a
     * change in any of them gives a separate entry.
     */
    private data class PersonalisedOffersRequest(
        val brochureId: BrochureId,
        val requestType: RequestType,
        val size: Int,
        val placement: AdPlacement,
    )

    /**
     * Cache key for searchResultsFlow; page, pageSize and sorting are part of equality, so page 1
     * and page 2 of the same query are cached and expire separately.
     */
    private data class OffersSearchRequest(
        val query: String,
        val fieldQuery: String?,
        val latitude: Double,
        val longitude: Double,
        val sorting: String?,
        val source: String,
        val pageSize: Int,
        val page: Int
    )

    /**
     * Cache key compared by exact Double values, so coordinates that differ only in a late decimal
     * place miss the cache and fetch again.
     */
    private data class OfferShelfLocation(val latitude: Double, val longitude: Double)

    /**
     * Holds up to 20 brochures' offer lists and backs solveRioFlow.
     */
    private val solveRioCache = LruCache<BrochureId, List<Offer>>(20)
    /**
     * Up to 500 offers keyed by id; offerFlow reads it, and the other stores' writers and fetchers
     * fill it.
     */
    private val offerCache = LruCache<OfferId, Offer>(500)

    /**
     * The lambda reads the store properties only when it runs; they are assigned by the
     * initializers that follow this block.
     */
    init {
        // Drop every cached result when the cache manager asks for it
        cacheManager.addListener {
            // For the two stores with a source of truth, clearing also reaches its deleteAll,
            // which empties solveRioCache and offerCache.
            solveRioFlow.clear()
            offerFlow.clear()
            personalisedOffersFlow.clear()
            searchResultsFlow.clear()
            shelfLocationOffersFlow.clear()
        }
    }

    /**
     * A get is answered from solveRioCache when it holds the brochure; otherwise the fetcher's
     * list is passed to the writer before it is returned.
     */
    private val solveRioFlow = StoreBuilder
        .from<BrochureId, List<Offer>, List<Offer>>(
            fetcher = Fetcher.of { brochureId ->
                destinationsApi.fetchAllSolveRio(brochureId.stringId)
            },
            sourceOfTruth = SourceOfTruth.of(
                nonFlowReader = { brochureId -> solveRioCache.get(brochureId) },
                writer = { brochureId, offers ->
                    solveRioCache.put(brochureId, offers)
                    // update entries in offer cache
                    offers.forEach { offercontext ->
                        val offerId = offercontext.offerContext.offerId
                        // A brochure with 30 offers adds 30 entries here; once 500 are held, the
                        // least recently used offers are evicted.
                        offerCache.put(offerId, offercontext)
                    }
                },
                delete = { brochureId -> solveRioCache.remove(brochureId) },
                deleteAll = { solveRioCache.evictAll() },
            )
        )
        .build()

    /**
     * A null from fetchBrochure becomes an IllegalArgumentException, which the runCatching in
     * updateOfferContext turns into a failed Result.
     */
    private val offerFlow = StoreBuilder
        .from<OfferId, Offer, Offer>(
            fetcher = Fetcher.of { offerId ->
                destinationsApi.fetchBrochure(offerId.stringId)
                    ?: throw IllegalArgumentException(
                        "Could not deserialize offer $offerId"
                    )
            },
            sourceOfTruth = SourceOfTruth.of(
                nonFlowReader = { offerId -> offerCache.get(offerId) },
                writer = { offerId, offer -> offerCache.put(offerId, offer) },
                delete = { offerId -> offerCache.remove(offerId) },
                deleteAll = { offerCache.evictAll() },
            )
        )
        .build()

    /**
     * Has no source of truth, so results live only in the memory cache: at most 10 locations, each
     * kept for one minute after it is written.
     */
    private val shelfLocationOffersFlow = StoreBuilder
        .from<OfferShelfLocation, List<Offer>>(
            fetcher = Fetcher.of { location ->
                val offers = destinationsApi.fetchNearbyBrochures(location.latitude, location.longitude)
                // The offers are written to offerCache here because this store has no writer that
                // could do it.
                offers.forEach { offercontext ->
                    val offerId = offercontext.offerContext.offerId
                    offerCache.put(offerId, offercontext)
                }

                offers
            },
        )
        .cachePolicy(
            MemoryPolicy.builder<Any, Any>()
                .setMaxSize(10)
                .setExpireAfterWrite(1.minutes)
                .build()
        )
        .build()

    private val personalisedOffersFlow = StoreBuilder
        .from<PersonalisedOffersRequest, List<TrackableOffer>>(
            fetcher = Fetcher.of { request ->
                val response = when (request.requestType) {
                    // Shelf requests ignore size, so two Shelf requests that differ only in size
                    // fetch the same data twice.
                    RequestType.Shelf -> destinationsApi.fetchSolveRio(request.brochureId.stringId)
                    // size is only sent for DaldaBex. For Shelf it still splits cache entries.
                    RequestType.DaldaBex -> destinationsApi.fetchBrochureCatalog(request.brochureId.stringId, request.size)
                }

                // Runs only when the response carries an experiment; the filter's return value is
                // not used, so the call matters only for what it does.
                response.experiment?.let {
                    processExperimentsUseCase.filterNewExperiments(
                        providerName = it.providerName,
                        experiments = listOf(it)
                    )
                }

                // Every offer is wrapped with the OfferCard format and the SearchResults screen
                // name, whatever the request type.
                response.offers.map {
                    TrackableOffer(
                        parentOffer = it,
                        placement = when (request.requestType) {
                            // The caller's placement only applies to Shelf. It is still part of
                            // the cache key, so DaldaBex requests that differ only in
                            // placement are fetched and cached separately.
                            RequestType.Shelf -> request.placement
                            RequestType.DaldaBex -> AdPlacement.daldaBexBv
                        },
                        format = AdFormat.OfferCard,
                        featureName = ScreenName.SearchResults,
                    )
                }
            },
        )
        .cachePolicy(
            MemoryPolicy.builder<Any, Any>()
                .setMaxSize(500)
                .setExpireAfterWrite(1.minutes)
                .build()
        )
        .build()

    private val searchResultsFlow =
        StoreBuilder
            .from<OffersSearchRequest, OffersWithMetadata>(
                fetcher = Fetcher.of { request ->
                    val response = if (request.source != "shopping_planner_search_results") {
                        // Any source other than the shopping planner string takes this path, and
                        // only this call receives sorting.
                        destinationsApi.searchOffers(
                            query = request.query,
                            latitude = request.latitude,
                            longitude = request.longitude,
                            fieldQuery = request.fieldQuery.orEmpty(),
                            pageSize = request.pageSize,
                            page = request.page,
                            sorting = request.sorting
                        )
                    } else {
                        // Sorting is not passed for shopping planner searches
                        destinationsApi.searchOffersPage(
                            query = request.query,
                            lat = request.latitude,
                            lng = request.longitude,
                            fieldQuery = request.fieldQuery.orEmpty(),
                            pageSize = request.pageSize,
                            page = request.page,
                        )
                    }

                    // Uses the same source string test as the endpoint choice, so the placement
                    // always matches the endpoint that was called.
                    val placement = if (request.source == "shopping_planner_search_results") {
                        AdPlacement.shoppingPlanner
                    } else {
                        AdPlacement.searchResults
                    }
                    // Ids are kept in response order beside the wrapped offers, so both lists
                    // share the same indexes.
                    val offerIds = response.content.map {
                        it.offerContext.offerId
                    }
                    val offers = response.content.map {
                        val offerId = it.offerContext.offerId
                        // Each search hit also refreshes offerCache, replacing any older copy of
                        // that offer.
                        offerCache.put(offerId, it)
                        TrackableOffer(
                            parentOffer = it,
                            placement = placement,
                            format = AdFormat.OfferCard,
                            featureName = ScreenName.SearchResults,
                        )
                    }
                    OffersWithMetadata(offerIds, response.tagIds, offers, response.suggestions, response.hasEntities)
                },
            )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setMaxSize(500)
                    .setExpireAfterWrite(1.minutes)
                    .build()
            )
            .build()

    /**
     * Only personalised offers are dropped; the other stores keep their data until they expire or
     * the cache manager clears them.
     */
    suspend fun refresh() {
        personalisedOffersFlow.clear()
    }

    /**
     * Served from solveRioCache when the brochure is there; otherwise fetched. Network or parsing
     * errors come back as a failed Result instead of being thrown.
     */
    suspend fun loadSolveRio(brochureId: BrochureId): Result<List<Offer>> {
        return runCatching { solveRioFlow.get(brochureId) }
    }

    suspend fun loadPersonalisedOffers(
        brochureId: BrochureId,
        requestType: RequestType,
        size: Int,
        placement: AdPlacement,
    ): Result<List<TrackableOffer>> {
        return runCatching {
            Logger.debug("PremiumLoad - loading personalised offers for $brochureId - $requestType")

            val request = PersonalisedOffersRequest(brochureId, requestType, size, placement)
            // Two calls with the same four arguments within a minute share a single fetch.
            val offers = personalisedOffersFlow.get(request)
            // An empty list is evicted, so the next call fetches again instead of getting the
            // empty result back for the next minute.
            if (offers.isEmpty()) {
                personalisedOffersFlow.clear(request)
            }
            offers
        }
    }

    /**
     * The map step runs only on success, so a failed fetch is returned unchanged.
     */
    suspend fun updateOfferContext(offerContext: OfferContext): Result<Offer> {
        return runCatching {
            val offerId = offerContext.offerId
            offerFlow.get(offerId)
        }.map { offer ->
            // The cached offer takes over the requested context if it differs
            val isNeededToUpdateCard = offer.offerContext != offerContext
            if (isNeededToUpdateCard) offer.copy(offerContext = offerContext) else offer
        }
    }

    suspend fun searchOffers(
        query: String,
        fieldQuery: String?,
        latitude: Double,
        longitude: Double,
        sorting: String?,
        source: String,
        pageSize: Int,
        page: Int,
    ): Result<OffersWithMetadata> {
        return runCatching {
            // All eight arguments form the key, so any difference, including source, gives a
            // separate cache entry.
            searchResultsFlow.get(OffersSearchRequest(query, fieldQuery, latitude, longitude, sorting, source, pageSize, page))
        }
    }

    suspend fun loadShelfOffers(latitude: Double, longitude: Double): Result<List<Offer>> {
        // Failures from fetchNearbyBrochures come back as a failed Result; successful results are
        // cached for one minute per exact coordinate pair.
        return runCatching { shelfLocationOffersFlow.get(OfferShelfLocation(latitude, longitude)) }
    }

    companion object
}
