/*
 * Wraps the Retrofit service for the destinations endpoints, mostly passing arguments through and
 * adding fixed query values. Categories and similar-brochure previews are first looked up in
 * in-memory NetworkResponseCache instances keyed by rounded coordinates, and only a miss goes to
 * the network. The shelf call uses the separately injected serviceWithCache and sets its
 * Cache-Control header from whether the previous shelf response was empty. Most calls return
 * RxJava types; getSyteLor and getTopicShelfBrochures are suspend functions.
 */
package com.taltatia.api.destinations.data

import com.taltatia.api.destinations.data.model.OfferNetworkModel
import com.taltatia.api.destinations.data.model.OfferNetworkModelV2
import com.taltatia.api.destinations.data.model.categories.CategoriesApiResponseV2
import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import com.taltatia.api.destinations.data.model.search.BrochureSearchApiResponse
import com.taltatia.api.destinations.data.model.search.SuggestedPublisherApiResponse
import com.taltatia.api.destinations.data.model.shelf.ContentResponseModel
import com.taltatia.api.destinations.data.model.shelf.ShelfRequest
import com.taltatia.api.destinations.data.model.shelf.TopicShelfNetworkResponse
import com.taltatia.api.destinations.data.model.shelf.UserState
import com.taltatia.api.destinations.data.model.similarbrochures.SimilarBrochureResponseV2
import com.taltatia.api.model.hal.EmbeddedData
import com.taltatia.api.model.hal.Page
import com.taltatia.network.cache.CacheAndForwardFunction
import com.taltatia.network.cache.CacheKeyBuilder
import com.taltatia.network.cache.CacheUtils
import com.taltatia.network.cache.NetworkResponseCache
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * responseCacheLastPageV2 is read and filled only by getSimilarBrochurePreviews, and
 * responseCacheCategoriesV2 only by getCategoriesV2. serviceWithCache serves only the shelf call,
 * and service serves all the others.
 */
