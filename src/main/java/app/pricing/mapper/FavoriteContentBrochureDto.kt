/*
 * Holds a brochure entry inside a favorite's content, with its publisher, validity window, page
 * position and optional badges; toBrochureUi maps it to a FavoriteItem.FavoriteBrochure.
 */
package app.pricing.mapper

import app.brochure4.ContentBadge
import app.brochure4.FavoritePublisherDto
import app.serialization.SerializedName

/**
 * The type field carries the content's kind, such as "brochure" or "dynamic_brochure". Because
 * every content is first read as this class just to get its type, the type comes from JSON
 * whatever the content really is.
 */
data class FavoriteContentBrochureDto(
    @SerializedName("id") val id: String,
    @SerializedName("type") override val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("publisher") val publisher: FavoritePublisherDto,
    @SerializedName("image") val image: String,
    @SerializedName("validFrom") val validFrom: String,
    @SerializedName("validUntil") val validUntil: String,
    @SerializedName("hideValidityDate") val hideValidityDate: Boolean,
    @SerializedName("pageCount") val pageCount: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("hasOffers") val hasOffers: Boolean,
    @SerializedName("contentBadges") val contentBadges: List<ContentBadge>?
) : FavoriteContent
