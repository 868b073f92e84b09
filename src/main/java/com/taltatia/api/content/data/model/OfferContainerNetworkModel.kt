/*
 * Places an offer in a brochure, carrying both its current and legacy brochure ids; the JSON keys
 * "id" and "page" map to differently named fields.
 */
package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import app.serialization.SerializedName

@Keep
data class OfferContainerNetworkModel(
    @SerializedName("id")
    val brochureId: String,

    @SerializedName("legacyId")
    val legacyBrochureId: String,

    @SerializedName("page")
    val position: OfferPositionNetworkModel,

    @SerializedName("type")
    val type: String,
)
