/*
 * Answers suggestion queries from an in-memory Store keyed by the query text, calling the API only
 * when no cached entry exists. getSearchSuggestions wraps the suspend Store lookup in an RxJava
 * Single that blocks an IO-scheduler thread.
 */
package com.taltatia.api.suggestions.domain.repository

import com.taltatia.api.suggestions.data.SearchSuggestionsApi
import com.taltatia.api.suggestions.data.model.toDomain
import com.taltatia.api.suggestions.domain.model.GroupedSearchSuggestion

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.get

import io.reactivex.Scheduler
import io.reactivex.Single

import kotlin.time.Duration.Companion.days

import kotlinx.coroutines.runBlocking

class SearchSuggestionsRepository(
    private val searchSuggestionsApi: SearchSuggestionsApi,
    private val ioScheduler: Scheduler,
) {

    internal val store: Store<String, List<GroupedSearchSuggestion>> = StoreBuilder
        .from<String, List<GroupedSearchSuggestion>>(
            Fetcher.of {
                // The key is sent unchanged, so queries that differ only in case are cached
                // separately.
                val response = searchSuggestionsApi.getSuggestions(query = it)

                response
                    .suggestions
                    .mapNotNull { network ->
                        network.toDomain()
                    }
            }
        )
        .cachePolicy(MemoryPolicy.builder<String, List<GroupedSearchSuggestion>>()
            .apply {
                // At most 30 queries are kept, and each entry expires a day after it is written.
                setMaxSize(30L)
                setExpireAfterWrite(1.days)
            }
            .build())
        .build()


    /**
     * Nothing runs until subscription, and a fetch failure rethrown by runBlocking surfaces as the
     * Single's error.
     */
    fun getSearchSuggestions(query: String): Single<List<GroupedSearchSuggestion>> {
        return Single.fromCallable {
            runBlocking {
                store.get(query)
            }
        }
            .subscribeOn(ioScheduler)
    }
}
