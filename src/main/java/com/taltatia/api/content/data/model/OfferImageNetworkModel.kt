package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import com.taltatia.data.serializer.json.SerializedName

/**
 * Unlike MediaNetworkModel, dimensions arrive as numbers, so no string parsing is needed.
 */
@Keep
internal data class OfferImageNetworkModel(
    @SerializedName("url")
    val url: String,

    @SerializedName("dimensions")
    val dimensions: OfferImageDimensionNetworkModel
)
