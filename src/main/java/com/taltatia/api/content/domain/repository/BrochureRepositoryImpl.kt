package com.taltatia.api.content.domain.repository

import android.util.LruCache
import com.taltatia.api.content.data.ContentApi
import com.taltatia.api.content.data.model.toDomain
import com.taltatia.api.content.domain.model.BrochureIdWithPage
import com.taltatia.model.Brochure
import com.taltatia.model.BrochureAndPagePreview
import com.taltatia.model.BrochurePage
import com.taltatia.model.BrochurePagePreview
import g.b.c
import h.c.a.a.a.b
import h.c.a.a.a.d
import h.c.a.a.a.h_2
import h.c.a.a.a.i_2
import h.c.a.a.a.j_2
import h.c.a.a.a.m_2
import h.c.a.a.a.n_2
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.rx2.asObservable

/**
 * Every public lookup goes through one of the private stores below. Requests that could make a
 * call are subscribed on the injected scheduler.
 */
class BrochureRepositoryImpl(
    private val contentApi: ContentApi,
    private val scheduler: Scheduler,
) : BrochureRepository {
    /**
     * Holds up to 200 brochures by id. Brochures from any list request land here, so later single
     * lookups can be served from it.
     */
    private val brochureCache = LruCache<Long, Brochure.SimpleBrochure>(200)

    private val brochureStore: i_2<BrochureListKey, List<Brochure.SimpleBrochure>> =
        j_2.a_4
            .b(
                b.a_4
                    .b { brochureListKey: BrochureListKey ->
                        when (brochureListKey.ids.b()) {
                            // A single id uses the one-brochure call. More ids are deduplicated by
                            // the key and split, so 250 ids make three calls of 120, 120 and 10.
                            1 -> listOf(contentApi.getBrochure(brochureListKey.ids.a()))
                            // several ids are fetched in chunks of 120
                            else -> brochureListKey.ids.c().chunked(120).flatMap { contentApi.getBrochures(it).elements }
                        }.map { it.toDomain() }
                    },
                h_2.a_4.a(
                    { brochureListKey: BrochureListKey ->
                        // only a complete cache hit counts, unless the cache was already filled for this key
                        brochureListKey.ids.c().mapNotNull { brochureCache[it] }
                            .takeIf { it.size == brochureListKey.ids.b() || brochureListKey.checkedCache }
                    },
                    { brochureListKey: BrochureListKey, newBrochures: List<Brochure.SimpleBrochure> ->
                        newBrochures.forEach {
                            brochureCache.put(it.id, it)
                        }
                        brochureListKey.checkedCache = true
                    },
                    { brochureListKey: BrochureListKey -> brochureListKey.ids.c().forEach { brochureCache.remove(it) } },
                    { brochureCache.evictAll() },
                ),
            )
            .build()

    private val storeBrochuresStore: i_2<Long, List<Brochure.SimpleBrochure>> = j_2
        .a_4
        .a(
            b.a_4
                .b { storeId: Long ->
                    contentApi.getBrochuresForStore(storeId).elements.map { it.toDomain() }
                },
        )
        .a(
            d
                .k
                .a<Long, List<Brochure.SimpleBrochure>>()
                .also {
                    it.d(100L)
                    it.b(8.hours)
                }
                .a(),
        )
        .build()

    private val singlePageStore: i_2<BrochurePageRequest, BrochurePage> = j_2
        .a_4
        .a(
            b.a_4
                .b { (brochureId, page): BrochurePageRequest ->
                    contentApi.getBrochurePage(brochureId, page).toDomain()
                },
        )
        .a(
            d
                .k
                .a<BrochurePageRequest, BrochurePage>()
                .also {
                    it.d(100L)
                    it.b(8.hours)
                }
                .a(),
        )
        .build()

    /**
     * Pages are sorted by page number, so callers get them in order whatever order the API
     * returns.
     */
    private val allPageStore: i_2<Long, List<BrochurePage>> =
        j_2.a_4
            .a(
                b.a_4
                    .b { brochureId: Long ->
                        contentApi.getBrochurePages(brochureId)
                            .map { it.toDomain() }.sortedBy { it.page }
                    },
            )
            .a(
                d
                    .k
                    .a<Long, List<BrochurePage>>()
                    .also {
                        it.d(100L)
                        it.b(8.hours)
                    }
                    .a(),
            )
            .build()

    private val brochurePagePreviewCache = LruCache<BrochureIdWithPage, BrochurePagePreview>(200)

    private val brochurePagePreviewStore: i_2<BrochureIdWithPageListKey, List<BrochurePagePreview>> =
        j_2
            .a_4
            .b(
                b.a_4
                    .b { brochureIdWithPageListKey: BrochureIdWithPageListKey ->
                        // only pages missing from the cache are fetched, in chunks of 80
                        brochureIdWithPageListKey
                            .brochureIdWithPages
                            .let { filterNonCached(it) }
                            .chunked(80)
                            .flatMap { contentApi.getBrochurePagePreviews(it) }
                            .map { it.toDomain() }
                    },
                h_2.a_4.a(
                    { brochureIdWithPageListKey: BrochureIdWithPageListKey ->
                        brochureIdWithPageListKey.brochureIdWithPages.c()
                            .mapNotNull { brochurePagePreviewCache[it] }
                            .takeIf {
                                // A partial hit is rejected until this key has been written once.
                                // The fetcher then loads only the missing pages.
                                it.size == brochureIdWithPageListKey.brochureIdWithPages.b() || brochureIdWithPageListKey.checkedCache
                            }
                    },
                    { brochureIdWithPageListKey: BrochureIdWithPageListKey, brochurePagePreviews: List<BrochurePagePreview> ->
                        brochurePagePreviews.forEach {
                            // The cache key is rebuilt from the preview's own brochureId and page.
                            // A later read finds it only when these match the requested pair.
                            brochurePagePreviewCache.put(
                                BrochureIdWithPage(it.brochureId, it.page),
                                it,
                            )
                        }
                        brochureIdWithPageListKey.checkedCache = true
                    },
                    { brochureIdWithPageListKey: BrochureIdWithPageListKey ->
                        brochureIdWithPageListKey.brochureIdWithPages.c().forEach { brochurePagePreviewCache.remove(it) }
                    },
                    { brochurePagePreviewCache.evictAll() },
                ),
            )
            .a(
                d
                    .k
                    .a<BrochureIdWithPageListKey, List<BrochurePagePreview>>()
                    .also {
                        it.d(200L)
                        it.b(8.hours)
                    }
                    .a(),
            )
            .build()

    /**
     * Keeps only the pairs with no cached preview. If every pair is cached, the result is empty
     * and no chunk is requested.
     */
    private fun filterNonCached(brochureIdWithPages: c<BrochureIdWithPage>): List<BrochureIdWithPage> =
        brochureIdWithPages.c().filter { brochurePagePreviewCache[it] == null }

    /**
     * If the fetched list is empty, first() throws and the Single fails with
     * NoSuchElementException.
     */
    override fun get(id: Long): Single<Brochure.SimpleBrochure> =
        brochureStore.c(m_2.e.a(BrochureListKey(id), true))
            .asObservable()
            .filter { it !is n_2.c }
            .map { it.c().first() }
            .firstOrError()

    /**
     * The result follows the input order. A pair whose brochure was not returned is dropped.
     */
    override fun getBrochureAndPagePreviews(brochureIdWithPages: List<BrochureIdWithPage>): Single<List<BrochureAndPagePreview>> =
        if (brochureIdWithPages.isEmpty()) {
            // An empty request returns at once without touching the stores.
            Single.just(emptyList())
        } else {
            // Both lookups run, and the zip fails if either one fails.
            Single.zip(
                get(brochureIdWithPages.map { it.brochureId }),
                getBrochurePagePreviews(brochureIdWithPages),
                BiFunction<List<Brochure.SimpleBrochure>, List<BrochurePagePreview>, List<BrochureAndPagePreview>> { brochures, brochurePagePreviews ->
                    brochureIdWithPages.mapNotNull { (brochureId, page) ->
                        when (val brochure = brochures.firstOrNull { it.id == brochureId }) {
                            null -> null
                            else -> when (val brochurePagePreview = brochurePagePreviews.firstOrNull { it.brochureId == brochureId && it.page == page }) {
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
     * Results of type n_2.c are skipped. The first remaining result is taken, and the Single
     * errors if the stream ends before one arrives.
     */
    override fun getBrochurePage(brochureId: Long, page: Int): Single<BrochurePage> =
        singlePageStore.c(m_2.e.a(BrochurePageRequest(brochureId, page), true))
            .asObservable()
            .filter { it !is n_2.c }
            .map { it.c() }
            .firstOrError()
            .subscribeOn(scheduler)

    override fun getBrochurePagePreviews(brochureIdWithPages: List<BrochureIdWithPage>): Single<List<BrochurePagePreview>> =
        if (brochureIdWithPages.isEmpty()) {
            // An empty request makes no API call.
            Single.just(emptyList())
        } else {
            brochurePagePreviewStore.c(
                m_2.e.a(
                    BrochureIdWithPageListKey(
                        brochureIdWithPages,
                    ),
                    false,
                ),
            )
                .asObservable()
                .filter { it !is n_2.c }
                .map { it.c() }
                .firstOrError()
                .subscribeOn(scheduler)
        }

    override fun getBrochurePages(brochureId: Long): Single<List<BrochurePage>> =
        allPageStore.c(m_2.e.a(brochureId, true))
            .asObservable()
            .filter { it !is n_2.c }
            .map { it.c() }
            .firstOrError()
            .subscribeOn(scheduler)

    override fun getBrochuresForStore(storeId: Long): Single<List<Brochure.SimpleBrochure>> =
        storeBrochuresStore.c(m_2.e.a(storeId, true))
            .asObservable()
            .filter { it !is n_2.c }
            .map { it.c() }
            .firstOrError()
            .subscribeOn(scheduler)

    override fun get(ids: List<Long>): Single<List<Brochure.SimpleBrochure>> =
        if (ids.isEmpty()) {
            // An empty request makes no API call.
            Single.just(emptyList())
        } else {
            brochureStore
                .c(m_2.e.c(BrochureListKey(ids), true))
                .asObservable()
                .filter { it !is n_2.c }
                .map { it.c() }
                .firstOrError()
                .subscribeOn(scheduler)
        }

    /**
     * The List constructor drops duplicates and keeps first-occurrence order. Lists with the same
     * distinct pages in the same order give equal keys.
     */
    private data class BrochureIdWithPageListKey(val brochureIdWithPages: c<BrochureIdWithPage>) {
        constructor(brochureIdWithPages: List<BrochureIdWithPage>) : this(
            brochureIdWithPages.toSet().toList()
                .let {
                    c.e.a(it)
                },
        )

        var checkedCache: Boolean = false
    }

    private data class BrochureListKey(val ids: c<Long>) {
        constructor(id: Long) : this(c.e.b(id))
        /**
         * Duplicate ids are removed in first-occurrence order, so [3, 1, 3] and [3, 1] give equal
         * keys.
         */
        constructor(ids: List<Long>) : this(ids.toSet().toList().let { c.e.a(it) })

        var checkedCache: Boolean = false
    }

    private data class BrochurePageRequest(
        val brochureId: Long,
        val page: Int,
    )
}
