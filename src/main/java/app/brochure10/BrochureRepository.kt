/*
 * Serves brochure lists, brochure details, pages and location-based suggestions by placing a
 * Store5 store in front of each call to the two injected APIs. Four stores keep their data in LRU
 * caches through a SourceOfTruth. The rest hold results only in Store's memory cache, with a size
 * and age limit. Each public method builds a request key, streams or gets from its store, and
 * returns the first data or error as a Result. The list stores keep a mutable loaded flag on their
 * keys, and pageFetcher reads the page lists that pagesFetcher has written.
 */
package app.brochure10

import androidx.collection.LruCache
import app.brochure.Brochure
import app.brochure9.AdPlacement
import app.brochure9.Brochure as Brochure2
import app.brochure9.BrochureId
import app.brochure9.BrochureLegacyId
import app.brochure9.BrochurePage
import app.brochure9.BrochurePagePreview
import app.brochure9.BrochurePreview
import app.brochure9.StoreId
import app.common.StableList
import app.location4.Location2
import brochure.sort.LastPage
import com.taltatia.common.cache.CacheManager
import content.BrochurePageKey
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.hours
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.impl.extensions.get
import kotlin.time.Duration.Companion.minutes

/**
 * Wraps destinationsApi and contentApi. cacheManager is used only to register the reset listener
 * in init; it is not kept as a field.
 */
