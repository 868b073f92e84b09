/*
 * Declares the suspend GET to the relative suggest path, sending the search text as the query
 * parameter.
 */
package com.taltatia.api.suggestions.data

import com.taltatia.api.suggestions.data.model.SearchSuggestionsApiResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface SearchSuggestionsApiRetroService {
    @GET("suggest")
    suspend fun getSuggestions(@Query("query") query: String): SearchSuggestionsApiResponse
}
