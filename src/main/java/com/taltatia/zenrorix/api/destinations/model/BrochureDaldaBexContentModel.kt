/*
 * Gson-mapped content entry pairing three nullable descriptive strings with a non-null offer model
 * read from the "content" key.
 */
package com.taltatia.zenrorix.api.destinations.model

import com.taltatia.zenrorix.api.v2.model.OfferNetworkModelV2
import com.google.gson.annotations.SerializedName

data class BrochureDaldaBexContentModel(
    val placement: String?,
    val adFormat: String?,
    val contentFormatSource: String?,
    @SerializedName("content") val content: OfferNetworkModelV2
)
