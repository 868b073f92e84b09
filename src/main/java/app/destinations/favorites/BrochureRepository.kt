/*
 * Combines a remote favorites API, a local favorites database and two in-memory Store5 caches.
 * Brochure lists keyed by FavoriteShelfRequest go through nearbyStore, which also writes them to
 * the database, while offer lists keyed by FavoriteShelfOfferRequest go through requestStore and
 * stay in memory only. Creating or deleting a favorite updates the API and the database, then
 * clears nearbyStore so the next brochure read refetches. Network-backed calls wrap any exception
 * in a Result, and database lookups and observations are passed straight through.
 */
package app.destinations.favorites

import app.brochure9.Favorite
import app.brochure9.FavoriteItem.FavoriteBrochure
import app.brochure9.FavoriteId
import app.brochure9.FavoriteItem.FavoriteOffer
import app.brochure9.Favoritable
import app.brochure9.SimpleFavorite
import app.brochure9.SearchTarget
import app.brochure9.serialize
import api.BrochureRepository as DestinationsApi
import app.favorite.FavoriteShelfOfferRequest
import app.favorite.FavoriteShelfRequest
import app.favorites.FavoritesRepository
import com.taltatia.common.cache.CacheManager
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import org.mobilenativefoundation.store.store5.impl.extensions.get

class BrochureRepository(
    cacheManager: CacheManager,
    private val destinationsApi: DestinationsApi,
    private val favoritesDatabase: FavoritesRepository,
) {

    init {
        // Drop both in-memory stores whenever the app cache is cleared.
        cacheManager.addListener {
            nearbyStore.clear()
            requestStore.clear()
        }
    }

    suspend fun fetchAndSaveDestination(
        latitude: Double,
        longitude: Double,
        locality: String,
        favorable: Favoritable
    ): Result<SimpleFavorite> {
        return runCatching {
            destinationsApi.createFavorite(
                latitude, longitude, locality, favorable,
            ).also {
                // The new favorite is stored before nearbyStore is cleared, so the next brochure
                // read refetches instead of serving a cached list without it.
                favoritesDatabase.syncBrochure(it)
                nearbyStore.clear()
            }
        }

    }

    /**
     * Each store keeps at most 50 keys in memory and drops an entry once 8 hours pass without
     * access. Equal request objects share one cached entry.
     */
    private fun <Key : Any, Output : Any> createStore(doFetch: suspend (key: Key) -> Output): Store<Key, Output> =
        StoreBuilder.from(fetcher = Fetcher.of { key: Key -> doFetch(key) })
            .cachePolicy(
                MemoryPolicy.builder<Key, Output>()
                    .setMaxSize(50)
                    .setExpireAfterAccess(8.hours)
                    .build()
            ).build()

    suspend fun fetchItems(request: FavoriteShelfOfferRequest): Result<List<Favorite<FavoriteOffer>>> =
        runCatching {
            // get returns the cached list for an equal request when one is held and calls the
            // fetcher otherwise.
            requestStore.get(request)
        }

    // Clears the offer store and loads the brochures fresh from the network.
    suspend fun fetchCachedItems(request: FavoriteShelfRequest): Result<List<Favorite<FavoriteBrochure>>> {
        return runCatching {
            requestStore.clear()
            // fresh skips the memory cache and always calls the fetcher, which also saves the
            // brochures to the database.
            nearbyStore.fresh(request)
        }
    }

    suspend fun fetchNearbyItems(request: FavoriteShelfRequest) =
        runCatching {
            nearbyStore.get(request)
        }

    suspend fun insertFavorable(favorable: Favoritable): SimpleFavorite? {
        // Only reads the stored entry that matches the type and value; it writes nothing.
        return favoritesDatabase.fetchEntry(favorable.favoriteType, favorable.favoriteValue)
    }

    suspend fun loadFavorables(): List<SimpleFavorite> {
        return favoritesDatabase.getAllEntries()
    }

    val brochures: Flow<List<SimpleFavorite>>
        get() = brochuresLazy.value

    fun observeHasFavorites(type: SearchTarget?): Flow<Boolean> {
        // distinctUntilChanged makes the flow emit only when the result flips between empty and
        // non-empty, so going from 2 entries to 3 emits nothing.
        val typeName = type?.serialize()
        return favoritesDatabase.observeEntries(typeName)
            .map { it.isNotEmpty() }
            .distinctUntilChanged()
    }

    suspend fun isFavoriteBrochure(brochureId: String): Boolean {
        // A null answer from the database counts as false.
        return favoritesDatabase.isFavorite(brochureId) == true
    }

    suspend fun isFavoriteValue(type: SearchTarget, value: String): Boolean {
        return favoritesDatabase.hasFavorite(type.serialize(), value)
    }

    suspend fun deleteBrochure(brochureId: String) {
        favoritesDatabase.removeFavorite(brochureId)
    }

    fun observeBrochureFavorite(brochureId: String): Flow<Boolean?> {
        return favoritesDatabase.observeFavorite(brochureId = brochureId)
    }

    fun observeFavoriteValue(type: SearchTarget, value: String): Flow<Boolean> {
        return favoritesDatabase.observeHasEntry(type.serialize(), value = value)
    }

    /**
     * A cached read with refresh set to false serves the memory entry and fetches only when none
     * is held. Responses without data map to null and are dropped, so only the first offer of each
     * loaded list is emitted, and an empty list emits nothing.
     */
    fun observeItems(request: FavoriteShelfOfferRequest): Flow<Favorite<FavoriteOffer>> =
        requestStore.stream(StoreReadRequest.cached(key = request, refresh = false))
            .map { it.dataOrNull()?.firstOrNull() }
            .filterNotNull()

    fun observeCount(): Flow<Int> {
        return favoritesDatabase.observeCount()
    }

    // Removes the favorite remotely and locally, then invalidates the brochure store.
    suspend fun saveFavorable(
        favorable: Favoritable
    ): Result<Favoritable> {
        return runCatching {
            // The remote id comes from the local entry, so it is read before that entry is
            // removed. If the API call throws, removeEntry and the store clear are skipped.
            destinationsApi.deleteFavorite(
                id = FavoriteId(
                    favoritesDatabase.findIdentifier(
                        type = favorable.favoriteType,
                        value = favorable.favoriteValue
                    )
                ).stringId
            )
            favoritesDatabase.removeEntry(
                type = favorable.favoriteType,
                value = favorable.favoriteValue
            )
            nearbyStore.clear()
            favorable
        }
    }

    companion object

    /**
     * Every fetch both returns the brochures and saves them to the database, so the database is
     * refreshed on each cache miss or fresh read.
     */
    private val nearbyStore = createStore<FavoriteShelfRequest, List<Favorite<FavoriteBrochure>>>(
        doFetch = {
            destinationsApi.fetchFavoriteBrochures(
                it.limitSearchBrochure,
                it.lat,
                it.lng,
                it.maxDistance,
            ).also { fetchedFavorites ->
                favoritesDatabase.saveEntries(
                    favorites = fetchedFavorites
                )
            }
        }
    )

    private val requestStore =
        createStore<FavoriteShelfOfferRequest, List<Favorite<FavoriteOffer>>>(
            doFetch = {
                destinationsApi.fetchFavoriteOffers(
                    it.favoriteId.stringId,
                    it.limitSearchOffer,
                    it.limitPublisherOffer,
                    it.lat,
                    it.lng,
                )
            }
        )

    /**
     * lazy makes brochures return one shared Flow, created on first access, rather than a new one
     * on every read.
     */
    private val brochuresLazy = lazy {
        favoritesDatabase.observeEntries()
    }
}
