package app.suggestedproducts

import api.BrochureRepository
import app.brochure9.SuggestedProduct
import app.location4.Location2
import com.taltatia.common.cache.CacheManager
import kotlin.time.Duration.Companion.days
import oh.e_2
import oh.g_2
import oh.k_2
import oh.l_2
import qh.b

class SuggestedProductsRepository(
    cacheManager: CacheManager,
    private val destinationsApi: BrochureRepository
) {
    companion object {
        private val MEMORY_CACHE_TTL = 3.days
        private val MEMORY_CACHE_MAX_SIZE = 5L
    }

    private val store: k_2<SuggestedProductsRequest, List<SuggestedProduct>>

    init {
        // Drop the in-memory store whenever the cache manager clears caches
        cacheManager.addListener { store.a() }

        val fetcher = e_2.c<SuggestedProductsRequest, List<SuggestedProduct>> { request ->
            destinationsApi.fetchInstallBrochures(
                request.lat,
                request.lng,
                request.inboundInstallInterests
            )
        }

        store = l_2.a(fetcher)
            .a(g_2.k
                .a()
                .d(MEMORY_CACHE_MAX_SIZE)
                .b(MEMORY_CACHE_TTL)
                .a()
            )
            .build()
    }

    /**
     * Any exception thrown while fetching comes back as a failed Result instead of propagating to
     * the caller.
     */
    suspend fun fetchSuggestedProducts(
        location: Location2,
        inboundInstallInterests: String?
    ): Result<List<SuggestedProduct>> = runCatching {
        store.b(
            SuggestedProductsRequest(
                lat = location.latitude,
                lng = location.longitude,
                inboundInstallInterests = inboundInstallInterests
            )
        )
    }

    /**
     * As a data class, its equality covers all three fields, so two requests are equal as store
     * keys only when their coordinates and interests all match. Two null interests count as equal.
     */
    private data class SuggestedProductsRequest(
        val lat: Double,
        val lng: Double,
        val inboundInstallInterests: String?
    )
}
