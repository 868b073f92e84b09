/*
 * Ties an offer to its brochure; the keys id, legacyId and page fill brochureId, legacyBrochureId
 * and position.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class OfferContainerNetworkModel(
    @SerializedName("id") val brochureId: String,
    @SerializedName("legacyId") val legacyBrochureId: String,
    @SerializedName("page") val position: OfferPositionNetworkModel?,
    @SerializedName("type") val type: String,
)
