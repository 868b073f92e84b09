/*
 * Width and height of an offer image, read from JSON fields.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class OfferImageDimensionNetworkModel(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)
