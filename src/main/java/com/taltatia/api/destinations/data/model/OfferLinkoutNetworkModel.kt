package com.taltatia.api.destinations.data.model

import com.taltatia.data.serializer.json.SerializedName

data class OfferLinkoutNetworkModel(
    @SerializedName("mobileUrl") val mobileUrl: String?,
    @SerializedName("webUrl") val webUrl: String,
    @SerializedName("label") val label: String?,
    @SerializedName("description") val description: String?,
)
