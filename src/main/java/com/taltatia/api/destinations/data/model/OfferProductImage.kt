/*
 * Pairs a product image URL with its dimensions, read from the "url" and "dimensions" keys.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class OfferProductImage(
    @SerializedName("url")
    val url: String,
    @SerializedName("dimensions")
    val dimensions: OfferImageDimensionNetworkModel
)
