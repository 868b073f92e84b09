/*
 * Wraps deserialized content of type T with optional placement, ad format and format source
 * strings.
 */
package com.taltatia.api.destinations.data.model.envelope

import app.serialization.SerializedName

/**
 * Same shape as the legacy envelope, except the format source is read from "contentFormatSource".
 */
data class ContentWrapperNetworkModel<T>(
    @SerializedName("placement") val placement: String?,
    @SerializedName("adFormat") val adFormat: String?,
    @SerializedName("contentFormatSource") val contentFormatSource: String?,
    @SerializedName("content") val content: T
)
