/*
 * Holds a product image URL together with its dimensions, as read from the network.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class OfferProductImage(
    @SerializedName("url") val url: String,
    @SerializedName("dimensions") val dimensions: OfferImageDimensionNetworkModel
)
