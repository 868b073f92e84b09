/*
 * Holds a video button's rectangle and the media entries read from the key urls.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class VideoButtonNetworkModel(
    @SerializedName("rectangle") val rectangle: RectangleNetworkModel,
    @SerializedName("urls") val urls: List<MediaNetworkModel>
)
