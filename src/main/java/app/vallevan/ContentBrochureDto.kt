/*
 * Holds a brochure as serialized, with its dates and type kept as raw strings that
 * toBrochureContent parses into a SimpleBrochure.
 */
package app.vallevan

import app.brochure4.ContentBadge
import app.brochure2.PublisherDto
import app.serialization.SerializedName

/**
 * type must name a BrochureType constant, or the mapping throws in BrochureType.valueOf.
 * contentBadges may be null, and then the brochure gets no badge.
 */
data class ContentBrochureDto(
    @SerializedName("contentId") val contentId: String,
    @SerializedName("title") val title: String,
    @SerializedName("validFrom") val validFrom: String,
    @SerializedName("validUntil") val validUntil: String,
    @SerializedName("publishedFrom") val publishedFrom: String,
    @SerializedName("publishedUntil") val publishedUntil: String,
    @SerializedName("type") val type: String,
    @SerializedName("pageCount") val pageCount: Int,
    @SerializedName("publisher") val publisher: PublisherDto,
    @SerializedName("retailer") val retailer: RetailerDto?, // only deserialized, not mapped
    @SerializedName("brochureImage") val brochureImage: String,
    @SerializedName("distance") val distance: Double,
    @SerializedName("hideValidityDate") val hideValidityDate: Boolean,
    @SerializedName("contentBadges") val contentBadges: List<ContentBadge>?,
) : ShelfContent
