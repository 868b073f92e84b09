/*
 * Wraps one shelf item with its placement, content type and optional ad format.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

data class TopicShelfContentNetworkModel(
    @SerializedName("placement") val placement: String,
    @SerializedName("adFormat") val adFormat: String?,
    @SerializedName("contentType") val contentType: String,
    @SerializedName("content") val content: TopicShelfContentItemNetworkModel,
)
