package app.dcl

import app.brochure9.DclId
import com.taltatia.common.cache.CacheManager
import dclapi.DclApi
import dclmapping.mapDclPrice
import dclmodel.DclPrice
import kotlin.time.Duration.Companion.hours
import oh.e_2
import oh.g_2
import oh.k_2
import oh.l_2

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
            priceFlow.a()
        }
    }

    /**
     * Only the first returned price is mapped; a null mapping result makes the !! throw, so
     * fetchPrice fails instead of returning a missing price.
     */
    private val priceFlow: k_2<DclKey, DclPrice> =
        l_2.a
            .a(
                e_2.a.c { dclKey: DclKey ->
                    dclApi
                        .fetchPrices(dclKey.dclId, dclKey.latitude, dclKey.longitude)
                        .let { response -> mapDclPrice(response.prices.firstOrNull())!! }
                },
            ).a(
                g_2.k
                    .a<DclKey, DclPrice>()
                    .d(10)
                    .b(8.hours)
                    .a(),
            ).build()

    /**
     * Fetches the price for the given DCL information. Prices are kept in memory for up to 10 keys and
     * for 8 hours. The internal fetcher maps the first price returned for the given DCL information.
     */
    suspend fun fetchPrice(
        dclId: DclId,
        latitude: Double,
        longitude: Double,
    ): DclPrice = qh.a_2.b(priceFlow, DclKey(dclId, latitude, longitude))
}
