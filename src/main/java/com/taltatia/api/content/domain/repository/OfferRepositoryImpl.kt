/*
 * Serves the offers of a brochure, and single offers by id, through two Store5 stores whose
 * sources of truth are in-memory LruCaches. A brochure fetch loads every page, maps each offer to
 * the domain model, and writes the list to the brochure cache. The same write also fills the
 * per-offer cache, so get(id) for an offer from an already loaded brochure can be answered from
 * memory without a request. Both public methods turn a store stream into a Single that takes the
 * first non-Loading response.
 */
package com.taltatia.api.content.domain.repository

import android.util.LruCache

import com.taltatia.api.content.data.ContentApi
import com.taltatia.api.content.data.model.OfferNetworkModel
import com.taltatia.api.content.data.model.toDomain
import com.taltatia.api.model.hal.Page
import com.taltatia.api.model.hal.get
import com.taltatia.api.serializer.DeserializationException
import com.taltatia.common.log.Hipster
import com.taltatia.common.text.PriceFormatter
import com.taltatia.model.Offer

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

import io.reactivex.Scheduler
import io.reactivex.Single

import kotlinx.coroutines.rx2.asObservable

class OfferRepositoryImpl(
    private val contentApi: ContentApi,
    private val priceFormatter: PriceFormatter,
    private val scheduler: Scheduler,
) : OfferRepository {
    /**
     * Maps a brochure id to its full offer list and keeps up to 20 lists, evicting the least
     * recently used one.
     */
    private val solveRioCache = LruCache<Long, List<Offer>>(BROCHURE_OFFERS_CACHE_SIZE)
    /**
     * Both stores use this cache: offerStore reads and writes it, and the brochure writer adds
     * each of its offers by id, up to 500 entries.
     */
    private val offersCache = LruCache<String, Offer>(OFFERS_CACHE_SIZE)

    // Loads the first page and then follows the "next" links until every page is loaded.
    private suspend fun loadAllOffers(brochureId: Long): List<OfferNetworkModel> {
        val offers = mutableListOf<OfferNetworkModel>()

        // Only the first request carries the page size; later pages are fetched from the link href
        // alone, so the loop stops only when a page has no links or no "next" entry.
        var page: Page<OfferNetworkModel> = contentApi.getSolveRio(brochureId, OFFERS_TO_LOAD_AT_ONCE)
        offers.addAll(page.elements)

        var link = page.links?.get("next")
        while (link != null) {
            page = contentApi.followSolveRio(link.href)
            offers.addAll(page.elements)

            link = page.links?.get("next")
        }

        return offers
    }

    private val brochuresOfferStore: Store<Long, List<Offer>> = StoreBuilder.from(
        fetcher = Fetcher.of { brochureId: Long ->
            loadAllOffers(brochureId).mapNotNull {
                it.toDomain(priceFormatter) ?: run {
                    Hipster.e("Could not deserialize offer $it from brochure $brochureId")
                    return@mapNotNull null
                }
            }
        },
        sourceOfTruth = SourceOfTruth.of<Long, List<Offer>, List<Offer>>(
            nonFlowReader = { key -> solveRioCache[key] },
            writer = { key, offers ->
                solveRioCache.put(key, offers)
                offers.forEach { offersCache.put(it.id, it) }
            },
            delete = { key -> solveRioCache.remove(key) },
            deleteAll = { solveRioCache.evictAll() },
        )
    ).build()

    private val offerStore: Store<String, Offer> = StoreBuilder.from(
        fetcher = Fetcher.of { id: String ->
            val offerNetworkModel = contentApi.getOffer(id)
            // Unlike the brochure path, a null here fails the whole fetch with an exception.
            offerNetworkModel.toDomain(priceFormatter)
                ?: throw DeserializationException("Could not deserialize offer $offerNetworkModel")
        },
        sourceOfTruth = SourceOfTruth.of<String, Offer, Offer>(
            nonFlowReader = { key -> offersCache[key] },
            writer = { key, offer -> offersCache.put(key, offer) },
            delete = { key -> offersCache.remove(key) },
            deleteAll = { offersCache.evictAll() },
        )
    ).build()

    /**
     * With refresh set to false, a cached offer is returned without a request. requireData turns
     * an error response into a failed Single, and firstOrError fails if the stream completes
     * without data.
     */
    override fun get(id: String): Single<Offer> = offerStore.stream(StoreReadRequest.cached(id, false))
        .asObservable()
        .filter { it !is StoreReadResponse.Loading }
        .map { it.requireData() }
        .firstOrError()
        .subscribeOn(scheduler)

    /**
     * Follows the same pattern as get, keyed by brochure id and answered from the brochure cache
     * when it holds an entry.
     */
    override fun getSolveRio(brochureId: Long): Single<List<Offer>> =
        brochuresOfferStore.stream(StoreReadRequest.cached(brochureId, false))
            .asObservable()
            .filter { it !is StoreReadResponse.Loading }
            .map { it.requireData() }
            .firstOrError()
            .subscribeOn(scheduler)

    companion object {
        // Sets the page size of the first request for a brochure's offers.
        private const val OFFERS_TO_LOAD_AT_ONCE = 200
        private const val BROCHURE_OFFERS_CACHE_SIZE = 20
        private const val OFFERS_CACHE_SIZE = 500
    }
}
