package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import com.taltatia.data.serializer.json.SerializedName

@Keep
internal data class OfferImageDimensionNetworkModel(
    @SerializedName("width")
    val width: Int,

    @SerializedName("height")
    val height: Int
)
