package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import com.taltatia.data.serializer.json.SerializedName

@Keep
internal data class MediaNetworkModel(
    @SerializedName("url")
    val url: String,

    @SerializedName("size")
    val size: String,

    @SerializedName("type")
    val type: String? = null
)
