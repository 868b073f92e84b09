/*
 * An offer record read from JSON. The id, publisher id and image are required. Containers,
 * link-outs, categories, products, deals and the text and score fields are nullable. The class
 * extends HasMetadata.
 */
package com.taltatia.api.destinations.data.model

import com.taltatia.api.model.hal.HasMetadata
import app.serialization.SerializedName
import java.util.Date

/**
 * Two property names differ from their JSON keys: containers comes from parentContent, and
 * linkouts comes from linkOuts. Only publisherName and validUntil default to null; the other
 * nullable fields must be passed explicitly when the class is constructed directly.
 */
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
    @SerializedName("score") val score: Double?,
    @SerializedName("placement") val placement: String?,
    @SerializedName("adFormat") val adFormat: String?,
    @SerializedName("publisherName") val publisherName: String? = null,
    @SerializedName("validUntil") val validUntil: Date? = null
) : HasMetadata()
