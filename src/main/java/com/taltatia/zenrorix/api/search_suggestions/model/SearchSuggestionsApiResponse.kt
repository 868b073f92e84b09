/*
 * Wraps the list of search suggestions carried by one response.
 */
package com.taltatia.zenrorix.api.search_suggestions.model

data class SearchSuggestionsApiResponse(
        val suggestions: List<SearchSuggestionNetworkModel>
)
