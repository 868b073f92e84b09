package search4

import com.taltatia.api.suggestions.data.model.SearchSuggestionsApiResponse

internal interface SuggestApi {

    /**
     * Returns the suggestions for the query as one SearchSuggestionsApiResponse.
     */
    suspend fun suggest(query: String): SearchSuggestionsApiResponse
}
