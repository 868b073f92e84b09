/*
 * Holds a topic shelf campaign's id, name, font color and color strings, display title and one
 * ScreenImageNetworkModel of images, each mapped from the JSON key of the same name.
 */
package com.taltatia.api.destinations.data.model.shelf

import com.taltatia.api.destinations.data.model.ScreenImageNetworkModel
import app.serialization.SerializedName

data class TopicShelfCampaignNetworkModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("fontColor") val fontColor: String,
    @SerializedName("color") val color: String,
    @SerializedName("displayTitle") val displayTitle: String,
    @SerializedName("images") val images: ScreenImageNetworkModel
)
