/*
 * Describes one brochure entry as decoded from the categories response: validity dates, publisher
 * and retailer details, preview image URLs and page count. Dates stay raw strings here, so parsing
 * and comparing them is left to the code that reads this model.
 */
package com.taltatia.api.destinations.data.model.categories

import app.serialization.SerializedName

/**
 * Every property is declared non-null, while mallId and the elements of additionalSectors and
 * couponIds are typed Any, so their shape is not fixed here.
 */
data class ContentBrochureCategoriesNetworkModel(
    @SerializedName("additionalSectors")
    val additionalSectors: List<Any>,

    @SerializedName("couponIds")
    val couponIds: List<Any>,

    @SerializedName("directBrochureUrl")
    val directBrochureUrl: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("hasLinkOuts")
    val hasLinkOuts: Boolean,

    @SerializedName("hasProducts")
    val hasProducts: Boolean,

    @SerializedName("hideValidity")
    val hideValidity: Boolean,

    @SerializedName("id")
    val id: Long,

    @SerializedName("mallId")
    val mallId: Any,

    @SerializedName("minDistance")
    val minDistance: Double,

    @SerializedName("pageCount")
    val pageCount: Int,

    @SerializedName("previewUrls")
    val previewUrls: Map<String, String>,

    @SerializedName("publishedFrom")
    val publishedFrom: String,

    @SerializedName("publisherIconUrls")
    val publisherIconUrls: PublisherIconUrlsNetworkModel,

    @SerializedName("publisherId")
    val publisherId: Long,

    @SerializedName("publisherName")
    val publisherName: String,

    @SerializedName("publisherType")
    val publisherType: String,

    @SerializedName("retailerId")
    val retailerId: Long,

    @SerializedName("retailerName")
    val retailerName: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("validFrom")
    val validFrom: String,

    @SerializedName("validUntil")
    val validUntil: String
) {
    companion object {
        /**
         * Holds the literal "DYNAMIC", a value that the type field's string can be compared
         * against.
         */
        const val DYNAMIC = "DYNAMIC"
    }
}
