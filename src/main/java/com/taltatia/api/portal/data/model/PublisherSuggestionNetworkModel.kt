package com.taltatia.api.portal.data.model

import com.taltatia.data.serializer.json.SerializedName

data class PublisherSuggestionNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
)
