/*
 * Holds one item shown on a topic shelf: the item itself, the brochure page it sits on, its
 * publisher, an image reference and any attached deals.
 */
package com.taltatia.api.destinations.data.model.shelf

import com.taltatia.api.destinations.data.model.DealNetworkModel
import app.serialization.SerializedName

/**
 * Each property is read from the serialized key named in its annotation. Only the brochure content
 * id and title, the publisher type, the product name and the deals list may be null.
 */
data class TopicShelfContentItemNetworkModel(
    @SerializedName("contentId") val contentId: String,
    @SerializedName("legacyId") val legacyId: Long,
    @SerializedName("brochureLegacyId") val brochureLegacyId: Long,
    @SerializedName("brochureContentId") val brochureContentId: String?,
    @SerializedName("brochureType") val brochureType: String,
    @SerializedName("brochureTitle") val brochureTitle: String?,
    @SerializedName("brochurePage") val brochurePage: Int,
    @SerializedName("publisherId") val publisherId: Long,
    @SerializedName("publisherName") val publisherName: String,
    @SerializedName("publisherType") val publisherType: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("image") val image: String,
    @SerializedName("deals") val deals: List<DealNetworkModel>?,
)
