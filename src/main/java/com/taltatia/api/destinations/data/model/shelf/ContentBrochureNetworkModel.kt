package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

/**
 * Network model for content shelf brochure item
 */
data class ContentBrochureNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    override val title: String,
    @SerializedName("validFrom")
    val validFrom: String,
    @SerializedName("validUntil")
    val validUntil: String,
    @SerializedName("publishedFrom")
    val publishedFrom: String,
    @SerializedName("publishedUntil")
    val publishedUntil: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("pageCount")
    val pageCount: Int,
    @SerializedName("publisher")
    val publisher: PublisherNetworkModel,
    @SerializedName("retailer")
    val retailer: RetailerNetworkModel? = null,
    @SerializedName("brochureImage")
    val brochureImage: String,
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("hideValidityDate")
    val hideValidityDate: Boolean,
    @SerializedName("isEcommerce")
    val isEcommerce: Boolean
) : ContentItemNetworkModel
