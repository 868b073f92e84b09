/*
 * Caches sorted offer lists per shelf request in a Store5 memory store whose fetcher calls the
 * brochure repository. fetchDestinations and watchDestinations read through that store, and every
 * fetch also saves its result in destinations for getCachedDestinations. A cache manager listener
 * empties the store.
 */
package app.destination

import api.BrochureRepository
import app.brochure9.FeedItem
import brochure.sort.toKey
import com.taltatia.common.cache.CacheManager
import landenor.MessageException
import java.io.IOException
import kotlin.time.Duration.Companion.hours
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import org.mobilenativefoundation.store.store5.impl.extensions.get
import shelf.ShelfRequest

class DestinationCache(cacheManager: CacheManager,
                       private val destinationsApi: BrochureRepository) {
    // Holds up to 5 results, each for 24 hours.
    private val cache: Store<ShelfRequest, List<FeedItem>> = StoreBuilder.from(
        Fetcher.of { shelfRequest: ShelfRequest ->
                destinationsApi
                    .fetchSortedOffers(
                            sortingQuery = shelfRequest.shelfSorting.toKey(),
                            latitude   = shelfRequest.latitude,
                            longitude  = shelfRequest.longitude,
                            userState  = shelfRequest.userState)
                    .also { destinations = it }
            }).cachePolicy(MemoryPolicy.builder<ShelfRequest, List<FeedItem>>()
                .setMaxSize(5)
                .setExpireAfterWrite(24.hours)
                .build()).build()

    /**
     * Set only by the fetcher. It is initialised to null after the store is built, but the fetcher
     * runs only once a fetch or watch is called, so no result is overwritten.
     */
    private var destinations: List<FeedItem>? = null

    init {
        // Drops every cached entry when the cache manager calls back.
        cacheManager.addListener {
            // Only the store is cleared; destinations keeps the last fetched list.
            cache.clear()
        }
    }

    /**
     * fresh skips the memory cache, fetches from the repository and writes the result back into
     * the store.
     */
    @Throws(IOException::class)
    suspend fun fetchDestinations(query: ShelfRequest) = cache.fresh(query)

    /**
     * get returns a cached entry for this request if one exists and has not expired, and fetches
     * otherwise.
     */
    @Throws(IOException::class)
    suspend fun watchDestinations(query: ShelfRequest) = cache.get(query)

    fun getCachedDestinations(): Result<List<FeedItem>> {
        // Returns the most recent fetch for any request. Before the first fetch it returns a
        // failure.
        return destinations?.let(Result.Companion::success) ?: Result.Companion.failure(
            MessageException("Cache is empty")
        )
    }
}
