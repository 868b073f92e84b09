/*
 * Network image reference made of a URL and a size string.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class MediaNetworkModel(
    @SerializedName("url") val url: String,
    @SerializedName("size") val size: String,
)
