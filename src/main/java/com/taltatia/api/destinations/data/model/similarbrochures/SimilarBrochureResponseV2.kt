package com.taltatia.api.destinations.data.model.similarbrochures

import app.serialization.SerializedName
import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel

/**
 * Brochures similar to one brochure: more of its publisher, of its sector, and popular ones.
 */
data class SimilarBrochureResponseV2(
    @SerializedName("publisherBrochures")
    val publisherBrochures: List<ContentWrapperNetworkModel<SimilarBrochureContent>>,
    @SerializedName("sectorBrochures")
    val sectorBrochures: List<ContentWrapperNetworkModel<SimilarBrochureContent>>,
    @SerializedName("popularBrochures")
    val popularBrochures: List<ContentWrapperNetworkModel<SimilarBrochureContent>>
)
