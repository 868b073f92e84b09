package com.taltatia.api.suggestions.data.model

import com.taltatia.data.serializer.json.SerializedName

data class SearchSuggestionNetworkModel(
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
)
