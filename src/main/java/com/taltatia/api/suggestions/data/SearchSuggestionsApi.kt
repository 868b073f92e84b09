/*
 * Wraps a Retrofit service for the suggestion endpoint, built once at construction from the
 * injected HTTP client, the JSON converter and the base URL in configuration. Callers then use
 * getSuggestions, which suspends until the HTTP response is decoded.
 */
package com.taltatia.api.suggestions.data

import com.taltatia.api.suggestions.data.model.SearchSuggestionsApiResponse
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class SearchSuggestionsApi(
    authenticatedOkHttpClient: AuthenticatedOkHttpClient,
    apiConfigProvider: ApiConfigProvider,
    jsonSerializer: JsonSerializer,
) {
    private val service: SearchSuggestionsApiRetroService

    init {
        val retrofit = Retrofit.Builder()
            .addConverterFactory(jsonSerializer.retrofitConverterFactory)
            .baseUrl(apiConfigProvider.apiConfiguration.searchSuggestionsApiUrl)
            .client(authenticatedOkHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // Built in init, so every call reuses one service instance, and the base URL is read from
        // configuration only once.
        service = retrofit.create(SearchSuggestionsApiRetroService::class.java)
    }

    suspend fun getSuggestions(query: String): SearchSuggestionsApiResponse {
        return service.getSuggestions(query)
    }
}
