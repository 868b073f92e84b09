/*
 * Runs location-based brochure and store searches through one in-memory Store cache. Each search
 * reads the user's last location and builds a key from the query, the search kind and the exact
 * coordinates. On a miss, the fetcher calls the matching API method. Up to 15 results are kept for
 * two minutes after being written, and any cache manager callback empties the whole cache.
 */
package app.brochure6

import api.BrochureRepository
import app.brochure9.BrochureGroupSearchResult
import app.language4.AppConfig
import com.taltatia.common.cache.CacheManager
import domain.GetUserLocationUseCase
import kotlin.time.Duration.Companion.minutes
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get

internal class BrochureSearchRepository(
    cacheManager: CacheManager,
    private val appConfig: AppConfig,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val destinationsApi: BrochureRepository
) {

    /**
     * Entries are keyed by BrochureSearchRequest equality, so searches share an entry only when
     * the query, the kind and both coordinates match exactly; any change in location misses the
     * cache.
     */
    private val brochureCache: Store<BrochureSearchRequest, List<BrochureGroupSearchResult>>

    init {
        // Each cache manager notification empties the cache, so the next search for every key goes
        // to the API again.
        cacheManager.addListener { brochureCache.clear() }

        // The search radius (maxDistanceKm) is read from appConfig each time a request is loaded and is not part
        // of the key.
        brochureCache = StoreBuilder.from(
            Fetcher.of { request: BrochureSearchRequest ->
                when (request.requestType) {
                    RequestType.Normal -> {
                        destinationsApi.searchBrochures(
                            request.queryString,
                            request.latitude,
                            request.longitude,
                            appConfig.maxDistanceKm
                        )
                    }
                    // Both kinds return the same result type and share one cache, kept apart only
                    // by requestType in the key.
                    RequestType.ShoppingPlanner -> {
                        destinationsApi.searchStores(
                            request.queryString,
                            request.latitude,
                            request.longitude,
                            appConfig.maxDistanceKm
                        )
                    }
                }
            }
        )
            .cachePolicy(
                MemoryPolicy.builder<BrochureSearchRequest, List<BrochureGroupSearchResult>>()
                    .setMaxSize(15L)
                    .setExpireAfterWrite(2.minutes)
                    .build()
            )
            .build()
    }

    /**
     * runCatching turns a failure from getUserLocation or from the fetch into Result.failure
     * instead of throwing it.
     */
    suspend fun searchBrochures(query: String): Result<List<BrochureGroupSearchResult>> = runCatching {
        val location = getLastUserLocationUseCase.getUserLocation()
        val request = BrochureSearchRequest(
            queryString = query,
            requestType = RequestType.Normal,
            latitude = location.latitude,
            longitude = location.longitude
        )
        brochureCache.get(request)
    }

    /**
     * Repeating the same query from the same coordinates within two minutes is answered from
     * memory.
     */
    suspend fun searchShoppingPlanner(query: String): Result<List<BrochureGroupSearchResult>> = runCatching {
        val location = getLastUserLocationUseCase.getUserLocation()
        val request = BrochureSearchRequest(
            queryString = query,
            requestType = RequestType.ShoppingPlanner,
            latitude = location.latitude,
            longitude = location.longitude
        )
        brochureCache.get(request)
    }

    private data class BrochureSearchRequest(
        val queryString: String,
        val requestType: RequestType,
        val latitude: Double,
        val longitude: Double
    )

    private enum class RequestType {
        Normal, ShoppingPlanner
    }
}
