package app.destination

import api.BrochureRepository
import app.brochure9.FeedItem
import brochure.sort.toKey
import com.taltatia.common.cache.CacheManager
import landenor.MessageException
import java.io.IOException
import kotlin.time.Duration.Companion.hours
import oh.e_2
import oh.g_2
import oh.k_2
import oh.l_2
import qh.a
import qh.b
import shelf.ShelfRequest

class DestinationCache(cacheManager: CacheManager,
                       private val destinationsApi: BrochureRepository) {
    // Holds up to 5 results, each for 24 hours.
    private val cache: k_2<ShelfRequest, List<FeedItem>> = l_2.a.a(
        e_2.a.c { shelfRequest ->
                destinationsApi
                    .fetchSortedOffers(
                            sort       = shelfRequest.shelfSorting.toKey(),
                            latitude   = shelfRequest.latitude,
                            longitude  = shelfRequest.longitude,
                            userState  = shelfRequest.userState)
                    .also { destinations = it }
            }).a(g_2.k.a()
                .d(5)
                .b(24.hours)
                .a()).build()

    /**
     * Holds the last list any fetch returned, whatever its query. The listener in init clears only
     * the cache, not this field.
     */
    private var destinations: List<FeedItem>? = null

    init {
        // Drops every cached entry when the cache manager calls back.
        cacheManager.addListener {
            cache.a()
        }
    }

    /**
     * Declared so Java callers see the IOException as checked.
     */
    @Throws(IOException::class)
    suspend fun fetchDestinations(query: ShelfRequest) = cache.a(query)

    @Throws(IOException::class)
    suspend fun watchDestinations(query: ShelfRequest) = cache.b(query)

    /**
     * Returns that last fetched list even if it came from another query. Failure only before any
     * fetch has completed.
     */
    fun getCachedDestinations(): Result<List<FeedItem>> {
        return destinations?.let(Result.Companion::success) ?: Result.Companion.failure(
            MessageException("Cache is empty")
        )
    }
}
