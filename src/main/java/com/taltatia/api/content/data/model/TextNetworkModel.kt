package com.taltatia.api.content.data.model

import com.taltatia.data.serializer.json.SerializedName

/**
 * Pairs a text value with its rectangle; both fields are required.
 */
data class TextNetworkModel(
    @SerializedName("value") val value: String,
    @SerializedName("rectangle") val rectangle: RectangleNetworkModel
)
