package com.taltatia.api.destinations.data.model

import com.taltatia.data.serializer.json.SerializedName

data class OfferProductImage(
    @SerializedName("url")
    val url: String,
    @SerializedName("dimensions")
    val dimensions: OfferImageDimensionNetworkModel
)
