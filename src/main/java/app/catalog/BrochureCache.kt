/*
 * Loads stores from the brochure repository and caches them with two Store5 stores: one keyed by
 * map area plus store filter, one keyed by store id. Every store that an area lookup returns is
 * also put into a shared LruCache, which serves as the source of truth for the per-id store. Both
 * caches drop entries fourteen days after they are written, and both are cleared when the cache
 * manager notifies its listeners. The public getters return failures as a failed Result instead of
 * throwing.
 */
package app.catalog

import androidx.collection.LruCache
import app.brochure9.Store
import app.brochure9.StoreExtra
import app.brochure9.StoreId
import app.map.LatLngBounds
import brochure.BrochureRepository
import com.taltatia.common.cache.CacheManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get

class BrochureCache(
    cacheManager: CacheManager,
    private val contentApi: BrochureRepository,
) {

    /**
     * In-memory source of truth for single stores, also filled with the stores loaded by area.
     */
    private val memoryCache = LruCache<StoreId, Store>(500)

    /**
     * The brochure filter sends only the centre of the bounds. For example, latitudes 10 to 20
     * give 15. The publisher and none filters send the whole box and are capped at 100 stores.
     */
    private val offersFlow = StoreBuilder
        .from(
            Fetcher.of<CoordinatesStoreKey, List<Store>> { (areaFilter, storeFilter) ->
                val stores = when (storeFilter) {
                    is StoreExtra.Brochure ->
                        contentApi.getStoresForBrochure(
                            brochureId = storeFilter.brochureId.stringId,
                            lat = areaFilter.southWestLat + (areaFilter.northEastLat - areaFilter.southWestLat) / 2,
                            lng = areaFilter.southWestLng + (areaFilter.northEastLng - areaFilter.southWestLng) / 2,
                        )

                    is StoreExtra.Publisher ->
                        contentApi.getStoresByLocation(
                            minLat = areaFilter.southWestLat,
                            maxLat = areaFilter.northEastLat,
                            maxLng = areaFilter.northEastLng,
                            minLng = areaFilter.southWestLng,
                            publisherId = storeFilter.publisherId.stringId,
                            limit = 100,
                        )

                    is StoreExtra.None ->
                        contentApi.getStoresByLocation(
                            minLat = areaFilter.southWestLat,
                            maxLat = areaFilter.northEastLat,
                            maxLng = areaFilter.northEastLng,
                            minLng = areaFilter.southWestLng,
                            publisherId = null,
                            limit = 100,
                        )
                }

                // onEach returns the same list, so the fetch result is unchanged while each store
                // is also put into memoryCache under its id.
                stores.onEach { store -> memoryCache.put(store.id, store) }
            },
        ).cachePolicy(
            MemoryPolicy
                .builder<CoordinatesStoreKey, List<Store>>()
                .setMaxSize(POLICY_SIZE_MAX)
                .setExpireAfterWrite(POLICY_EXPIRE_AFTER)
                .build(),
        ).build()

    /**
     * The source of truth reads, writes and deletes through memoryCache, so stores already copied
     * in by area lookups count as cached.
     */
    private val storeFlow = StoreBuilder
        .from(
            Fetcher.of<StoreId, Store> { contentApi.getStore(it.stringId) },
            SourceOfTruth.of(
                memoryCache::get,
                memoryCache::put,
                memoryCache::remove,
                memoryCache::evictAll,
            ),
        ).cachePolicy(
            MemoryPolicy
                .builder<StoreId, Store>()
                .setMaxSize(POLICY_SIZE_MAX_MEMORY)
                .setExpireAfterWrite(POLICY_EXPIRE_AFTER)
                .build(),
        ).build()

    /**
     * Both flows are cleared together, so neither can keep serving data that the other has
     * dropped.
     */
    init {
        cacheManager.addListener {
            offersFlow.clear()
            storeFlow.clear()
        }
    }

    /**
     * runCatching turns any exception thrown while reading or fetching into a failed Result.
     */
    suspend fun getStore(storeId: StoreId): Result<Store> = runCatching {
        storeFlow.get(storeId)
    }

    suspend fun getOffers(areaFilter: LatLngBounds, storeFilter: StoreExtra): Result<List<Store>> = runCatching {
        offersFlow.get(CoordinatesStoreKey(areaFilter = areaFilter, storeFilter = storeFilter))
    }

    /**
     * Keys match only on equal bounds and filter, so a slightly moved map area is a new key and
     * causes a new fetch.
     */
    private data class CoordinatesStoreKey(
        val areaFilter: LatLngBounds,
        val storeFilter: StoreExtra,
    )

    /**
     * The area cache holds at most 10 keys. The per-id memory policy allows 500 entries, the same
     * as the LruCache capacity.
     */
    companion object {
        private val POLICY_EXPIRE_AFTER = 14.toDuration(DurationUnit.DAYS)
        private const val POLICY_SIZE_MAX = 10L
        private const val POLICY_SIZE_MAX_MEMORY = 500L
    }
}
