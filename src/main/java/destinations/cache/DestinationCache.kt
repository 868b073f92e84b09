/*
 * Caches brochure categories per device and location in an in-memory Store5 store.
 * fetchDestinations reads through that store and wraps each outcome in a Result. The repository is
 * called on a miss or a forced refresh.
 */
package destinations.cache

import api.BrochureRepository
import app.brochure9.Category
import com.taltatia.common.cache.CacheManager
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import org.mobilenativefoundation.store.store5.impl.extensions.get
import kotlin.time.Duration.Companion.hours

class DestinationCache(
    cacheManager: CacheManager,
    private val destinationsApi: BrochureRepository,
) {
    private val destinationsCache: Store<CategoriesKey, List<Category>>

    init {
        // Drops every cached entry whenever the cache manager is cleared.
        cacheManager.addListener { destinationsCache.clear() }

        val fetcher = Fetcher.of { key: CategoriesKey ->
            destinationsApi.fetchDeviceBrochures(key.deviceId, key.lat, key.lng, key.maxDistance)
        }

        // At most 50 keys are held, and an entry is fetched again once eight hours have passed
        // since it was written.
        val cachePolicy =
            MemoryPolicy
                .builder<CategoriesKey, List<Category>>()
                .setMaxSize(50)
                .setExpireAfterWrite(8.hours)
                .build()

        destinationsCache =
            StoreBuilder
                .from(fetcher = fetcher)
                .cachePolicy(cachePolicy)
                .build()
    }

    suspend fun fetchDestinations(
        deviceId: String,
        latitude: Double,
        longitude: Double,
        maxDistance: Double,
        isRefresh: Boolean,
    ) = runCatching {
        val categoriesKey = CategoriesKey(deviceId, latitude, longitude, maxDistance)
        // fresh skips the cached entry, calls the fetcher and stores the new list. get returns a
        // live cached list, or fetches on a miss. A thrown fetch error comes back as a failed
        // Result.
        if (isRefresh) destinationsCache.fresh(categoriesKey) else destinationsCache.get(categoriesKey)
    }

    /**
     * Equality covers all four fields, so the same device at latitude 48.1 and then 48.2 gets two
     * separate entries.
     */
    private data class CategoriesKey(val deviceId: String, val lat: Double, val lng: Double, val maxDistance: Double)
}
