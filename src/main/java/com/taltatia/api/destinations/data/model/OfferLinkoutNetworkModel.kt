/*
 * An offer link-out read from JSON; only webUrl is non-null, so the domain mapper uses it as its
 * last fallback.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class OfferLinkoutNetworkModel(
    @SerializedName("mobileUrl") val mobileUrl: String?,
    @SerializedName("webUrl") val webUrl: String,
    @SerializedName("label") val label: String?,
    @SerializedName("description") val description: String?,
)
