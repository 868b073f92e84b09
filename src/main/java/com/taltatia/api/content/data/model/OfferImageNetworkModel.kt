/*
 * An offer image whose size comes as a nested dimensions object rather than as text.
 */
package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import app.serialization.SerializedName

@Keep
data class OfferImageNetworkModel(
    @SerializedName("url")
    val url: String,

    @SerializedName("dimensions")
    val dimensions: OfferImageDimensionNetworkModel
)
