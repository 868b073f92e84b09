package app.publisher

import api.BrochureRepository
import app.language4.ApplicationInfo
import app.location4.Location2
import com.taltatia.common.cache.CacheManager
import kotlin.time.Duration.Companion.days
import oh.e_2
import oh.g_2
import oh.l_2
import qh.a_2

class PublisherSuggestions(
    cacheManager: CacheManager, private val destinationsApi: BrochureRepository,
    private val applicationInfo: ApplicationInfo
) {
    /**
     * The listener reads cache only when it fires. cache is assigned after this block runs.
     */
    init {
        cacheManager.addListener { cache.a() }
    }

    // Keeps up to 5 requests for 3 days.
    private val cache = l_2.a.a(e_2.a.c {
        destinationsApi.fetchInstallInterests(it.lat, it.lng, applicationInfo.language, it.inboundInstallInterests)
    }).a(g_2.k.a().d(5)
        .b(3.days).a()).build()

    /**
     * Failures come back as a failed Result instead of being thrown.
     */
    suspend fun fetchSyteLor(location: Location2, inboundInstallInterests: String?) = runCatching {
        a_2.b(cache, SuggestedPublisherRequest(location.latitude, location.longitude, inboundInstallInterests))
    }

    /**
     * Only coordinates and interests are kept, so locations at the same coordinates give equal
     * requests.
     */
    private data class SuggestedPublisherRequest(val lat: Double, val lng: Double, val inboundInstallInterests: String?)

    companion object
}
