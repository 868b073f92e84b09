package com.taltatia.api.suggestions.data

import com.taltatia.api.suggestions.data.model.SearchSuggestionsApiResponse
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider

import n.u
import n.z.a.h_2

class SearchSuggestionsApi(
    authenticatedOkHttpClient: AuthenticatedOkHttpClient,
    apiConfigProvider: ApiConfigProvider,
    jsonSerializer: JsonSerializer,
) {
    private val service: SearchSuggestionsApiRetroService

    init {
        val retrofit = u.b()
            .b(jsonSerializer.getRetrofitConverterFactory())
            .c(apiConfigProvider.apiConfiguration.searchSuggestionsApiUrl)
            .g(authenticatedOkHttpClient)
            .a(h_2.d())
            .e()

        // The service is built once here and reused for every call. The base URL is read only at
        // construction, so later config changes are not picked up.
        service = retrofit.b(SearchSuggestionsApiRetroService::class.java)
    }

    /**
     * Suspends until the decoded response is available; failures are thrown to the caller.
     */
    suspend fun getSuggestions(query: String): SearchSuggestionsApiResponse {
        return service.getSuggestions(query)
    }
}
