/*
 * Fetches suggested publishers for a location through an in-memory Store cache keyed by request,
 * passing the app language in each backend call. Clearing the cache manager also empties this
 * cache.
 */
package app.publisher

import api.BrochureRepository
import app.language4.ApplicationInfo
import app.location4.Location2
import app.brochure9.Publisher
import com.taltatia.common.cache.CacheManager
import kotlin.time.Duration.Companion.days
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get

class PublisherSuggestions(
    cacheManager: CacheManager, private val destinationsApi: BrochureRepository,
    private val applicationInfo: ApplicationInfo
) {
    init {
        cacheManager.addListener { cache.clear() }
    }

    // Keeps up to 5 requests for 3 days.
    private val cache = StoreBuilder.from(Fetcher.of { it: SuggestedPublisherRequest ->
        destinationsApi.fetchInstallInterests(it.lat, it.lng, applicationInfo.language.code, it.inboundInstallInterests.orEmpty())
    }).cachePolicy(MemoryPolicy.builder<SuggestedPublisherRequest, List<Publisher>>().setMaxSize(5)
        .setExpireAfterWrite(3.days).build()).build()

    /**
     * Fetch failures come back as a failed Result instead of being thrown. The key holds only the
     * coordinates and the interest string, so locations with equal coordinates but different
     * addresses share one cache entry.
     */
    suspend fun fetchSyteLor(location: Location2, inboundInstallInterests: String?) = runCatching {
        cache.get(SuggestedPublisherRequest(location.latitude, location.longitude, inboundInstallInterests))
    }

    /**
     * Data-class equality is what lets equal requests hit the same cache entry.
     */
    private data class SuggestedPublisherRequest(val lat: Double, val lng: Double, val inboundInstallInterests: String?)

    companion object
}
