/*
 * Pairs a text value with the rectangle it occupies, deserialized from JSON.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class TextNetworkModel(
    @SerializedName("value") val value: String,
    @SerializedName("rectangle") val rectangle: RectangleNetworkModel
)
