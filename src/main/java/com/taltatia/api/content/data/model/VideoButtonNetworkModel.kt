package com.taltatia.api.content.data.model

import com.taltatia.data.serializer.json.SerializedName

/**
 * The urls field holds media models rather than plain URL strings.
 */
data class VideoButtonNetworkModel(
    @SerializedName("rectangle") val rectangle: RectangleNetworkModel,
    @SerializedName("urls") val urls: List<MediaNetworkModel>
)
