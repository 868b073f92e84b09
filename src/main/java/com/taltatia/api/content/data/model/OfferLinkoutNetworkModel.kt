/*
 * Offer linkout data in which webUrl is required, while mobileUrl, label and description may be
 * missing.
 */
package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import app.serialization.SerializedName

@Keep
data class OfferLinkoutNetworkModel(
    @SerializedName("mobileUrl")
    val mobileUrl: String?,

    @SerializedName("webUrl")
    val webUrl: String,

    @SerializedName("label")
    val label: String?,

    @SerializedName("description")
    val description: String?
)
