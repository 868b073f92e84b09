/*
 * Holds one offer as its serialized fields, nesting its containers, image, linkouts, products,
 * deals and publication profiles. The id, publisherId, containers, image and products properties
 * are non-null, while linkouts, categories, deals, score, publisherName, macroMessage and
 * publicationProfiles are nullable.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

/**
 * The containers property is read from the "parentContent" key, not from a key of the same name.
 */
data class OfferNetworkModelV2(
    @SerializedName("id")
    val id: String,
    @SerializedName("publisherId")
    val publisherId: String,
    @SerializedName("parentContent")
    val containers: List<OfferContainerNetworkModel>,
    @SerializedName("image")
    val image: OfferImageNetworkModel,
    @SerializedName("linkouts")
    val linkouts: List<OfferLinkoutNetworkModel>?,
    @SerializedName("macroMessage")
    val macroMessage: String?,
    @SerializedName("categories")
    val categories: List<String>?,
    @SerializedName("products")
    val products: List<ProductNetworkModel>,
    @SerializedName("deals")
    val deals: List<DealNetworkModel>?,
    @SerializedName("score")
    val score: Double?,
    @SerializedName("publisherName")
    val publisherName: String?,
    @SerializedName("publicationProfiles")
    val publicationProfiles: List<ValidityNetworkModel>?,
)
