/*
 * Serves publishers by id as RxJava Singles through a Store5 store whose fetcher calls ContentApi
 * and whose source of truth is an in-memory LRU cache. Reads ask for cached data without refresh,
 * drop Loading responses and take the first remaining one, all subscribed on the given scheduler.
 */
package com.taltatia.api.content.domain.repository

import android.util.LruCache
import com.taltatia.api.content.data.ContentApi
import com.taltatia.api.content.data.model.toDomain
import com.taltatia.model.Publisher
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.rx2.asObservable

internal class PublisherRepositoryImpl(
    private val contentApi: ContentApi,
    private val scheduler: Scheduler,
) : PublisherRepository {

    /**
     * Holds at most 200 publishers; its maxSize also caps the chunk size used in the list get.
     */
    private val cache: LruCache<Long, Publisher> = LruCache(200)

    /**
     * Keeps ids whose cache lookup is null, e.g. ids [1, 2, 3] with only 2 cached gives [1, 3].
     */
    private fun filterNonCached(publisherIds: Keys<Long>) = publisherIds.ids.filter { cache[it] == null }

    /**
     * The reader returns a list only when every id in the key is cached, so a partial hit yields
     * null and sends the request to the fetcher.
     */
    private val store = StoreBuilder.from<Keys<Long>, List<Publisher>, List<Publisher>>(
        fetcher = Fetcher.of { publisherIds ->
            if (publisherIds.size == 1) {
                // A single-id key is fetched directly, without checking the cache first.
                listOf(contentApi.getPublisher(publisherIds.first).toDomain())
            } else {
                // only ids missing from the cache are requested, in batches of 120
                filterNonCached(publisherIds).chunked(120)
                    .flatMap { chunk -> contentApi.getPublishers(chunk).elements }
                    .map { it.toDomain() }
            }
        },
        sourceOfTruth = SourceOfTruth.of<Keys<Long>, List<Publisher>, List<Publisher>>(
            nonFlowReader = { publishers ->
                val result = publishers.ids.mapNotNull { cache[it] }
                if (result.size == publishers.size) result else null
            },
            writer = { _, publishers ->
                publishers.forEach { cache.put(it.id, it) }
            },
            delete = {
                it.ids.forEach(cache::remove)
            },
            deleteAll = { cache.evictAll() }
        )
    ).build()

    override fun get(publisherId: Long): Single<Publisher> {
        // requireData throws on an error response, which fails the Single.
        return store.stream(
            StoreReadRequest.cached(Keys.single(publisherId), refresh = false)
        ).asObservable()
            .filter { it !is StoreReadResponse.Loading }
            .map { it.requireData().first() }
            .firstOrError()
            .subscribeOn(scheduler)
    }

    override fun get(publisherIds: List<Long>): Single<List<Publisher>> {
        // An empty id list returns at once without touching the store.
        return if (publisherIds.isEmpty()) Single.just(emptyList()) else {
            // Chunks stay within cache capacity, so each chunk can be fully cached; 450 ids give
            // chunks of 200, 200 and 50, run in order by concat and flattened.
            Single.concat(publisherIds.chunked(cache.maxSize()).map { chunk ->
                store.stream(StoreReadRequest.cached(Keys.multiple(chunk), refresh = false))
                    .asObservable()
                    .filter { it !is StoreReadResponse.Loading }
                    .map { it.requireData() }
                    .firstOrError()
            }).toList()
                .map { it.flatten() }
                .subscribeOn(scheduler)
        }
    }
}
