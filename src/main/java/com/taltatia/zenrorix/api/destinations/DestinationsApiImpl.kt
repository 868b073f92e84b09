package com.taltatia.zenrorix.api.destinations

import com.taltatia.api.content.model.hal.Page
import com.taltatia.common.caching.CacheAndForwardFunction
import com.taltatia.common.caching.CacheKeyBuilder
import com.taltatia.common.caching.CacheUtils
import com.taltatia.common.caching.NetworkResponseCache
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.log.Hipster
import com.taltatia.api.destinations.data.model.categories.CategoriesApiResponseV2
import com.taltatia.zenrorix.api.destinations.interests.model.InterestNetworkModel
import com.taltatia.zenrorix.api.destinations.model.BrochureDetail
import com.taltatia.zenrorix.api.destinations.model.OfferPremiumResponseV2
import com.taltatia.zenrorix.api.destinations.response.BrochureSearchApiResponse
import com.taltatia.zenrorix.api.destinations.response.OfferSuggestionsResponse
import com.taltatia.zenrorix.api.destinations.response.SearchSuggestionsResponse
import com.taltatia.zenrorix.api.destinations.response.SeasonalShelfApiResponse
import com.taltatia.zenrorix.api.destinations.response.SuggestedPublisherApiResponse
import com.taltatia.zenrorix.api.destinations.search.response.OffersSearchResponseV2
import com.taltatia.zenrorix.api.destinations.shelf.model.UserState
import com.taltatia.zenrorix.api.destinations.shelf.request.ShelfRequest
import com.taltatia.zenrorix.api.destinations.shelf.response.SeasonalShelfNetworkResponse
import com.taltatia.zenrorix.api.destinations.shelf.response.ShelfNetworkResponseV2
import com.taltatia.zenrorix.api.destinations.shelf.response.ShelfNetworkResponseV3
import com.taltatia.zenrorix.api.destinations.similarbrochures.response.SimilarBrochureResponseV2
import com.taltatia.zenrorix.api.portal.response.ShelfNetworkResponse
import com.taltatia.zenrorix.api.v2.model.OfferNetworkModel
import com.taltatia.zenrorix.repository.scoring.ScoringModelRepository

import h.c.c.k_2

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Three endpoints are backed by in-memory caches keyed by rounded coordinates: the shelf,
 * categories V2 and similar brochures. Those caches, and the V3 shelf cache-control flag, live as
 * long as this instance. Other calls go straight to the service.
 */
