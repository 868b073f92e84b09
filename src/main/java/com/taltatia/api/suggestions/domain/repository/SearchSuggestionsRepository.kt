package com.taltatia.api.suggestions.domain.repository

import com.taltatia.api.suggestions.data.SearchSuggestionsApi
import com.taltatia.api.suggestions.data.model.toDomain
import com.taltatia.api.suggestions.domain.model.GroupedSearchSuggestion

import h.c.a.a.a.b
import h.c.a.a.a.d
import h.c.a.a.a.i_2
import h.c.a.a.a.j_2

import io.reactivex.Scheduler
import io.reactivex.Single

import kotlin.time.days

import kotlinx.coroutines.runBlocking

class SearchSuggestionsRepository(
    private val searchSuggestionsApi: SearchSuggestionsApi,
    private val ioScheduler: Scheduler,
) {

    /**
     * Keyed by the raw query string, so "Shoe" and "shoe" are separate keys.
     */
    internal val store: i_2<String, List<GroupedSearchSuggestion>> = j_2
        .a<String, List<GroupedSearchSuggestion>>(
            b.b {
                // API exceptions are not caught here.
                val response = searchSuggestionsApi.getSuggestions(query = it)

                response
                    .suggestions
                    .mapNotNull { network ->
                        network.toDomain()
                    }
            }
        )
        .a(d.a<String, List<GroupedSearchSuggestion>>()
            .apply {
                d(30L)
                b(1.days)
            }
            .a())
        .build()


    /**
     * runBlocking blocks its thread, so subscribeOn moves that blocking onto ioScheduler. Anything
     * thrown inside fromCallable reaches the subscriber as onError.
     */
    fun getSearchSuggestions(query: String): Single<List<GroupedSearchSuggestion>> {
        return Single.fromCallable {
            runBlocking {
                store.b(query)
            }
        }
            .subscribeOn(ioScheduler)
    }
}
