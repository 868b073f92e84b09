package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import com.taltatia.api.model.hal.Link
import app.serialization.SerializedName

@Keep
data class LinkoutNetworkModel(
    @SerializedName("id")
    val id: Long,

    @SerializedName("description")
    val description: String?,

    @SerializedName("position")
    val position: PositionNetworkModel?,

    @SerializedName("links")
    val links: Map<String, Link>,
)