@ApplicationScope
class DestinationsApiImpl(
    private val scoringModelStore: ScoringModelRepository,
    private val responseCacheShelf: NetworkResponseCache<String, ShelfNetworkResponse>,
    private val responseCacheLastPageV2: NetworkResponseCache<String, SimilarBrochureResponseV2>,
    private val responseCacheCategoriesV2: NetworkResponseCache<String, CategoriesApiResponseV2>,
    private val service: DestinationsApiRetroService,
    private val serviceWithCache: DestinationsApiRetroService
) : DestinationsApi {

    /**
     * Stays null until a V3 shelf response arrives. After that it is "no-cache" if that response
     * had no contents, and null otherwise. It is kept on the instance, so every caller of
     * getShelfContentFromCacheV3 reads and writes the same value.
     */
    private var shelfCacheControl: String? = null

    /**
     * Converts an optional sectorFilter param into a query param map
     */
    private fun toOptionalArgs(sectorFilter: String?): Map<String, String> {
        // At most one entry is ever put in, hence capacity 1. A null or empty filter yields an
        // empty map, not a blank sectorFilter parameter.
        val optionalArgs = HashMap<String, String>(1)

        if (!sectorFilter.isNullOrEmpty()) {
            optionalArgs["sectorFilter"] = sectorFilter
        }

        return optionalArgs
    }

    /**
     * @param brochureId The selected brochure ID
     *
     * @return A [BrochureDetail] object
     */
    override fun getQuameBexMetadata(brochureId: Long): Single<BrochureDetail> = service.getQuameBexMetadata(brochureId)

    /**
     * @param query             The search term query. The search term should be an unencoded string.
     *                          It is URL encoded by retrofit.
     * @param latitude          The latitude of the current geo location.
     * @param longitude         The longitude of the current geo location.
     * @param radius            The radius (in meters) of where to search from.
     *
     * @return groups of brochures affected by the search query.
     */
    override fun getBrochuresSearchByQueryResult(
        query: String,
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Single<BrochureSearchApiResponse> {
        // Both options are fixed for every call. The shopping planner search below sends "android"
        // and "mobile" instead.
        val ip = "iphone"
        val projection = "web"
        val options = mapOf(
            "device" to ip,
            "projection" to projection
        )

        return service.getBrochuresSearchByQueryResult(query, latitude, longitude, radius, options)
    }

    /**
     * @param query     The search term query. The search term should be an unencoded string.
     *                  It is URL encoded by retrofit.
     * @param latitude  The latitude of the current geo location.
     * @param longitude The longitude of the current geo location.
     * @param radius    The radius (in meters) of where to search from.
     *
     * @return groups of brochures affected by the search query.
     */
    override fun getBrochuresFromShoppingPlannerSearch(
        query: String,
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Single<BrochureSearchApiResponse> {
        val platform = "android"
        val projection = "mobile"

        val options = mapOf(
            "device" to platform,
            "projection" to projection,
        )

        return service.getBrochuresSearchFromShoppingPlanner(
            query,
            latitude,
            longitude,
            radius,
            options
        )
    }

    /**
     * @param query      A search term that identifies the item the user searched for.
     * @param latitude   The latitude of the current geo location.
     * @param longitude  The longitude of the current geo location.
     * @return The search suggestions from a given search term.
     */
    override fun getSearchSuggestions(
        query: String,
        latitude: Double,
        longitude: Double,
        sectorFilter: String?,
        distance: Int?,
        start: Int,
        sortBy: String?
    ): Single<SearchSuggestionsResponse> = service.getSearchSuggestions(
        searchTerm = query,
        latitude = latitude,
        longitude = longitude,
        sectorFilter = sectorFilter,
        interestQueryIdentifier = "offer",
        distance = distance,
        start = start,
        sortBy = sortBy
    )

    /**
     * @param query   The keyword to search by
     * @param latitude  The latitude of the current geo location.
     * @param longitude The longitude of the current geo location.
     * @param sectorFilter Comma separated list of sector IDs.
     * @param limit The number of results returned in one page.
     * @param start The page offset.
     * @param sortBy Fields which the results should be sorted by.
     * @return The offers search results from a given search term.
     */
    override fun getOffersSearchResults(
        query: String,
        latitude: Double,
        longitude: Double,
        sectorFilter: String?,
        limit: Int?,
        start: Int,
        sortBy: String?
    ): Single<OffersSearchResponseV2> =
        service.getOffersSearch(
            query = query,
            latitude = latitude,
            longitude = longitude,
            sectorFilter = sectorFilter,
            interestQueryIdentifier = "offer",
            limit = limit,
            start = start,
            sortBy = sortBy
        )

    /**
     * @param query   The keyword to search by
     * @param latitude  The latitude of the current geo location.
     * @param longitude The longitude of the current geo location.
     * @param sectorFilter Comma separated list of sector IDs.
     * @param limit The number of results returned in one page.
     * @param start The page offset.
     * @param sortBy Fields which the results should be sorted by.
     * @return The offer search results from a given search term for ShoppingPlanner.
     */
    override fun getShoppingPlannerOfferSearchResults(
        query: String,
        latitude: Double,
        longitude: Double,
        sectorFilter: String?,
        limit: Int?,
        start: Int?,
        sortBy: String?
    ): Single<OffersSearchResponseV2> =
        service.getShoppingPlannerOfferSearchResults(
            query = query,
            latitude = latitude,
            longitude = longitude,
            sectorFilter = sectorFilter,
            limit = limit,
            interestQueryIdentifier = "offer",
            start = start,
            sortBy = sortBy
        )

    /**
     * Get content for shelf based on cache key
     *
     * @param sortingQuery      The sorting query for shelf call
     * @param deviceType        Type of device inquired
     * @param latitude          Latitude used in search
     * @param longitude         Longitude used in search
     * @param searchRadius      Search radius to use for query
     * @param filterSectorIds   Used sectors to filter out
     *
     * @return The response data as an observable
     */
    override fun getShelfBrochures(
        sortingQuery: String,
        deviceType: String,
        latitude: Double,
        longitude: Double,
        searchRadius: Double,
        filterSectorIds: String?
    ): Single<ShelfNetworkResponse> {

        // setup optional args for backend
        val optionalArgs = HashMap<String, String>(toOptionalArgs(filterSectorIds))

        // lookup observable from memory cache
        val cacheKey = sortingQuery.buildCacheKey(
            CacheKeyBuilder(),
            subQuery = searchRadius.toString(),
            latitude = latitude,
            longitude = longitude,
            filterSectorIds = filterSectorIds
        )

        // A hit returns the stored response and makes no request. deviceType is not part of the
        // key, so calls that differ only in it share an entry.
        if (CacheUtils.containsItem(responseCacheShelf, cacheKey)) {
            return Single.just(responseCacheShelf[cacheKey])
        }

        // create request and map it to cacheable observer
        return service.getShelfBrochures(
            sortingQuery,
            latitude,
            longitude,
            searchRadius,
            200,
            deviceType,
            optionalArgs
        )
            .map(CacheAndForwardFunction(responseCacheShelf, cacheKey))
            .doOnSuccess { response ->
                val brochureCount = response.brochures.size
            }
            .doOnSuccess {
                // Runs only after a network success. A cache hit returns earlier and does not log.
                Hipster.d("Shelf loaded from api.")
            }
    }

    /**
     * Get categories with enriched data
     *
     * @param deviceType    Used to know wether to display phone or tablet assets
     * @param deviceId      Used to compare A/B test ids agains the server settings
     * @param latitude      Used for A/B test search
     * @param longitude     Same as [latitude]
     * @param radius        Same as [latitude]
     *
     * @return The array of categories
     */
    override fun getCategoriesV2(
        deviceType: String,
        deviceId: String,
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Single<CategoriesApiResponseV2> {
        // lookup observable from memory cache
        val cacheKey = CacheKeyBuilder()
            .append("%.4f", latitude)
            .append("%.4f", longitude)
            .build()

        // The key holds only the rounded latitude and longitude. Calls with another deviceType,
        // deviceId or radius at the same spot get the cached categories.
        if (CacheUtils.containsItem(responseCacheCategoriesV2, cacheKey)) {
            return Single.just(responseCacheCategoriesV2[cacheKey]!!)
        }

        val request = service.getCategoriesV2(
            deviceType = deviceType,
            deviceId = deviceId,
            latitude = latitude,
            longitude = longitude,
            radius = radius
        )

        // The response passes through CacheAndForwardFunction under the same key checked above.
        // firstOrError turns the stream into a Single: it keeps the first item and fails if the
        // stream completes without one.
        return request
            .map(CacheAndForwardFunction(responseCacheCategoriesV2, cacheKey))
            .firstOrError()
    }

    /**
     * Get similar brochure previews
     *
     * @param brochureId These ids will be used to deliver similar previews
     * @param latitude   Used to filter out too far away brochures.
     * @param longitude  Same as [latitude]
     *
     * @return Observable response data as an observable
     */
    override fun getSimilarBrochurePreviews(
        brochureId: Long,
        latitude: Double,
        longitude: Double
    ): Flowable<SimilarBrochureResponseV2> {
        // lookup observable from memory cache
        val cacheKey = brochureId.buildCacheKey(CacheKeyBuilder(), latitude, longitude)

        // The key is the brochure id followed by the rounded coordinates, so one brochure seen
        // from two nearby spots may share an entry.
        if (CacheUtils.containsItem(responseCacheLastPageV2, cacheKey)) {
            return Flowable.just(responseCacheLastPageV2[cacheKey]!!)
        }

        // create request and map it to cacheable observer
        return service.getSimilarBrochuresV2(
            latitude,
            longitude,
            brochureId,
            "android"
        ).map(
            CacheAndForwardFunction(
                responseCacheLastPageV2,
                cacheKey
            )
        )
    }

    /**
     * Trigger the brochure widget from seasonal shelf
     *
     * @param latitude  The latitude of user's current position
     * @param longitude The longitude of user's current position
     * @param radius    The search distance from the user's position
     *
     * @return the list of brochures relavant to user
     */
    override fun getSeasonalShelfBrochures(
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Single<SeasonalShelfNetworkResponse> {
        return service.getSeasonalShelfBrochures(latitude, longitude, radius)
    }

    /**
     * Retrieve seasonal shelf content from backend
     *
     * @param query             The sorting query for shelf call
     * @param latitude          Latitude used in search
     * @param longitude         Longitude used in search
     * @param radius            Search radius to use for query
     * @param deviceType        Type of device inquired
     *
     * @return A seasonal shelf response
     */
    override fun getSeasonalShelf(
        query: String,
        latitude: Double,
        longitude: Double,
        radius: Double,
        deviceType: String
    ): Single<SeasonalShelfApiResponse> {
        return service.getSeasonalShelf(query, latitude, longitude, radius, deviceType)
    }

    /**
     * Retrieve themed shelf content from backend (based on backend query response)
     *
     * @param query             The sorting query for shelf call
     * @param latitude          Latitude used in search
     * @param longitude         Longitude used in search
     *
     * @return A seasonal shelf response
     */
    override fun getThemedShelf(
        query: String,
        latitude: Double,
        longitude: Double
    ): Single<SeasonalShelfApiResponse> {
        return service.getThemedShelfV2(query, latitude, longitude)
    }

    /**
     * Get all available interests
     *
     * @return A list of interests
     */
    override fun getInterests(): Single<List<InterestNetworkModel>> {
        // Only the interests list is handed on; the rest of the response is dropped.
        return service.getInterests().map { it.interests }
    }

    /**
     * @param latitude Current latitude of the user
     * @param longitude Current longitude of the user
     *
     * @return The latest offer suggestions
     */
    override fun getOfferSuggestions(
        latitude: Double,
        longitude: Double
    ): Single<Page<OfferNetworkModel>> {

        val optionalArgs: MutableMap<String, String> = LinkedHashMap()

        // The scoring values are copied only when the store returns a non-null, non-empty map.
        // Otherwise the request goes out with no extra arguments. LinkedHashMap keeps the store's
        // order.
        val scoringHeaderParams = scoringModelStore.generateKeyValueStore()
        scoringHeaderParams?.takeIf { it.isNotEmpty() }?.let { optionalArgs.putAll(it) }

        return service.getOfferSuggestions(latitude, longitude, optionalArgs)
    }

    /**
     * @param latitude Current latitude of the user
     * @param longitude Current longitude of the user
     *
     * @return The latest offer suggestions for the offer panel with json api
     */
    override fun getOfferSuggestionsV2(
        latitude: Double,
        longitude: Double
    ): Single<OfferSuggestionsResponse> {
        val optionalArgs: MutableMap<String, String> = LinkedHashMap()

        // Same scoring handling as getOfferSuggestions.
        val scoringHeaderParams = scoringModelStore.generateKeyValueStore()
        scoringHeaderParams?.takeIf { it.isNotEmpty() }?.let { optionalArgs.putAll(it) }

        return service.getOfferSuggestionsV2(latitude, longitude, optionalArgs)
    }

    /**
     * @param userId The logged in user's id
     * @param limit Amount of offers to fetch
     * @param offset Offset for paginated results
     *
     * @return The latests suggested offers based of the current user's activity
     */
    override fun getPersonalisedOffers(
        userId: Long,
        limit: Int?,
        offset: Int?
    ): Single<Page<OfferNetworkModel>> {
        val optionalArgs: MutableMap<String, String> = LinkedHashMap()

        // Same scoring handling as getOfferSuggestions. limit and offset are passed through as
        // given, including null.
        val scoringHeaderParams = scoringModelStore.generateKeyValueStore()
        scoringHeaderParams?.takeIf { it.isNotEmpty() }?.let { optionalArgs.putAll(it) }

        return service.getPersonalisedOffers(
            userId,
            limit,
            offset,
            optionalArgs
        )
    }

    override fun getPersonalisedOffersV2(
        userId: Long
    ): Single<OfferPremiumResponseV2> {
        return service.getPersonalisedOffersV2(userId)
    }

    override suspend fun getSyteLor(latitude: Double, longitude: Double, filterSectorIds: String?): SuggestedPublisherApiResponse {
        return service.getSyteLor(latitude, longitude, filterSectorIds)
    }

    override fun getShelfContentFromCacheV3(
        sortingQuery: String,
        latitude: Double,
        longitude: Double,
        useCache: Boolean,
        userState: UserState
    ): Single<ShelfNetworkResponseV3> {
        // The first argument carries the cache control for this request. With useCache it is
        // whatever the previous response left in shelfCacheControl; without it, it is always
        // "no-cache". This is the only call that goes through serviceWithCache.
        return serviceWithCache.getShelfContentV3(
            if (useCache) {
                // Null sets no cache directive of its own. It is "no-cache" only when the last
                // successful call returned an empty shelf.
                shelfCacheControl
            } else {
                "no-cache"
            },
            ShelfRequest(
                latitude = latitude,
                longitude = longitude,
                sorting = sortingQuery,
                userState = userState,
            )
        ).doOnSuccess {
            // an empty shelf must not be served from cache on the next call
            shelfCacheControl = if (it.embedded.contents.isEmpty()) {
                "no-cache"
            } else {
                // A non-empty response clears the flag, so the next call with useCache may be
                // answered from cache again.
                null
            }
        }
    }

    override fun getDaldaBexSimilarBrochures(
        brochureId: Long,
        latitude: Double,
        longitude: Double
    ): Flowable<SimilarBrochureResponseV2> {
        return service.getDaldaBexSimilarBrochures(
            latitude,
            longitude,
            brochureId
        )
    }

    private fun logResponse(
        sortingQuery: String,
        latitude: Double,
        longitude: Double,
        filterSectorIds: String?,
        response: ShelfNetworkResponseV2
    ) {
        // Starts true, so an empty contents list counts as all having an ad format and nothing is
        // logged.
        var hasAllAdsFormat = true
        for (content in response.embedded.contents) {
            // A null content, or one with a null or empty adFormat, ends the scan. One such entry
            // is enough to trigger the log.
            hasAllAdsFormat = !content?.adFormat.isNullOrEmpty()
            if (!hasAllAdsFormat) break
        }
        // Logs the request inputs and the whole response only when some content lacks an ad
        // format. A missing filter is printed as an empty string.
        if (!hasAllAdsFormat) {
            Hipster.e(
                "sortingQuery: $sortingQuery\n" +
                    ", latitude: $latitude\n" +
                    ", longitude: $longitude" +
                    ", filterSectorIds: ${(filterSectorIds ?: "")}" +
                    ", response: ${k_2().a(response)}"
            )
                .send()
        }
    }

    /**
     * Builds the key in this order: receiver, subQuery, latitude, longitude, then filterSectorIds.
     * Coordinates are rounded to four decimals, so 52.520008 and 52.520041 both become "52.5200"
     * and share one entry.
     */
    private fun String.buildCacheKey(cacheKeyBuilder: CacheKeyBuilder, subQuery: String? = null, latitude: Double, longitude: Double, filterSectorIds: String?): String {
        val cacheKeyRaw = cacheKeyBuilder.append(this)
            .append(subQuery)
            .append("%.4f", latitude)
            .append("%.4f", longitude)
        // The sector filter is appended only when it has content, so a null filter and an empty
        // one produce the same key.
        if (!filterSectorIds.isNullOrEmpty())
            cacheKeyRaw.append(filterSectorIds)
        return cacheKeyRaw.build()
    }

    /**
     * Same coordinate rounding as the String variant. There is no sector filter, because similar
     * brochure requests take none.
     */
    private fun Long.buildCacheKey(cacheKeyBuilder: CacheKeyBuilder, latitude: Double, longitude: Double): String {
        return cacheKeyBuilder.append(this.toString())
            .append("%.4f", latitude)
            .append("%.4f", longitude)
            .build()
    }
}
