package com.taltatia.api.destinations.data.model

import com.taltatia.data.serializer.json.SerializedName

data class MediaNetworkModel(
    @SerializedName("url") val url: String,
    @SerializedName("size") val size: String,
)
