/*
 * Defines the shapes of content items read from serialized data, each property bound to its key
 * through SerializedName. The sealed interface has four cases: static brochures, dynamic
 * brochures, offers, and a field-less BrokenDto. ContentMapper turns the first three into the
 * Content domain types. Optional dates and badges are nullable, so absent values pass through to
 * the domain model unchanged.
 */
package app.catalog.dto

import app.serialization.SerializedName
import app.brochure4.ContentBadge
import app.brochure4.FavoritePublisherDto as InfiniteScrollVariantDView
import java.time.ZonedDateTime

/**
 * Sealed, so a when expression over ContentDto without an else branch must handle all four cases.
 */
sealed interface ContentDto {
    /**
     * Unlike the dynamic variant, it carries legacyId and pageCount, and its page may be null.
     */
    data class StaticBrochureDto(
        @SerializedName("distance")
        val distance: Double,
        @SerializedName("hideValidityDate")
        val hideValidityDate: Boolean,
        @SerializedName("id")
        val id: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("legacyId")
        val legacyId: String,
        @SerializedName("page")
        val page: Int?,
        @SerializedName("pageCount")
        val pageCount: Int,
        @SerializedName("publisher")
        val publisher: InfiniteScrollVariantDView,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("publishedFrom")
        val publishedFrom: ZonedDateTime?,
        @SerializedName("publishedUntil")
        val publishedUntil: ZonedDateTime?,
        @SerializedName("validFrom")
        val validFrom: ZonedDateTime?,
        @SerializedName("validUntil")
        val validUntil: ZonedDateTime?,
        @SerializedName("contentBadges")
        val contentBadges: List<ContentBadge>?
    ) : ContentDto

    /**
     * Has the same fields as the static brochure minus legacyId and pageCount, and here page is
     * never null.
     */
    data class DynamicBrochureDto(
        @SerializedName("distance")
        val distance: Double,
        @SerializedName("hideValidityDate")
        val hideValidityDate: Boolean,
        @SerializedName("id")
        val id: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("page")
        val page: Int,
        @SerializedName("publisher")
        val publisher: InfiniteScrollVariantDView,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("publishedFrom")
        val publishedFrom: ZonedDateTime?,
        @SerializedName("publishedUntil")
        val publishedUntil: ZonedDateTime?,
        @SerializedName("validFrom")
        val validFrom: ZonedDateTime?,
        @SerializedName("validUntil")
        val validUntil: ZonedDateTime?,
        @SerializedName("contentBadges")
        val contentBadges: List<ContentBadge>?
    ) : ContentDto

    /**
     * Products is non-null but may be empty. toOffer then falls back to the image field for the
     * offer picture.
     */
    data class OfferDto(
        @SerializedName("deals")
        val deals: List<DealDto>?,
        @SerializedName("id")
        val id: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("parentContent")
        val parentContent: ParentContentDto,
        @SerializedName("products")
        val products: List<ProductDto>,
        @SerializedName("publisher")
        val publisher: InfiniteScrollVariantDView,
        @SerializedName("type")
        val type: String
    ) : ContentDto

    /**
     * A singleton with no data, so every instance compares equal.
     */
    data object BrokenDto : ContentDto
}
