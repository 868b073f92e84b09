/*
 * Holds a second offer shape with the same core fields as OfferNetworkModel, dropping placement,
 * adFormat and validUntil and adding publication profiles.
 */
package com.taltatia.zenrorix.api.v2.model

import com.taltatia.api.destinations.data.model.ValidityNetworkModel as Validity

import com.google.gson.annotations.SerializedName

/**
 * Unlike OfferNetworkModel, it has no HasMetadata parent and no default values, so every argument
 * must be given.
 */
data class OfferNetworkModelV2(
    val id: String,
    val publisherId: String,
    @SerializedName("parentContent") val containers: List<OfferContainer>,
    val image: OfferImages,
    val linkOuts: List<OfferLinkOut>?,
    val macroMessage: String?,
    val categories: List<String>?,
    val products: List<ProductNetworkModel>?,
    val deals: List<DealNetworkModel>?,
    val score: Double?,
    val publisherName: String?,
    val publicationProfiles: List<Validity>?
)
