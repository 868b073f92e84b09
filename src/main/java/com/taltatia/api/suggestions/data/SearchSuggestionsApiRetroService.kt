package com.taltatia.api.suggestions.data

import com.taltatia.api.suggestions.data.model.SearchSuggestionsApiResponse

import n.b0.f_2
import n.b0.t

/**
 * SearchSuggestionsApi creates its single instance of this interface in its init block.
 */
interface SearchSuggestionsApiRetroService {
    @f_2("suggest")
    suspend fun getSuggestions(@t("query") query: String): SearchSuggestionsApiResponse
}
