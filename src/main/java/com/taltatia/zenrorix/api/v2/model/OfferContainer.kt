/*
 * Places an offer in a brochure; Gson maps the JSON keys id, legacyId and page to these renamed
 * fields, and page may be null.
 */
package com.taltatia.zenrorix.api.v2.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OfferContainer(
    @SerializedName("id") val brochureId: String,
    @SerializedName("legacyId") val legacyBrochureId: String,
    @SerializedName("page") val position: OfferPosition?,
    @SerializedName("type") val type: String
)
