package com.taltatia.api.destinations.data.model.similarbrochures

import app.serialization.SerializedName
import com.taltatia.api.destinations.data.model.shelf.PublisherNetworkModel

/**
 * A brochure suggested next to another one: on its last page or in its premium panel. The dates
 * stay the raw strings of the response.
 */
data class SimilarBrochureContent(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("publisher") val publisher: PublisherNetworkModel,
    @SerializedName("brochureImage") val brochureImage: String,
    @SerializedName("validFrom") val validFrom: String,
    @SerializedName("validUntil") val validUntil: String,
    @SerializedName("publishedFrom") val publishedFrom: String,
    @SerializedName("hideValidityDate") val hideValidityDate: Boolean
)
