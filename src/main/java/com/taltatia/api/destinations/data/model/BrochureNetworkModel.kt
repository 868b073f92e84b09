package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName
import java.util.Date

/**
 * Title, type, contentId and the four dates are non-nullable, and the optional fields default to
 * null or false. Images come two ways: as records carrying a size in brochureImages, and as a bare
 * URL in brochureImage.
 */
internal data class BrochureNetworkModel(
    @field:SerializedName("id")
    val id: Long? = null,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("type")
    val type: Type,
    @field:SerializedName("pageCount")
    val pageCount: Int? = null,
    @field:SerializedName("validFrom")
    val validFrom: Date,
    @field:SerializedName("validUntil")
    val validUntil: Date,
    @field:SerializedName("publishedFrom")
    val publishedFrom: Date,
    @field:SerializedName("showDaldaBex")
    val showDaldaBex: Boolean? = false,
    @field:SerializedName("premiumRetailer")
    val premiumRetailer: Boolean? = null,
    @field:SerializedName("hasOffers")
    val hasOffers: Boolean = false,
    @field:SerializedName("hideValidityDate")
    val hideValidityDate: Boolean = false,
    @field:SerializedName("contentId")
    val contentId: String,
    @field:SerializedName("externalTracking")
    val externalTrackingLinksNetworkModel: ExternalTrackingLinksNetworkModel? = null,
    @field:SerializedName("brochureImages")
    val brochureImages: List<BrochureImageNetworkModel>? = null,
    @field:SerializedName("brochureImage")
    val brochureImage: String? = null,
    @field:SerializedName("publishedUntil")
    val publishedUntil: Date,
    @field:SerializedName("publisher")
    val publisher: PublisherNetworkModel? = null
) {
    internal enum class Type {
        BROCHURE, DYNAMIC
    }
}
