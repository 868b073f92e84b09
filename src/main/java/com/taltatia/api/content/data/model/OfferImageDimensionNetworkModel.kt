/*
 * Width and height of an offer image, read from the image's nested "dimensions" object.
 */
package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import app.serialization.SerializedName

@Keep
data class OfferImageDimensionNetworkModel(
    @SerializedName("width")
    val width: Int,

    @SerializedName("height")
    val height: Int
)
