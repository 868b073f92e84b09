/*
 * Top-level JSON body of the suggestion call, holding the raw suggestion list.
 */
package com.taltatia.api.suggestions.data.model

import app.serialization.SerializedName

data class SearchSuggestionsApiResponse(
    @SerializedName("suggestions") val suggestions: List<SearchSuggestionNetworkModel>,
)
