package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

/**
 * Every property except pages is non-null and has no default, so each one must be supplied at
 * construction. additionalSectors, couponIds and highlights are lists of Any, which leaves their
 * element shape open here. Validity and publish dates stay as raw strings.
 */
data class StoreBrochureNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("retailerId")
    val retailerId: Long,
    @SerializedName("retailerName")
    val retailerName: String,
    @SerializedName("publisherId")
    val publisherId: Long,
    @SerializedName("publisherName")
    val publisherName: String,
    @SerializedName("publisherType")
    val publisherType: String,
    @SerializedName("publisherIconUrls")
    val publisherIconUrls: Map<String, String>,
    @SerializedName("mallId")
    val mallId: Long,
    @SerializedName("brochureDataUrl")
    val brochureDataUrl: String,
    @SerializedName("pageCount")
    val pageCount: Int,
    @SerializedName("hideValidity")
    val hideValidity: Boolean,
    @SerializedName("validFrom")
    val validFrom: String,
    @SerializedName("validUntil")
    val validUntil: String,
    @SerializedName("publishedFrom")
    val publishedFrom: String,
    @SerializedName("hasProducts")
    val hasProducts: Boolean,
    @SerializedName("hasLinkOuts")
    val hasLinkOuts: Boolean,
    @SerializedName("sector")
    val sector: SectorNetworkModel,
    @SerializedName("additionalSectors")
    val additionalSectors: List<Any>,
    @SerializedName("hasCoupons")
    val hasCoupons: Boolean,
    @SerializedName("couponIds")
    val couponIds: List<Any>,
    @SerializedName("previewUrls")
    val previewUrls: Map<String, String>,
    @SerializedName("highlights")
    val highlights: List<Any>,
    @SerializedName("pages")
    val pages: Any?,
    @SerializedName("directBrochureUrl")
    val directBrochureUrl: String
)
