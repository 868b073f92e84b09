/*
 * An offer image as received: a URL plus a non-null nested dimensions object.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class OfferImageNetworkModel(
    @SerializedName("url") val url: String,
    @SerializedName("dimensions") val dimensions: OfferImageDimensionNetworkModel
)
