package com.taltatia.api.suggestions.data.model

import app.serialization.SerializedName

data class SearchSuggestionNetworkModel(
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
)
