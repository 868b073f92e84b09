package app.brochure10

import app.brochure9.AdPlacement
import app.brochure9.Brochure2
import app.brochure9.BrochureId
import app.brochure9.BrochureId2
import app.brochure9.BrochurePage
import app.brochure9.BrochurePagePreview
import app.brochure9.BrochurePreview
import app.brochure9.StoreId
import app.common.StableList
import app.location4.Location2
import brochure.sort.LastPage
import com.taltatia.common.cache.CacheManager
import content.Brochure
import content.BrochurePageKey
import flows.ResponseFlow
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import oh.e_2
import oh.g_2
import oh.j_2
import oh.k_2
import oh.l_2
import oh.n_2
import app.collections.v_2
import qh.b
import vg.w

class BrochureRepository(
    cacheManager: CacheManager,
    private val destinationsApi: api.BrochureRepository,
    private val contentApi: brochure.BrochureRepository,
) {

    private val brochureCache = v_2<BrochureId, Brochure2.SimpleBrochure>(1_000)
    private val pageCache = v_2<BrochurePageKey, BrochurePagePreview>(1_000)
    private val legacyIdCache = v_2<BrochureId2, Brochure>(1_000)

    private val legacyIdListFetcher: k_2<BrochureLegacyIdListKey, List<Brochure>>
    private val brochureListFetcher: k_2<BrochureListKey, List<Brochure2.SimpleBrochure>>
    private val storeIdFetcher: k_2<StoreId, List<Brochure2.SimpleBrochure>>
    private val metadataFetcher: k_2<BrochureMetadataRequest, Brochure2.BrochureDetail>
    /**
     * Filled by pagesFetcher and also read directly by pageFetcher, so both see the same page
     * lists.
     */
    private val pagesCache = v_2<BrochureId, List<BrochurePage>>(100)
    private val pageFetcher: k_2<BrochurePageRequest, BrochurePage>
    private val locationFetcher: k_2<BrochureWithLocationRequest, LastPage>
    private val locationPlacementFetcher: k_2<BrochureWithLocationAndPlacementRequest, List<BrochurePreview>>
    private val pagesFetcher: k_2<BrochureId, List<BrochurePage>>
    private val pageListFetcher: k_2<BrochureIdWithPageListKey, List<BrochurePagePreview>>
    private val locationBrochureFetcher: k_2<BrochureWithLocationRequest, List<BrochurePreview>>

    init {
        // Clears every store when the app cache is reset
        cacheManager.addListener {
            brochureListFetcher.a()
            storeIdFetcher.a()
            metadataFetcher.a()
            pageFetcher.a()
            locationFetcher.a()
            locationPlacementFetcher.a()
            pagesFetcher.a()
            pageListFetcher.a()
            locationBrochureFetcher.a()
            legacyIdListFetcher.a()
        }

        legacyIdListFetcher = l_2.b(
            e_2.c { key: BrochureLegacyIdListKey ->
                buildList {
                    // Only ids missing from legacyIdCache go to the network. The full answer is
                    // then read back from legacyIdCache, not from this list.
                    val notCached = key.brochureLegacyIds.filterUncachedLegacyIds()
                    // Requests are capped at 80 ids; 170 missing ids make three calls of 80, 80
                    // and 10.
                    notCached.chunked(80).forEach { chunk ->
                        addAll(contentApi.getBrochuresByIds(chunk, key.latitude, key.longitude))
                    }
                }
            },
            j_2.a(
                // Reports nothing while ids are missing, unless the key was already loaded once
                { key: BrochureLegacyIdListKey ->
                    val brochures = key.brochureLegacyIds.toList().mapNotNull { id -> legacyIdCache.d(id) }
                    // Ids were deduplicated when the key was built, so the counts match only when
                    // every id is held in legacyIdCache.
                    if (brochures.size != key.brochureLegacyIds.size && !key.loaded) null else brochures
                },
                { key: BrochureLegacyIdListKey, brochures: List<Brochure> ->
                    brochures.forEach { brochure -> legacyIdCache.f(brochure.legacyId, brochure) }
                    // loaded is left out of equals and hashCode, so setting it never changes how
                    // the key matches or hashes.
                    key.loaded = true
                },
                { key: BrochureLegacyIdListKey ->
                    key.brochureLegacyIds.toList().forEach { id -> legacyIdCache.g(id) }
                },
                { legacyIdCache.c() },
            )
        )
            .a(
                g_2.a()
                    .d(200)
                    .b(8.hours)
                    .a()
            )
            .build()

        brochureListFetcher = l_2.b(
            e_2.c { key: BrochureListKey ->
                buildList {
                    // Unlike the other list fetchers, every id is requested, including ones
                    // already in brochureCache. 250 ids make three calls of 120, 120 and 10.
                    key.ids.chunked(120).forEach { chunk ->
                        addAll(destinationsApi.fetchBrochuresFromIds(chunk.map { it.stringId }))
                    }
                }
            },
            j_2.a(
                { key: BrochureListKey ->
                    val brochures = key.ids.toList().mapNotNull { id -> brochureCache.d(id) }
                    // Reads back only when every id is in brochureCache, or when this key has been
                    // written once before. After that, a partly evicted set is returned short
                    // rather than reloaded.
                    if (brochures.size != key.ids.size && !key.loaded) null else brochures
                },
                { key: BrochureListKey, brochures: List<Brochure2.SimpleBrochure> ->
                    brochures.forEach { brochure -> brochureCache.f(brochure.id, brochure) }
                    key.loaded = true
                },
                { key: BrochureListKey ->
                    key.ids.toList().forEach { id -> brochureCache.g(id) }
                },
                { brochureCache.c() },
            )
        )
            .build()

        storeIdFetcher = l_2
            .a(
                e_2.c { key: StoreId ->
                    destinationsApi.fetchStoreBrochures(key.stringId)
                }
            )
            .a(
                g_2.a()
                    .d(100)
                    .b(8.hours)
                    .a()
            )
            .build()

        metadataFetcher = l_2
            .a(
                e_2.c { (brochureId, placement): BrochureMetadataRequest ->
                    destinationsApi.fetchBrochureDetails(brochureId, placement)
                }
            )
            .a(
                g_2.a()
                    .d(100)
                    .b(8.hours)
                    .a()
            )
            .build()

        pageFetcher = l_2
            .a(
                e_2.c { (brochureId, page): BrochurePageRequest ->
                    pagesCache.d(brochureId)?.firstOrNull { it.page == page }
                        ?: contentApi.getBrochurePage(brochureId.stringId, page)
                }
            )
            .a(
                g_2.a()
                    .d(100)
                    .b(8.hours)
                    .a()
            )
            .build()

        locationFetcher = l_2
            .a(
                e_2.c { request: BrochureWithLocationRequest ->
                    destinationsApi.fetchBrochureInfo(request.brochureId.stringId, request.latitude, request.longitude).let {
                        // Missing lists become empty, so LastPage never holds null for any of the
                        // three groups.
                        LastPage(
                            it.publisherBrochures.orEmpty(),
                            it.sectorBrochures.orEmpty(),
                            it.popularBrochures.orEmpty()
                        )
                    }
                }
            )
            .a(
                g_2.a()
                    .d(15)
                    .b(2.hours)
                    .a()
            )
            .build()

        locationPlacementFetcher = l_2
            .a(
                e_2.c { request: BrochureWithLocationAndPlacementRequest ->
                    destinationsApi.fetchBrochureDetailsAt(
                        request.brochureId.stringId,
                        request.latitude,
                        request.longitude,
                        request.placement,
                    ).let {
                        // Results are joined in publisher, sector, popular order. A brochure found
                        // in more than one group appears more than once.
                        it.publisherBrochures.orEmpty() +
                            it.sectorBrochures.orEmpty() +
                            it.popularBrochures.orEmpty()
                    }
                }
            )
            .a(
                g_2.a()
                    .d(15)
                    .b(2.hours)
                    .a()
            )
            .build()

        pagesFetcher = l_2.b(
            e_2.c { brochureId: BrochureId ->
                contentApi.getBrochurePages(brochureId.stringId)
                    .sortedBy { it.page }
            },
            j_2.a(
                { brochureId: BrochureId -> pagesCache.d(brochureId) },
                { brochureId: BrochureId, pages: List<BrochurePage> -> pagesCache.f(brochureId, pages) },
                { brochureId: BrochureId -> pagesCache.g(brochureId) },
                { pagesCache.c() },
            )
        ).a(
            g_2.a()
                .d(100)
                .b(8.hours)
                .a()
        ).build()

        pageListFetcher = l_2
            .b(
                e_2.c { request: BrochureIdWithPageListKey ->
                    buildList {
                        // Pages already in pageCache are skipped. The rest go out in calls of at
                        // most 80 keys.
                        request.brochureIdWithPages.filterUncachedPages().chunked(80).forEach { chunk ->
                            addAll(contentApi.getBrochurePagePreviews(chunk))
                        }
                    }
                },
                j_2.a(
                    { key: BrochureIdWithPageListKey ->
                        val pages = key.brochureIdWithPages.toList().mapNotNull { id -> pageCache.d(id) }
                        // Same rule as the other list keys: a partial hit counts only after this
                        // key has been written once. Keys were deduplicated, so the size check
                        // compares distinct pages.
                        if (pages.size != key.brochureIdWithPages.size && !key.loaded) null else pages
                    },
                    { key: BrochureIdWithPageListKey, pages: List<BrochurePagePreview> ->
                        pages.forEach { page -> pageCache.f(BrochurePageKey(page.brochureId, page.page), page) }
                        key.loaded = true
                    },
                    { key: BrochureIdWithPageListKey ->
                        key.brochureIdWithPages.toList().forEach { id -> pageCache.g(id) }
                    },
                    { pageCache.c() },
                ),
            )
            .a(
                g_2.a()
                    .d(200)
                    .b(8.hours)
                    .a()
            )
            .build()

        locationBrochureFetcher = l_2
            .a(
                e_2.c { request: BrochureWithLocationRequest ->
                    destinationsApi.fetchBrochurePreviews(request.brochureId.stringId, request.latitude, request.longitude)
                }
            )
            .a(
                g_2.a()
                    .d(20)
                    .b(1.minutes)
                    .a()
            )
            .build()
    }

    suspend fun fetchStoreBrochures(storeId: String): Result<List<Brochure2.SimpleBrochure>> {
        // Only the collection inside runCatching becomes a failed Result. This call runs outside
        // it.
        val responses = storeIdFetcher.c(n_2.a(StoreId(storeId), true))
        return runCatching {
            ResponseFlow(responses).w().c()
        }
    }

    suspend fun fetchBrochureLocations(brochureId: String, userLocation: Location2): Result<List<BrochurePreview>> {
        // The whole call, including the fetch, is inside runCatching, so any thrown error is
        // returned as a failure.
        return runCatching {
            locationBrochureFetcher.b(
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
        val responses = locationPlacementFetcher.c(
            n_2.a(
                BrochureWithLocationAndPlacementRequest(BrochureId(brochureId), latitude, longitude, placement),
                true
            )
        )
        return runCatching {
            ResponseFlow(responses).w().c()
        }
    }

    suspend fun fetchLocationInfo(brochureId: String, latitude: Double, longitude: Double): Result<LastPage> {
        val responses = locationFetcher.c(
            n_2.a(BrochureWithLocationRequest(BrochureId(brochureId), latitude, longitude), true)
        )
        return runCatching {
            ResponseFlow(responses).w().c()
        }
    }

    suspend fun fetchLegacyIdBrochures(legacyIds: List<BrochureId2>, latitude: Double, longitude: Double): Result<List<Brochure>> {
        // An empty request returns at once, without building a key or touching the fetcher.
        if (legacyIds.isEmpty()) return Result.success(emptyList())
        val responses = legacyIdListFetcher.c(
            n_2.a(BrochureLegacyIdListKey(legacyIds, latitude, longitude), false)
        )
        return runCatching {
            ResponseFlow(responses).w().c()
        }
    }

    suspend fun fetchPage(brochureId: String, page: Int): Result<BrochurePage> {
        val responses = pageFetcher.c(n_2.a(BrochurePageRequest(BrochureId(brochureId), page), true))
        return runCatching {
            ResponseFlow(responses).w().c()
        }
    }

    suspend fun fetchPages(brochureIdWithPages: List<BrochurePageKey>): Result<List<BrochurePagePreview>> {
        // An empty request returns at once, with no key and no network call.
        if (brochureIdWithPages.isEmpty()) return Result.success(emptyList())
        val responses = pageListFetcher.c(
            n_2.a(BrochureIdWithPageListKey(brochureIdWithPages), false)
        )
        return runCatching {
            ResponseFlow(responses).w().c()
        }
    }

    suspend fun fetchBrochurePages(brochureId: String): Result<List<BrochurePage>> {
        val responses = pagesFetcher.c(n_2.a(BrochureId(brochureId), true))
        return runCatching {
            ResponseFlow(responses).w().c()
        }
    }

    suspend fun fetchMetadata(brochureId: String, placement: AdPlacement): Result<Brochure2.BrochureDetail> {
        val responses = metadataFetcher.c(
            n_2.a(BrochureMetadataRequest(brochureId, placement), true)
        )
        return runCatching {
            ResponseFlow(responses).w().c()
        }
    }

    suspend fun fetchBrochures(ids: List<BrochureId>): Result<List<Brochure2.SimpleBrochure>> {
        // An empty list succeeds immediately, with no key and no network call.
        if (ids.isEmpty()) return Result.success(emptyList())
        val responses = brochureListFetcher.c(
            n_2.d(BrochureListKey(ids), true)
        )
        return runCatching {
            ResponseFlow(responses).w().c()
        }
    }

    private fun StableList<BrochurePageKey>.filterUncachedPages(): List<BrochurePageKey> {
        // Checked against pageCache at fetch time, so pages stored by an earlier request are not
        // fetched again.
        return toList().filter { pageCache.d(it) == null }
    }

    private fun StableList<BrochureId2>.filterUncachedLegacyIds(): List<BrochureId2> {
        // A legacy id counts as cached only while legacyIdCache still holds it.
        return toList().filter { legacyIdCache.d(it) == null }
    }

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
     * The primary constructor is public, so deduplication only happens when the List overload is
     * used.
     */
    private class BrochureIdWithPageListKey(val brochureIdWithPages: StableList<BrochurePageKey>) {
        var loaded: Boolean = false

        /**
         * distinct keeps the first position of each key; [p1, p2, p1] becomes [p1, p2].
         */
        constructor(brochureIdWithPages: List<BrochurePageKey>) : this(
            brochureIdWithPages.distinct().let { listId -> StableList.of(listId) }
        )

        /**
         * Matching looks only at the page list, never at loaded.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrochureIdWithPageListKey) return false
            return brochureIdWithPages.equals(other.brochureIdWithPages)
        }

        override fun hashCode(): Int {
            return brochureIdWithPages.hashCode()
        }

        /**
         * loaded is left out, so two equal keys print the same.
         */
        override fun toString(): String {
            return "BrochureIdWithPageListKey(brochureIdWithPages=$brochureIdWithPages)"
        }
    }

    /**
     * The primary constructor is private, so every key goes through the deduplicating one. The
     * size checks in the reader depend on that.
     */
    private class BrochureListKey private constructor(val ids: StableList<BrochureId>) {
        var loaded: Boolean = false

        /**
         * Duplicate ids collapse, so [a, b, a] and [a, b] produce equal keys.
         */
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

    private class BrochureLegacyIdListKey(
        val brochureLegacyIds: StableList<BrochureId2>,
        val latitude: Double,
        val longitude: Double,
    ) {
        var loaded: Boolean = false

        constructor(
            brochureIdWithPages: List<BrochureId2>,
            latitude: Double,
            longitude: Double,
        ) : this(brochureIdWithPages.distinct().let { listId -> StableList.of(listId) }, latitude, longitude)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrochureLegacyIdListKey) return false

            if (brochureLegacyIds != other.brochureLegacyIds) return false
            // Doubles are compared with compareTo so that equality agrees with hashCode. NaN
            // equals NaN, and 0.0 differs from -0.0.
            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = brochureLegacyIds.hashCode()
            // Combines the id list and both coordinates. Keys for the same ids at different
            // locations are stored apart.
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
