package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

/**
 * contentUrl is filled from the JSON key "count", not "contentUrl".
 */
internal data class InAppMessageNetworkModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("maxViewCount")
    val maxViewCount: Int,
    @SerializedName("count")
    val contentUrl: String?
)
