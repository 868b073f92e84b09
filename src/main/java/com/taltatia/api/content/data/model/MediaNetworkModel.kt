package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import app.serialization.SerializedName

@Keep
data class MediaNetworkModel(
    @SerializedName("url")
    val url: String,

    @SerializedName("size")
    val size: String,

    @SerializedName("type")
    val type: String? = null
)
