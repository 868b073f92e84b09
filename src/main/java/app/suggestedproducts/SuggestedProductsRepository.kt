/*
 * Loads suggested products for a location and optional interests from the brochure API, caching
 * results in an in-memory Store5 store keyed by a private request class. The cache holds up to
 * five keys, each for three days after it is written, and is cleared whenever the cache manager
 * notifies its listeners. The public fetch wraps the lookup in runCatching, so exceptions from the
 * store come back as a failed Result.
 */
package app.suggestedproducts

import api.BrochureRepository
import app.brochure9.SuggestedProduct
import app.location4.Location2
import com.taltatia.common.cache.CacheManager
import kotlin.time.Duration.Companion.days
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get

class SuggestedProductsRepository(
    cacheManager: CacheManager,
    private val destinationsApi: BrochureRepository
) {
    companion object {
        private val MEMORY_CACHE_TTL = 3.days
        private val MEMORY_CACHE_MAX_SIZE = 5L
    }

    private val store: Store<SuggestedProductsRequest, List<SuggestedProduct>>

    /**
     * The listener reads store only when invoked, by which time init has assigned it.
     */
    init {
        // Drop the in-memory store whenever the cache manager clears caches
        cacheManager.addListener { store.clear() }

        // A null interests value is sent to the API as an empty string.
        val fetcher = Fetcher.of<SuggestedProductsRequest, List<SuggestedProduct>> { request ->
            destinationsApi.fetchInstallBrochures(
                request.lat,
                request.lng,
                request.inboundInstallInterests.orEmpty()
            )
        }

        store = StoreBuilder.from(fetcher).cachePolicy(MemoryPolicy.builder<SuggestedProductsRequest, List<SuggestedProduct>>()
                .setMaxSize(MEMORY_CACHE_MAX_SIZE)
                .setExpireAfterWrite(MEMORY_CACHE_TTL)
                .build()
            )
            .build()
    }

    suspend fun fetchSuggestedProducts(
        location: Location2,
        inboundInstallInterests: String?
    ): Result<List<SuggestedProduct>> = runCatching {
        store.get(
            SuggestedProductsRequest(
                lat = location.latitude,
                lng = location.longitude,
                inboundInstallInterests = inboundInstallInterests
            )
        )
    }

    /**
     * Data-class equality makes requests with equal coordinates and interests share a cache entry,
     * but null and empty interests are separate keys.
     */
    private data class SuggestedProductsRequest(
        val lat: Double,
        val lng: Double,
        val inboundInstallInterests: String?
    )
}