class DestinationsApi internal constructor(
    private val responseCacheLastPageV2: NetworkResponseCache<String, SimilarBrochureResponseV2>,
    private val responseCacheCategoriesV2: NetworkResponseCache<String, CategoriesApiResponseV2>,
    private val service: DestinationsApiRetroService,
    private val serviceWithCache: DestinationsApiRetroService,
) {

    /**
     * Header value for the next shelf call made with useCache true. It is null at start and after
     * a non-empty response, and "no-cache" after an empty one. A failed call leaves it unchanged,
     * because only the success callback writes it.
     */
    private var shelfCacheControl: String? = null

    internal fun getQuameBexMetadata(brochureId: Long) =
        service.getQuameBexMetadata(brochureId)

    /**
     * The fixed device and projection pairs travel through the service's QueryMap as extra query
     * parameters.
     */
    internal fun getBrochuresFromShoppingPlannerSearch(
        query: String,
        latitude: Double,
        longitude: Double,
        maxDistance: Double
    ): Single<BrochureSearchApiResponse> = service.getBrochuresSearchFromShoppingPlanner(
        query,
        latitude,
        longitude,
        maxDistance,
        mapOf(
            "device" to "android",
            "projection" to "mobile"
        )
    )

    internal fun getSeasonalShelf(query: String, latitude: Double, longitude: Double, maxDistance: Double) =
        service.getSeasonalShelf(query, latitude, longitude, maxDistance, "android")

    internal fun getBrochuresSearchByQueryResult(
        query: String,
        latitude: Double,
        longitude: Double,
        maxDistance: Double
    ): Single<BrochureSearchApiResponse> {
        return service.getBrochuresSearchByQueryResult(
            query,
            latitude,
            longitude,
            maxDistance,
            mapOf(
                "device" to "iphone",
                "projection" to "web"
            )
        )
    }

    /**
     * On a hit the stored response is returned as a Single. On a miss each response is passed
     * through CacheAndForwardFunction under the same key, and firstOrError keeps only the first
     * item; it fails with NoSuchElementException if the stream completes empty.
     */
    fun getCategoriesV2(
        deviceType: String,
        deviceId: String,
        latitude: Double,
        longitude: Double,
        maxDistance: Double,
    ): Single<CategoriesApiResponseV2> {
        // Only the coordinates form the key, each written with %.4f, so 52.52001 and 52.52004 both
        // give 52.5200 and share an entry. deviceType, deviceId and maxDistance are not part of
        // the key, so a hit returns whatever was stored for those coordinates.
        val cacheKey = CacheKeyBuilder().append("%.4f", latitude).append("%.4f", longitude).build()
        return if (CacheUtils.containsItem(responseCacheCategoriesV2, cacheKey)) {
            val cachedResponse = responseCacheCategoriesV2.get(cacheKey)!!
            Single.just(cachedResponse)
        } else {
            service.getCategoriesV2(
                device = deviceType,
                deviceId = deviceId,
                lat = latitude,
                lng = longitude,
                maxDistance = maxDistance
            ).map(CacheAndForwardFunction(responseCacheCategoriesV2, cacheKey)).firstOrError()
        }
    }

    /**
     * Retrofit leaves a null pageSize or page out of the URL; page defaults to 0.
     */
    fun getOfferSuggestions(
        latitude: Double,
        longitude: Double,
        pageSize: Int?,
        page: Int? = 0
    ): Single<Page<OfferNetworkModel>> {
        return service.getOfferSuggestions(
            lat = latitude,
            lng = longitude,
            pageSize = pageSize,
            page = page
        )
    }

    fun getOfferSuggestionsV2(
        latitude: Double,
        longitude: Double,
        pageSize: Int?,
        page: Int? = 0
    ): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>> {
        return service.getOfferSuggestionsV2(
            lat = latitude,
            lng = longitude,
            pageSize = pageSize,
            page = page
        )
    }

    /**
     * offerType is fixed to "offer" and sent as types. getSearchSuggestions and
     * getShoppingPlannerOfferSearchResults build the same request for their own endpoints.
     */
    fun getOffersSearchResults(
        query: String,
        latitude: Double,
        longitude: Double,
        fieldQuery: String?,
        pageSize: Int?,
        page: Int = 0,
        sorting: String? = null
    ): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>> {
        return service.getOffersSearch(
            query = query,
            lat = latitude,
            lng = longitude,
            fieldQuery = fieldQuery,
            offerType = "offer",
            pageSize = pageSize,
            page = page,
            sorting = sorting
        )
    }

    fun getPersonalisedOffers(
        brochureId: Long,
        offset: Int? = null,
        size: Int? = null,
    ): Single<Page<OfferNetworkModel>> {
        return service.getPersonalisedOffers(
            brochureId = brochureId,
            offset = offset,
            size = size
        )
    }

    fun getPersonalisedOffersV2(
        brochureId: Long,
    ): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>> {
        return service.getPersonalisedOffersV2(
            brochureId = brochureId
        )
    }

    /**
     * Returns the same response type as getSimilarBrochurePreviews, but from a different endpoint
     * and without the in-memory cache.
     */
    fun getDaldaBexSimilarBrochures(
        brochureId: Long,
        latitude: Double,
        longitude: Double,
    ): Flowable<SimilarBrochureResponseV2> {
        return service.getDaldaBexSimilarBrochures(
            lat = latitude,
            lng = longitude,
            brochureId = brochureId
        )
    }

    fun getSearchSuggestions(
        query: String,
        latitude: Double,
        longitude: Double,
        fieldQuery: String?,
        pageSize: Int?,
        page: Int = 0,
        sorting: String? = null
    ): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>> {
        return service.getSearchSuggestions(
            query = query,
            lat = latitude,
            lng = longitude,
            fieldQuery = fieldQuery,
            offerType = "offer",
            pageSize = pageSize,
            page = page,
            sorting = sorting
        )
    }

    /**
     * Always requests page 0 with MAX_BROCHURES_PER_PAGE items. With useCache false the header is
     * no-cache; otherwise it is shelfCacheControl, which the success callback rewrites. Example:
     * the first call sends no header and gets 0 elements, so shelfCacheControl becomes no-cache.
     * The next cached call sends no-cache, gets 12 elements and resets it to null.
     */
    fun getShelfContentFromCacheV3(
        sortingQuery: String,
        latitude: Double,
        longitude: Double,
        useCache: Boolean,
        userState: UserState
    ): Single<EmbeddedData<ContentResponseModel>> {
        val cacheControl = if (useCache) shelfCacheControl else "no-cache"
        return serviceWithCache.getShelfContentV3(
            cacheControl = cacheControl,
            bodyRequest = ShelfRequest(
                latitude,
                longitude,
                sortingQuery,
                userState
            ),
            size = MAX_BROCHURES_PER_PAGE,
            page = 0
        ).doOnSuccess { embeddedData ->
            // Bypass the cache on the next request while the shelf is empty;
            // a null header is left out of the request
            shelfCacheControl = if (embeddedData.elements.isEmpty()) {
                "no-cache"
            } else {
                null
            }
        }
    }

    /**
     * Here page is nullable, unlike in getOffersSearchResults, so passing null drops it from the
     * query.
     */
    fun getShoppingPlannerOfferSearchResults(
        query: String,
        lat: Double,
        lng: Double,
        fieldQuery: String?,
        pageSize: Int?,
        page: Int? = 0,
        sorting: String? = null
    ): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>> {
        return service.getShoppingPlannerOfferSearchResults(
            query = query,
            lat = lat,
            lng = lng,
            fieldQuery = fieldQuery,
            offerType = "offer",
            pageSize = pageSize,
            page = page,
            sorting = sorting
        )
    }

    /**
     * Joins brochureId, lat and lng in that order, with the coordinates at four decimals. Brochure
     * 42 at 52.52001, 13.40501 yields the parts 42, 52.5200 and 13.4050.
     */
    private fun buildCacheKey(
        cacheKeyBuilder: CacheKeyBuilder,
        brochureId: Long,
        lat: Double,
        lng: Double
    ): String {
        return cacheKeyBuilder
            .append(brochureId.toString())
            .append("%.4f", lat)
            .append("%.4f", lng)
            .build()
    }

    /**
     * A hit emits the stored response once via Flowable.just. A miss maps every emission of the
     * lastPage request through CacheAndForwardFunction, using the same key that the hit check
     * reads. Unlike getCategoriesV2, the Flowable is not cut down to one item.
     */
    fun getSimilarBrochurePreviews(
        brochureId: Long,
        latitude: Double,
        longitude: Double,
    ): Flowable<SimilarBrochureResponseV2> = run {
        val cacheKey = buildCacheKey(CacheKeyBuilder(), brochureId, latitude, longitude)
        if (CacheUtils.containsItem(responseCacheLastPageV2, cacheKey)) {
            val cachedResponse = responseCacheLastPageV2.get(cacheKey)!!
            Flowable.just(cachedResponse)
        } else {
            service.getSimilarBrochuresV2(
                lat = latitude,
                lng = longitude,
                brochureId = brochureId,
                device = "android"
            ).map(CacheAndForwardFunction(responseCacheLastPageV2, cacheKey))
        }
    }

    /**
     * Suspends until the response arrives. A failed call makes Retrofit throw rather than return,
     * so callers catch errors around it.
     */
    internal suspend fun getSyteLor(
        latitude: Double,
        longitude: Double,
        deviceType: String
    ): SuggestedPublisherApiResponse = service.getSyteLor(latitude, longitude, deviceType)

    suspend fun getTopicShelfBrochures(
        topicId: String,
        latitude: Double,
        longitude: Double,
        maxDistance: Double
    ): TopicShelfNetworkResponse = service.getTopicShelf(topicId, latitude, longitude, maxDistance)

    companion object {
        // Page size of the single shelf request. With page fixed at 0, items past the first 200
        // are never requested.
        const val MAX_BROCHURES_PER_PAGE = 200
    }
}
