package app.dcl

import app.brochure9.DclId
import com.taltatia.common.cache.CacheManager
import dclapi.DclApi
import dclmapping.mapDclPrice
import dclmodel.DclPrice
import kotlin.time.Duration.Companion.hours
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get

/**
 * Repository for fetching the prices for DCL ids.
 */
class DclPriceRepository(
    cacheManager: CacheManager,
    private val dclApi: DclApi,
) {
    /**
     * Cache key: the same id at other coordinates is a separate entry and is fetched again.
     */
    private data class DclKey(
        val dclId: DclId,
        val latitude: Double,
        val longitude: Double,
    )

    init {
        // Drops the cached prices whenever the app cache is cleared.
        cacheManager.addListener {
            priceFlow.clear()
        }
    }

    /**
     * Only the first returned price is mapped; a null mapping result makes the !! throw, so
     * fetchPrice fails instead of returning a missing price.
     */
    private val priceFlow: Store<DclKey, DclPrice> =
        StoreBuilder.from(
                Fetcher.of { dclKey: DclKey ->
                    dclApi
                        .fetchPrices(dclKey.dclId, dclKey.latitude, dclKey.longitude)
                        .let { response -> mapDclPrice(response.prices.firstOrNull())!! }
                },
            ).cachePolicy(
                MemoryPolicy.builder<DclKey, DclPrice>()
                    .setMaxSize(10)
                    .setExpireAfterWrite(8.hours)
                    .build(),
            ).build()

    /**
     * Fetches the price for the given DCL information. Prices are kept in memory for up to 10 keys and
     * for 8 hours. The internal fetcher maps the first price returned for the given DCL information.
     */
    suspend fun fetchPrice(
        dclId: DclId,
        latitude: Double,
        longitude: Double,
    ): DclPrice = priceFlow.get(DclKey(dclId, latitude, longitude))
}
