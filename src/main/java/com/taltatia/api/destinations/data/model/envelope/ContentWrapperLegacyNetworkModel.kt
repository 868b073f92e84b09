package com.taltatia.api.destinations.data.model.envelope

import app.serialization.SerializedName

/**
 * Legacy variant of the content envelope that reads its format source
 * from the "dataFormatSource" key.
 *
 * @see ContentWrapperNetworkModel
 * */
data class ContentWrapperLegacyNetworkModel<T>(
    @SerializedName("placement") val placement: String?,
    @SerializedName("adFormat") val adFormat: String?,
    @SerializedName("dataFormatSource") val dataFormatSource: String?,
    @SerializedName("content") val content: T
)
