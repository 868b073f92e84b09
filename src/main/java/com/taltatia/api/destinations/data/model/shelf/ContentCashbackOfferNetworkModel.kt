package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

/**
 * Network model for content shelf cashback offer item
 */
data class ContentCashbackOfferNetworkModel(
    @SerializedName("remoteOfferId")
    val id: String,
    @SerializedName("title")
    override val title: String = "",  // defaults to an empty value
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("landingPageUrl")
    val landingPageUrl: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("savingsValueStatement")
    val savingsValueStatement: String
) : ContentItemNetworkModel
