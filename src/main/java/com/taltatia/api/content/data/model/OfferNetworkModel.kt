/*
 * Describes one offer as received from the network, with each JSON key mapped by SerializedName;
 * note that the key parentContent fills containers and linkOuts fills linkouts. The list fields
 * and macroMessage are nullable and may be absent, and validUntil has a constructor default of
 * null.
 */
package com.taltatia.api.content.data.model

import com.taltatia.api.model.hal.HasMetadata
import app.serialization.SerializedName
import java.util.Date

data class OfferNetworkModel(
    @SerializedName("id") val id: String,
    @SerializedName("publisherId") val publisherId: String,
    @SerializedName("parentContent") val containers: List<OfferContainerNetworkModel>?,
    @SerializedName("image") val image: OfferImageNetworkModel,
    @SerializedName("linkOuts") val linkouts: List<OfferLinkoutNetworkModel>?,
    @SerializedName("macroMessage") val macroMessage: String?,
    @SerializedName("categories") val categories: List<String>?,
    @SerializedName("products") val products: List<ProductNetworkModel>?,
    @SerializedName("deals") val deals: List<DealNetworkModel>?,
    @SerializedName("publisherName") val publisherName: String,
    @SerializedName("validUntil") val validUntil: Date? = null,
) : HasMetadata()
