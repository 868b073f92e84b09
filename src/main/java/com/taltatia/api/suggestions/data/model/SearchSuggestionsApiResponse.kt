package com.taltatia.api.suggestions.data.model

import com.taltatia.data.serializer.json.SerializedName

data class SearchSuggestionsApiResponse(
    @SerializedName("suggestions") val suggestions: List<SearchSuggestionNetworkModel>,
)
