/*
 * Serves brochures, brochure pages and page previews as RxJava Singles, backed by Store5 stores
 * that fetch from ContentApi. Most public methods stream a cached read request from one store,
 * drop Loading responses, map the first remaining response through requireData, and subscribe on
 * the injected scheduler. The brochure and preview stores use LruCaches as their source of truth,
 * so single-id and multi-id requests share the same cached entries. The other stores keep results
 * only in Store's memory cache. getBrochureAndPagePreviews zips the brochure lookup with the
 * preview lookup.
 */
package com.taltatia.api.content.domain.repository

import android.util.LruCache
import com.taltatia.api.content.data.ContentApi
import com.taltatia.api.content.data.model.toDomain
import com.taltatia.api.content.domain.model.BrochureIdWithPage
import com.taltatia.model.Brochure
import com.taltatia.model.BrochureAndPagePreview
import com.taltatia.model.BrochurePage
import com.taltatia.model.BrochurePagePreview
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.rx2.asObservable

class BrochureRepositoryImpl(
    private val contentApi: ContentApi,
    private val scheduler: Scheduler,
) : BrochureRepository {
    /**
     * Source of truth for brochureStore, holding up to 200 brochures by id; its reader, writer and
     * deleters all work on this one cache.
     */
    private val brochureCache = LruCache<Long, Brochure.SimpleBrochure>(200)

    /**
     * Has no memory policy, so every read goes through the LruCache reader, and a reader miss
     * triggers the fetcher.
     */
    private val brochureStore: Store<BrochureListKey, List<Brochure.SimpleBrochure>> =
        StoreBuilder.from(
                Fetcher.of { brochureListKey: BrochureListKey ->
                        when (brochureListKey.ids.size) {
                            // A key built from one id uses the single-brochure endpoint; any other
                            // size goes through the batched endpoint.
                            1 -> listOf(contentApi.getBrochure(brochureListKey.ids.first))
                            // several ids are fetched in chunks of 120
                            else -> brochureListKey.ids.ids.chunked(120).flatMap { contentApi.getBrochures(it).elements }
                        }.map { it.toDomain() }
                    },
                SourceOfTruth.of<BrochureListKey, List<Brochure.SimpleBrochure>, List<Brochure.SimpleBrochure>>(
                    nonFlowReader = { brochureListKey: BrochureListKey ->
                        // only a complete cache hit counts, unless the cache was already filled for this key
                        brochureListKey.ids.ids.mapNotNull { brochureCache[it] }
                            .takeIf { it.size == brochureListKey.ids.size || brochureListKey.checkedCache }
                    },
                    { brochureListKey: BrochureListKey, newBrochures: List<Brochure.SimpleBrochure> ->
                        newBrochures.forEach {
                            // Each brochure is cached under its own id, so a later request for any
                            // subset of these ids can be answered from the cache.
                            brochureCache.put(it.id, it)
                        }
                        // After a write, the reader accepts a partial result for this key
                        // instance. For example, ids [1,2,3] with the API returning only 1 and 2
                        // gives two cached entries, and the reader then returns those two instead
                        // of null.
                        brochureListKey.checkedCache = true
                    },
                    { brochureListKey: BrochureListKey -> brochureListKey.ids.ids.forEach { brochureCache.remove(it) } },
                    { brochureCache.evictAll() },
                ),
            )
            .build()

    /**
     * Memory-only store of the brochures per store id: up to 100 store ids, each kept for 8 hours
     * after being written.
     */
    private val storeBrochuresStore: Store<Long, List<Brochure.SimpleBrochure>> = StoreBuilder
        .from(
            Fetcher.of { storeId: Long ->
                    contentApi.getBrochuresForStore(storeId).elements.map { it.toDomain() }
                },
        )
        .cachePolicy(
            MemoryPolicy.builder<Long, List<Brochure.SimpleBrochure>>()
                .setMaxSize(100L)
                .setExpireAfterWrite(8.hours)
                .build(),
        )
        .build()

    /**
     * Caches single pages by brochure id and page number, holding up to 100 requests for 8 hours.
     */
    private val singlePageStore: Store<BrochurePageRequest, BrochurePage> = StoreBuilder
        .from(
            Fetcher.of { (brochureId, page): BrochurePageRequest ->
                    contentApi.getBrochurePage(brochureId, page).toDomain()
                },
        )
        .cachePolicy(
            MemoryPolicy.builder<BrochurePageRequest, BrochurePage>()
                .setMaxSize(100L)
                .setExpireAfterWrite(8.hours)
                .build(),
        )
        .build()

    /**
     * Results are sorted by page number before caching, so callers get pages in page order
     * whatever order the API returns them in.
     */
    private val allPageStore: Store<Long, List<BrochurePage>> =
        StoreBuilder.from(
                Fetcher.of { brochureId: Long ->
                        contentApi.getBrochurePages(brochureId)
                            .map { it.toDomain() }.sortedBy { it.page }
                    },
            )
            .cachePolicy(
                MemoryPolicy.builder<Long, List<BrochurePage>>()
                    .setMaxSize(100L)
                    .setExpireAfterWrite(8.hours)
                    .build(),
            )
            .build()

    /**
     * Source of truth for preview pages keyed by brochure id and page, shared across all preview
     * requests and limited to 200 entries.
     */
    private val brochurePagePreviewCache = LruCache<BrochureIdWithPage, BrochurePagePreview>(200)

    /**
     * The fetcher returns only previews that were missing from the cache. The writer adds them to
     * the cache, and the reader rebuilds the full list from the cache. A memory cache of 200 keys
     * for 8 hours sits in front of this.
     */
    private val brochurePagePreviewStore: Store<BrochureIdWithPageListKey, List<BrochurePagePreview>> =
        StoreBuilder
            .from(
                Fetcher.of { brochureIdWithPageListKey: BrochureIdWithPageListKey ->
                        // only pages missing from the cache are fetched, in chunks of 80
                        brochureIdWithPageListKey
                            .brochureIdWithPages
                            .let { filterNonCached(it) }
                            .chunked(80)
                            .flatMap { contentApi.getBrochurePagePreviews(it) }
                            .map { it.toDomain() }
                    },
                SourceOfTruth.of<BrochureIdWithPageListKey, List<BrochurePagePreview>, List<BrochurePagePreview>>(
                    nonFlowReader = { brochureIdWithPageListKey: BrochureIdWithPageListKey ->
                        brochureIdWithPageListKey.brochureIdWithPages.ids
                            .mapNotNull { brochurePagePreviewCache[it] }
                            .takeIf {
                                // For example, with 5 pairs requested and 3 cached, the size check
                                // fails, so the reader returns null and the fetcher requests only
                                // the 2 missing pairs. After the write, checkedCache lets the
                                // reader return whatever is cached, even if the API skipped a
                                // pair.
                                it.size == brochureIdWithPageListKey.brochureIdWithPages.size || brochureIdWithPageListKey.checkedCache
                            }
                    },
                    { brochureIdWithPageListKey: BrochureIdWithPageListKey, brochurePagePreviews: List<BrochurePagePreview> ->
                        brochurePagePreviews.forEach {
                            // The key is rebuilt from the preview's own brochure id and page, so
                            // the reader finds it only if these match the requested pair.
                            brochurePagePreviewCache.put(
                                BrochureIdWithPage(it.brochureId, it.page),
                                it,
                            )
                        }
                        // The flag is set on this key object only, so another instance with the
                        // same pairs still starts with the full-hit check.
                        brochureIdWithPageListKey.checkedCache = true
                    },
                    { brochureIdWithPageListKey: BrochureIdWithPageListKey ->
                        brochureIdWithPageListKey.brochureIdWithPages.ids.forEach { brochurePagePreviewCache.remove(it) }
                    },
                    { brochurePagePreviewCache.evictAll() },
                ),
            )
            .cachePolicy(
                MemoryPolicy.builder<BrochureIdWithPageListKey, List<BrochurePagePreview>>()
                    .setMaxSize(200L)
                    .setExpireAfterWrite(8.hours)
                    .build(),
            )
            .build()

    /**
     * Keeps the requested order and drops every pair that already has a cached preview.
     */
    private fun filterNonCached(brochureIdWithPages: Keys<BrochureIdWithPage>): List<BrochureIdWithPage> =
        brochureIdWithPages.ids.filter { brochurePagePreviewCache[it] == null }

    /**
     * Uses a one-id key, so the fetch goes to the single-brochure endpoint. first() makes the
     * Single fail if the resulting list is empty.
     */
    override fun get(id: Long): Single<Brochure.SimpleBrochure> =
        brochureStore.stream(StoreReadRequest.cached(BrochureListKey(id), true))
            .asObservable()
            .filter { it !is StoreReadResponse.Loading }
            .map { it.requireData().first() }
            .firstOrError()
            .subscribeOn(scheduler)

    override fun getBrochureAndPagePreviews(brochureIdWithPages: List<BrochureIdWithPage>): Single<List<BrochureAndPagePreview>> =
        if (brochureIdWithPages.isEmpty()) {
            // Empty input returns at once without creating a store key.
            Single.just(emptyList())
        } else {
            // The result follows the input order. A pair whose brochure is missing is dropped. A
            // pair whose preview is missing gets a page 0 preview built from the brochure's
            // preview images. For example, pairs (7,2) and (9,1), where only brochure 7 exists and
            // has no page 2 preview, give one entry for 7 with page 0.
            Single.zip(
                get(brochureIdWithPages.map { it.brochureId }),
                getBrochurePagePreviews(brochureIdWithPages),
                BiFunction<List<Brochure.SimpleBrochure>, List<BrochurePagePreview>, List<BrochureAndPagePreview>> { brochures, brochurePagePreviews ->
                    brochureIdWithPages.mapNotNull { (brochureId, page) ->
                        when (val brochure = brochures.firstOrNull { it.id == brochureId }) {
                            // No brochure for this id, so the pair is left out of the result.
                            null -> null
                            else -> when (val brochurePagePreview = brochurePagePreviews.firstOrNull { it.brochureId == brochureId && it.page == page }) {
                                // Fallback preview: page 0 with the brochure's own preview images.
                                null -> BrochureAndPagePreview(
                                    brochure,
                                    BrochurePagePreview(
                                        brochure.id,
                                        0,
                                        brochure.previewImages,
                                    ),
                                )
                                else -> BrochureAndPagePreview(brochure, brochurePagePreview)
                            }
                        }
                    }
                },
            ).subscribeOn(scheduler)
        }

    /**
     * Loading responses are skipped. The first remaining result is taken, and the Single
     * errors if the stream ends before one arrives.
     */
    override fun getBrochurePage(brochureId: Long, page: Int): Single<BrochurePage> =
        singlePageStore.stream(StoreReadRequest.cached(BrochurePageRequest(brochureId, page), true))
            .asObservable()
            .filter { it !is StoreReadResponse.Loading }
            .map { it.requireData() }
            .firstOrError()
            .subscribeOn(scheduler)

    /**
     * Passes false for refresh, unlike the other reads. Duplicate pairs are removed by the key
     * constructor, so the result can be shorter than the input.
     */
    override fun getBrochurePagePreviews(brochureIdWithPages: List<BrochureIdWithPage>): Single<List<BrochurePagePreview>> =
        if (brochureIdWithPages.isEmpty()) {
            // Empty input yields an empty list, so the store is never asked for an empty key.
            Single.just(emptyList())
        } else {
            // requireData throws for a response without data, for example an error response, and
            // that makes the Single fail.
            brochurePagePreviewStore.stream(
                StoreReadRequest.cached(
                    BrochureIdWithPageListKey(
                        brochureIdWithPages,
                    ),
                    false,
                ),
            )
                .asObservable()
                .filter { it !is StoreReadResponse.Loading }
                .map { it.requireData() }
                .firstOrError()
                .subscribeOn(scheduler)
        }

    /**
     * Returns the page-sorted list cached per brochure id by allPageStore.
     */
    override fun getBrochurePages(brochureId: Long): Single<List<BrochurePage>> =
        allPageStore.stream(StoreReadRequest.cached(brochureId, true))
            .asObservable()
            .filter { it !is StoreReadResponse.Loading }
            .map { it.requireData() }
            .firstOrError()
            .subscribeOn(scheduler)

    /**
     * Served from the memory-only store, so after 8 hours or eviction the list is fetched again.
     */
    override fun getBrochuresForStore(storeId: Long): Single<List<Brochure.SimpleBrochure>> =
        storeBrochuresStore.stream(StoreReadRequest.cached(storeId, true))
            .asObservable()
            .filter { it !is StoreReadResponse.Loading }
            .map { it.requireData() }
            .firstOrError()
            .subscribeOn(scheduler)

    override fun get(ids: List<Long>): Single<List<Brochure.SimpleBrochure>> =
        if (ids.isEmpty()) {
            Single.just(emptyList())
        } else {
            // skipMemory goes straight to the LruCache reader and, on a miss, the batched fetch.
            // Duplicate ids are removed by the BrochureListKey constructor.
            brochureStore
                .stream(StoreReadRequest.skipMemory(BrochureListKey(ids), true))
                .asObservable()
                .filter { it !is StoreReadResponse.Loading }
                .map { it.requireData() }
                .firstOrError()
                .subscribeOn(scheduler)
        }

    /**
     * checkedCache is declared in the body, so it is left out of equals, hashCode and copy. Two
     * keys with the same pairs are equal whatever their flags are.
     */
    private data class BrochureIdWithPageListKey(val brochureIdWithPages: Keys<BrochureIdWithPage>) {
        /**
         * toSet().toList() removes duplicate pairs and keeps the order in which each pair first
         * appears.
         */
        constructor(brochureIdWithPages: List<BrochureIdWithPage>) : this(
            brochureIdWithPages.toSet().toList()
                .let {
                    Keys.multiple(it)
                },
        )

        /**
         * Mutable state on the key instance, written by the source-of-truth writer and read by its
         * reader.
         */
        var checkedCache: Boolean = false
    }

    /**
     * Same duplicate removal and checkedCache behaviour as BrochureIdWithPageListKey, but keyed on
     * brochure ids.
     */
    private data class BrochureListKey(val ids: Keys<Long>) {
        /**
         * A single id builds a single key, which routes the fetch to getBrochure.
         */
        constructor(id: Long) : this(Keys.single(id))
        /**
         * A list is always built with Keys.multiple, even when it holds one id after duplicates
         * are removed.
         */
        constructor(ids: List<Long>) : this(ids.toSet().toList().let { Keys.multiple(it) })

        /**
         * Set by the brochure writer so that a partial cache hit is accepted for this key
         * instance.
         */
        var checkedCache: Boolean = false
    }

    /**
     * Data class equality lets two requests for the same brochure and page share one entry in
     * singlePageStore.
     */
    private data class BrochurePageRequest(
        val brochureId: Long,
        val page: Int,
    )
}