class BrochureRepository(
    cacheManager: CacheManager,
    private val destinationsApi: api.BrochureRepository,
    private val contentApi: brochure.BrochureRepository,
) {

    /**
     * Source-of-truth storage for brochureListFetcher, keyed by brochure id. A list is rebuilt
     * from these entries, so an id evicted here makes the reader return null for a fresh key that
     * contains it.
     */
    private val brochureCache = LruCache<BrochureId, Brochure2.SimpleBrochure>(1_000)
    /**
     * Holds single page previews for pageListFetcher. Each entry is keyed by a BrochurePageKey
     * built from the preview's own brochureId and page, so the reader finds a preview only when
     * those fields match a requested key.
     */
    private val pageCache = LruCache<BrochurePageKey, BrochurePagePreview>(1_000)
    /**
     * Holds brochures for legacyIdListFetcher, keyed by each brochure's legacyId. Latitude and
     * longitude are not part of this key, so every location shares the entries.
     */
    private val legacyIdCache = LruCache<BrochureLegacyId, Brochure>(1_000)

    private val legacyIdListFetcher: Store<BrochureLegacyIdListKey, List<Brochure>>
    private val brochureListFetcher: Store<BrochureListKey, List<Brochure2.SimpleBrochure>>
    private val storeIdFetcher: Store<StoreId, List<Brochure2.SimpleBrochure>>
    private val metadataFetcher: Store<BrochureMetadataRequest, Brochure2.BrochureDetail>
    /**
     * Whole, page-sorted lists per brochure, capped at 100 brochures. pagesFetcher's SourceOfTruth
     * writes them and pageFetcher's fetcher searches them, so a page of a brochure whose list is
     * stored needs no network call.
     */
    private val pagesCache = LruCache<BrochureId, List<BrochurePage>>(100)
    private val pageFetcher: Store<BrochurePageRequest, BrochurePage>
    private val locationFetcher: Store<BrochureWithLocationRequest, LastPage>
    /**
     * Location suggestions flattened into one list, while locationFetcher keeps the three groups
     * apart in a LastPage.
     */
    private val locationPlacementFetcher: Store<BrochureWithLocationAndPlacementRequest, List<BrochurePreview>>
    private val pagesFetcher: Store<BrochureId, List<BrochurePage>>
    private val pageListFetcher: Store<BrochureIdWithPageListKey, List<BrochurePagePreview>>
    private val locationBrochureFetcher: Store<BrochureWithLocationRequest, List<BrochurePreview>>

    init {
        // Clears every store when the app cache is reset
        cacheManager.addListener {
            brochureListFetcher.clear()
            storeIdFetcher.clear()
            metadataFetcher.clear()
            pageFetcher.clear()
            locationFetcher.clear()
            locationPlacementFetcher.clear()
            pagesFetcher.clear()
            pageListFetcher.clear()
            locationBrochureFetcher.clear()
            legacyIdListFetcher.clear()
        }

        // Loads brochures for a set of legacy ids and calls the API only for ids missing from
        // legacyIdCache. Example: key [a, b, c] with a and c cached gives the reader 2 of 3, so it
        // returns null and the fetcher requests just [b]. After the writer stores b, the reader
        // returns [a, b, c] in key order.
        legacyIdListFetcher = StoreBuilder.from(
            Fetcher.of { key: BrochureLegacyIdListKey ->
                buildList {
                    // Ids already in legacyIdCache are left out of the request, so the fetched
                    // list holds only new brochures and the reader supplies the rest.
                    val notCached = key.brochureLegacyIds.filterUncachedLegacyIds()
                    // Batches of at most 80 ids per call. For example, 170 missing ids become
                    // calls of 80, 80 and 10, each sent with the key's coordinates.
                    notCached.chunked(80).forEach { chunk ->
                        addAll(contentApi.getBrochuresByIds(chunk, key.latitude, key.longitude))
                    }
                }
            },
            SourceOfTruth.of(
                // Reports nothing while ids are missing, unless the key was already loaded once
                nonFlowReader = { key: BrochureLegacyIdListKey ->
                    val brochures = key.brochureLegacyIds.toList().mapNotNull { id -> legacyIdCache.get(id) }
                    if (brochures.size != key.brochureLegacyIds.size && !key.loaded) null else brochures
                },
                { key: BrochureLegacyIdListKey, brochures: List<Brochure> ->
                    brochures.forEach { brochure -> legacyIdCache.put(brochure.legacyId, brochure) }
                    // loaded lives on the key object, outside equals and hashCode. Once it is set,
                    // the reader accepts a partial list, so ids the API did not return are left
                    // out of the result instead of making the reader return null.
                    key.loaded = true
                },
                { key: BrochureLegacyIdListKey ->
                    key.brochureLegacyIds.toList().forEach { id -> legacyIdCache.remove(id) }
                },
                { legacyIdCache.evictAll() },
            )
        )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setMaxSize(200)
                    .setExpireAfterWrite(8.hours)
                    .build()
            )
            .build()

        // Loads simple brochures by id in batches of up to 120 string ids. Unlike the legacy
        // store, its fetcher requests every id in the key, cached or not, and its reader rebuilds
        // the list in key order from brochureCache.
        brochureListFetcher = StoreBuilder.from(
            Fetcher.of { key: BrochureListKey ->
                buildList {
                    key.ids.chunked(120).forEach { chunk ->
                        addAll(destinationsApi.fetchBrochuresByIds(chunk.map { it.stringId }))
                    }
                }
            },
            SourceOfTruth.of(
                nonFlowReader = { key: BrochureListKey ->
                    val brochures = key.ids.toList().mapNotNull { id -> brochureCache.get(id) }
                    if (brochures.size != key.ids.size && !key.loaded) null else brochures
                },
                { key: BrochureListKey, brochures: List<Brochure2.SimpleBrochure> ->
                    brochures.forEach { brochure -> brochureCache.put(brochure.id, brochure) }
                    // After one write, the reader returns whatever subset of this key's ids is
                    // cached, even if some are missing.
                    key.loaded = true
                },
                { key: BrochureListKey ->
                    key.ids.toList().forEach { id -> brochureCache.remove(id) }
                },
                { brochureCache.evictAll() },
            )
        )
            .build()

        // Brochures of one store, held only in memory: up to 100 store ids, each kept for 8 hours
        // after it is written.
        storeIdFetcher = StoreBuilder
            .from(
                Fetcher.of { key: StoreId ->
                    destinationsApi.fetchStoreBrochures(key.stringId)
                }
            )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setMaxSize(100)
                    .setExpireAfterWrite(8.hours)
                    .build()
            )
            .build()

        // Destructures the request into brochure id and placement, so the same brochure asked for
        // with two placements is fetched and cached twice.
        metadataFetcher = StoreBuilder
            .from(
                Fetcher.of { (brochureId, placement): BrochureMetadataRequest ->
                    destinationsApi.fetchBrochureDetails(brochureId, placement)
                }
            )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setMaxSize(100)
                    .setExpireAfterWrite(8.hours)
                    .build()
            )
            .build()

        // Looks the page up in any full list pagesCache holds for the brochure. It falls back to a
        // single-page API call when the list is absent or has no entry with that page number.
        pageFetcher = StoreBuilder
            .from(
                Fetcher.of { (brochureId, page): BrochurePageRequest ->
                    pagesCache.get(brochureId)?.firstOrNull { it.page == page }
                        ?: contentApi.getBrochurePage(brochureId.stringId, page)
                }
            )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setMaxSize(100)
                    .setExpireAfterWrite(8.hours)
                    .build()
            )
            .build()

        // Keeps up to 15 location requests for 2 hours.
        locationFetcher = StoreBuilder
            .from(
                Fetcher.of { request: BrochureWithLocationRequest ->
                    destinationsApi.fetchBrochureInfo(request.brochureId.stringId, request.latitude, request.longitude).let {
                        // Groups publisher, sector and popular brochures in that order, turning a
                        // null group into an empty list.
                        LastPage(
                            it.publisherBrochures.orEmpty(),
                            it.sectorBrochures.orEmpty(),
                            it.popularBrochures.orEmpty()
                        )
                    }
                }
            )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setMaxSize(15)
                    .setExpireAfterWrite(2.hours)
                    .build()
            )
            .build()

        // Keyed by brochure, coordinates and placement, so a change in any of them is a separate
        // entry. At most 15 are kept, for 2 hours.
        locationPlacementFetcher = StoreBuilder
            .from(
                Fetcher.of { request: BrochureWithLocationAndPlacementRequest ->
                    destinationsApi.fetchBrochureDetailsAt(
                        request.brochureId.stringId,
                        request.latitude,
                        request.longitude,
                        request.placement,
                    ).let {
                        // Joins the groups publisher first, then sector, then popular. With 2,
                        // null and 3 entries, the result has 5 previews, the two publisher ones
                        // first.
                        it.publisherBrochures.orEmpty() +
                            it.sectorBrochures.orEmpty() +
                            it.popularBrochures.orEmpty()
                    }
                }
            )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setMaxSize(15)
                    .setExpireAfterWrite(2.hours)
                    .build()
            )
            .build()

        // Fetches every page of a brochure and sorts the pages by page number before the writer
        // stores the list in pagesCache, where pageFetcher also looks.
        pagesFetcher = StoreBuilder.from(
            Fetcher.of { brochureId: BrochureId ->
                contentApi.getBrochurePages(brochureId.stringId)
                    .sortedBy { it.page }
            },
            SourceOfTruth.of(
                nonFlowReader = { brochureId: BrochureId -> pagesCache.get(brochureId) },
                { brochureId: BrochureId, pages: List<BrochurePage> -> pagesCache.put(brochureId, pages) },
                { brochureId: BrochureId -> pagesCache.remove(brochureId) },
                { pagesCache.evictAll() },
            )
        ).cachePolicy(
            MemoryPolicy.builder<Any, Any>()
                .setMaxSize(100)
                .setExpireAfterWrite(8.hours)
                .build()
        ).build()

        // Follows the same pattern as the legacy-id store, for page previews. Only keys missing
        // from pageCache are requested, 80 per call, and the reader rebuilds the result in key
        // order from pageCache.
        pageListFetcher = StoreBuilder
            .from(
                Fetcher.of { request: BrochureIdWithPageListKey ->
                    buildList {
                        // filterUncachedPages runs when the fetch starts, so keys cached by
                        // another request in the meantime are not requested again.
                        request.brochureIdWithPages.filterUncachedPages().chunked(80).forEach { chunk ->
                            addAll(contentApi.getBrochurePagesByPairs(chunk))
                        }
                    }
                },
                SourceOfTruth.of(
                    nonFlowReader = { key: BrochureIdWithPageListKey ->
                        val pages = key.brochureIdWithPages.toList().mapNotNull { id -> pageCache.get(id) }
                        if (pages.size != key.brochureIdWithPages.size && !key.loaded) null else pages
                    },
                    { key: BrochureIdWithPageListKey, pages: List<BrochurePagePreview> ->
                        pages.forEach { page -> pageCache.put(BrochurePageKey(page.brochureId, page.page), page) }
                        // Marks this key so later reads through it accept previews the API never
                        // returned as simply absent.
                        key.loaded = true
                    },
                    { key: BrochureIdWithPageListKey ->
                        key.brochureIdWithPages.toList().forEach { id -> pageCache.remove(id) }
                    },
                    { pageCache.evictAll() },
                ),
            )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setMaxSize(200)
                    .setExpireAfterWrite(8.hours)
                    .build()
            )
            .build()

        // Stores near a brochure's location, kept for only 1 minute with at most 20 requests, so
        // repeated calls soon reach the API again.
        locationBrochureFetcher = StoreBuilder
            .from(
                Fetcher.of { request: BrochureWithLocationRequest ->
                    destinationsApi.fetchBrochureStores(request.brochureId.stringId, request.latitude, request.longitude)
                }
            )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setMaxSize(20)
                    .setExpireAfterWrite(1.minutes)
                    .build()
            )
            .build()
    }

    /**
     * Streams a cached read with refresh true, drops Loading and NoNewData, and takes the first
     * remaining response. requireData throws for an error response, and runCatching turns that
     * into a failed Result. The stream-based methods below follow the same steps.
     */
    suspend fun fetchStoreBrochures(storeId: String): Result<List<Brochure2.SimpleBrochure>> {
        // The flow is cold, so nothing is read or fetched until first() collects it inside
        // runCatching.
        val responses = storeIdFetcher.stream(StoreReadRequest.cached(StoreId(storeId), true))
        return runCatching {
            responses.filterNot { it is StoreReadResponse.Loading || it is StoreReadResponse.NoNewData }.first().requireData()
        }
    }

    /**
     * Uses Store's one-shot get instead of a stream. runCatching turns any exception thrown by
     * that call into a failed Result.
     */
    suspend fun fetchBrochureLocations(brochureId: String, userLocation: Location2): Result<List<BrochurePreview>> {
        return runCatching {
            locationBrochureFetcher.get(
                BrochureWithLocationRequest(BrochureId(brochureId), userLocation.latitude, userLocation.longitude)
            )
        }
    }

    suspend fun fetchBrochureLocationsWithPlacement(
        brochureId: String,
        latitude: Double,
        longitude: Double,
        placement: AdPlacement
    ): Result<List<BrochurePreview>> {
        // The placement is part of the key, so the same brochure and location asked for with
        // another placement bypasses the cached list.
        val responses = locationPlacementFetcher.stream(
            StoreReadRequest.cached(
                BrochureWithLocationAndPlacementRequest(BrochureId(brochureId), latitude, longitude, placement),
                true
            )
        )
        return runCatching {
            responses.filterNot { it is StoreReadResponse.Loading || it is StoreReadResponse.NoNewData }.first().requireData()
        }
    }

    /**
     * Returns the three suggestion groups kept apart in a LastPage. An equal brochure and
     * coordinates pair reuses the memory entry for up to 2 hours.
     */
    suspend fun fetchLocationInfo(brochureId: String, latitude: Double, longitude: Double): Result<LastPage> {
        val responses = locationFetcher.stream(
            StoreReadRequest.cached(BrochureWithLocationRequest(BrochureId(brochureId), latitude, longitude), true)
        )
        return runCatching {
            responses.filterNot { it is StoreReadResponse.Loading || it is StoreReadResponse.NoNewData }.first().requireData()
        }
    }

    /**
     * An empty list returns success at once without touching the store. refresh is false, so when
     * legacyIdCache already holds every id, the reader's list is returned without a fetch. The
     * cache ignores coordinates, so a second location asking for cached ids gets the brochures
     * fetched for the first one.
     */
    suspend fun fetchLegacyIdBrochures(legacyIds: List<BrochureLegacyId>, latitude: Double, longitude: Double): Result<List<Brochure>> {
        if (legacyIds.isEmpty()) return Result.success(emptyList())
        val responses = legacyIdListFetcher.stream(
            StoreReadRequest.cached(BrochureLegacyIdListKey(legacyIds, latitude, longitude), false)
        )
        return runCatching {
            responses.filterNot { it is StoreReadResponse.Loading || it is StoreReadResponse.NoNewData }.first().requireData()
        }
    }

    /**
     * A page found in pagesCache through an earlier fetchBrochurePages is returned without calling
     * the page endpoint.
     */
    suspend fun fetchPage(brochureId: String, page: Int): Result<BrochurePage> {
        val responses = pageFetcher.stream(StoreReadRequest.cached(BrochurePageRequest(BrochureId(brochureId), page), true))
        return runCatching {
            responses.filterNot { it is StoreReadResponse.Loading || it is StoreReadResponse.NoNewData }.first().requireData()
        }
    }

    /**
     * Empty input returns success at once. The key constructor removes duplicates, so [p1, p1, p2]
     * is read and fetched as [p1, p2].
     */
    suspend fun fetchPages(brochureIdWithPages: List<BrochurePageKey>): Result<List<BrochurePagePreview>> {
        if (brochureIdWithPages.isEmpty()) return Result.success(emptyList())
        val responses = pageListFetcher.stream(
            StoreReadRequest.cached(BrochureIdWithPageListKey(brochureIdWithPages), false)
        )
        return runCatching {
            responses.filterNot { it is StoreReadResponse.Loading || it is StoreReadResponse.NoNewData }.first().requireData()
        }
    }

    /**
     * Returns the page-sorted list from pagesCache through the reader, or fetches and stores it.
     */
    suspend fun fetchBrochurePages(brochureId: String): Result<List<BrochurePage>> {
        val responses = pagesFetcher.stream(StoreReadRequest.cached(BrochureId(brochureId), true))
        return runCatching {
            responses.filterNot { it is StoreReadResponse.Loading || it is StoreReadResponse.NoNewData }.first().requireData()
        }
    }

    /**
     * Unlike the other requests, this key keeps brochureId as a plain String rather than wrapping
     * it in BrochureId.
     */
    suspend fun fetchMetadata(brochureId: String, placement: AdPlacement): Result<Brochure2.BrochureDetail> {
        val responses = metadataFetcher.stream(
            StoreReadRequest.cached(BrochureMetadataRequest(brochureId, placement), true)
        )
        return runCatching {
            responses.filterNot { it is StoreReadResponse.Loading || it is StoreReadResponse.NoNewData }.first().requireData()
        }
    }

    /**
     * An empty list returns success at once. skipMemory bypasses Store's memory cache, so a read
     * goes through the reader to brochureCache and, with refresh true, also runs the fetcher.
     */
    suspend fun fetchBrochures(ids: List<BrochureId>): Result<List<Brochure2.SimpleBrochure>> {
        if (ids.isEmpty()) return Result.success(emptyList())
        val responses = brochureListFetcher.stream(
            StoreReadRequest.skipMemory(BrochureListKey(ids), true)
        )
        return runCatching {
            responses.filterNot { it is StoreReadResponse.Loading || it is StoreReadResponse.NoNewData }.first().requireData()
        }
    }

    /**
     * Keeps only the keys with no preview in pageCache. LruCache.get also counts each hit as a
     * recent use.
     */
    private fun StableList<BrochurePageKey>.filterUncachedPages(): List<BrochurePageKey> {
        return toList().filter { pageCache.get(it) == null }
    }

    /**
     * Keeps only the ids with no brochure in legacyIdCache. As with pages, each hit counts as a
     * recent use in the LRU.
     */
    private fun StableList<BrochureLegacyId>.filterUncachedLegacyIds(): List<BrochureLegacyId> {
        return toList().filter { legacyIdCache.get(it) == null }
    }

    /**
     * Data class equality lets equal requests share one memory cache entry.
     */
    private data class BrochureMetadataRequest(
        val brochureId: String,
        val placement: AdPlacement,
    )

    private data class BrochureWithLocationRequest(
        val brochureId: BrochureId,
        val latitude: Double,
        val longitude: Double,
    )

    private data class BrochureWithLocationAndPlacementRequest(
        val brochureId: BrochureId,
        val latitude: Double,
        val longitude: Double,
        val placement: AdPlacement,
    )

    private data class BrochurePageRequest(
        val brochureId: BrochureId,
        val page: Int
    )

    /**
     * Key for pageListFetcher. Equality and hash depend only on the page list, not on loaded, so
     * keys built from the same pages match in Store whatever their flags are.
     */
    private class BrochureIdWithPageListKey(val brochureIdWithPages: StableList<BrochurePageKey>) {
        var loaded: Boolean = false

        /**
         * Removes duplicates before wrapping, so one key never asks the fetcher for the same page
         * twice.
         */
        constructor(brochureIdWithPages: List<BrochurePageKey>) : this(
            brochureIdWithPages.distinct().let { listId -> StableList.of(listId) }
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrochureIdWithPageListKey) return false
            return brochureIdWithPages.equals(other.brochureIdWithPages)
        }

        override fun hashCode(): Int {
            return brochureIdWithPages.hashCode()
        }

        override fun toString(): String {
            return "BrochureIdWithPageListKey(brochureIdWithPages=$brochureIdWithPages)"
        }
    }

    /**
     * The private primary constructor forces callers through the secondary one, which removes
     * duplicate ids.
     */
    private class BrochureListKey private constructor(val ids: StableList<BrochureId>) {
        var loaded: Boolean = false

        constructor(ids: List<BrochureId>) : this(
            ids.distinct().let { listId -> StableList.of(listId) }
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrochureListKey) return false
            return ids == other.ids
        }

        override fun hashCode(): Int {
            return ids.hashCode()
        }

        override fun toString(): String {
            return "BrochureListKey(ids=$ids)"
        }
    }

    /**
     * Coordinates take part in equality, so the same ids at two locations are separate store
     * entries even though they share legacyIdCache.
     */
    private class BrochureLegacyIdListKey(
        val brochureLegacyIds: StableList<BrochureLegacyId>,
        val latitude: Double,
        val longitude: Double,
    ) {
        var loaded: Boolean = false

        constructor(
            brochureIdWithPages: List<BrochureLegacyId>,
            latitude: Double,
            longitude: Double,
        ) : this(brochureIdWithPages.distinct().let { listId -> StableList.of(listId) }, latitude, longitude)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrochureLegacyIdListKey) return false

            if (brochureLegacyIds != other.brochureLegacyIds) return false
            // compareTo treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which agrees
            // with the Double.hashCode values combined below.
            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false

            return true
        }

        /**
         * Mixes the id list and both coordinates with the multiplier 31, so equal keys by equals
         * always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = brochureLegacyIds.hashCode()
            result = 31 * result + latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            return result
        }

        override fun toString(): String {
            return "BrochureLegacyIdListKey(brochureLegacyIds=$brochureLegacyIds, latitude=$latitude, longitude=$longitude)"
        }
    }

    private companion object {

    }
}
